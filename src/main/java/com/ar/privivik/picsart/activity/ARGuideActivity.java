/*
 * Shows a static guide layout whose only behavior is a back arrow that finishes the activity.
 */
package com.ar.privivik.picsart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.utils.StatusUtil;

public class ARGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_guide);
        StatusUtil.setStatusBar(this,false,false);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to the previous screen in the task, with no result set for the
                // caller.
                finish();
            }
        });
    }
}
