#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, links the app's and the libraries' resources with aapt2 against
# the framework given as $1, and writes Robolectric's test_config.properties.
# The ids of the checked-in R.java are kept: the build fails if a linked id differs from it.
set -euo pipefail
framework=$1
app=com.ar.privivik.picsart
t=target
rm -rf $t/aar $t/res $t/generated-sources/r
mkdir -p $t/aar $t/res $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

packages=()
links=()
for aar in $t/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    # AARs that only the tests use (androidx.test) go to the test classes.
    classes=$t/test-classes
    [ -f $t/aars/main/$name.aar ] && classes=$t/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $classes
    done
    [ $classes = $t/test-classes ] && continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "$dir/res" -o $t/res/$name.zip
        links+=(-R $t/res/$name.zip)
    fi
done
aapt2 compile --dir src/main/res -o $t/res/app.zip

# "<type> <name> = <id>" for every id of the checked-in R.java.
awk '/static final class/ {type=$5} /public static int [a-z_A-Z0-9]+ = [0-9]+;/ && type != "styleable" {
    sub(";", "", $6); printf "%s %s = 0x%08x\n", type, $4, $6 }' src/main/java/com/ar/privivik/picsart/R.java > $t/res/r-ids.txt
sed "s|^\([a-z]*\) \(.*\)|$app:\1/\2|" $t/res/r-ids.txt > $t/res/stable-ids.txt

aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${links[@]}" -R $t/res/app.zip -A src/main/assets \
    --stable-ids $t/res/stable-ids.txt --emit-ids $t/res/emitted-ids.txt \
    -o $t/resources.ap_ --java $t/generated-sources/r \
    --custom-package $app --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm $t/generated-sources/r/com/ar/privivik/picsart/R.java

# Every resource that is linked keeps the id that R.java gives it.
status=0
while read -r type name _ id; do
    linked=$(grep -m1 "^$app:$type/$name = " $t/res/emitted-ids.txt | sed 's/.* = //' || true)
    if [ -n "$linked" ] && [ "$linked" != "$id" ]; then
        echo "R.java gives $type/$name $id, aapt2 linked it as $linked" >&2
        status=1
    fi
done < $t/res/r-ids.txt
[ $status = 0 ] || exit 1

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$app
EOF
