/*
 * Walks the chain of started activities. Each intent becomes an activity through its class name,
 * runs through setup and is captured by show. The main looper's clock then moves one second at a
 * time until the activity starts another or the time runs out. Earlier activities are never
 * finished, and each capture draws only the current activity's own window.
 */
package com.ar.privivik.picsart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as its host would: the launcher activity of the manifest first, then each activity
 * that the app starts. For each screen it prints the activity's class and its visible texts, and
 * writes a PNG of it under target/screens/. Run it with `mvn -B test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class LaunchApp {
    /** How long, in app time, a screen is left running before the host stops waiting for it. */
    private static final int MAX_SECONDS = 60;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, and the loop then never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs what the activity posted during setup before the screen is captured.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            // Cleared so that the waiting loop looks only for the next start.
            intent = null;
            for (int s = 0; s < MAX_SECONDS && intent == null; s++) {
                // Moving the clock by a second runs the messages due by then, so a start posted
                // with a 3-second delay is seen after the third round.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void show(Activity activity, int screen) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The decor view's laid-out size sets the size of the image.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The number keeps the screens in order: a second screen that is a MainActivity gives
        // target/screens/2-MainActivity.png.
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file);
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, and a view with no visible area on screen is skipped
        // together with its subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
