/*
 * Shows an about screen whose back arrow finishes the activity. Its version label reads "V"
 * followed by the app's versionName, taken from the package manager.
 */
package com.ar.privivik.picsart.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.utils.StatusUtil;

public class ARAboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtil.setStatusBar(this,false,false);
        setContentView(R.layout.activity_ar_about_us);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_version = findViewById(R.id.tv_version);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        // Any exception from the lookup is caught and ignored. The label then keeps whatever text
        // the layout gives it.
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName,0);
            String version = info.versionName;
            // For example, a versionName of "1.2" is shown as "V1.2".
            tv_version.setText("V"+version);
        }catch (Exception e) {

        }
    }
}
