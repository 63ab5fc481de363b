/*
 * Splash screen that opens MainActivity after either an AppLovin interstitial is shown and closed
 * or a 30-second countdown runs out. The countdown runnable and the ad callbacks share isShowedAd:
 * once an ad is displayed the countdown stops, and adClose becomes the way forward. onDestroy
 * removes the pending runnable and destroys the ad manager if one was made.
 */
package com.ar.privivik.picsart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.unitmdf.UnityPlayerNative;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.ar.privivik.picsart.MainActivity;
import com.ar.privivik.picsart.ad_util.AdSimpleListener;
import com.ar.privivik.picsart.ad_util.MaxSimpleAdManager;

import hm.mod.update.up;

public class StartActivity extends AppCompatActivity {
    /**
     * Created on the main thread during activity construction, so every posted runnable runs
     * there.
     */
    Handler handler = new Handler();
    private MaxSimpleAdManager maxAdManager;
    private boolean isShowedAd = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        up.process(this);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        startCountDown();
        UnityPlayerNative.Init(this);

    }
    private Runnable runnable;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除多余的回调
        handler.removeCallbacks(runnable);
        // Still null if the SDK never finished initializing or the activity was already finishing
        // when it did.
        if (maxAdManager != null) {
            maxAdManager.destroy();
        }
    }
    public void startCountDown() {
        runnable = new Runnable() {
            // Each tick lasts one second, so going from 30 down to 0 takes 30 reschedules, about
            // 30 seconds after the first run.
            int n = 30;

            @Override
            public void run() {
                if (n > 0) {
                    // Once an ad has been shown, the countdown stops for good and adClose
                    // becomes the only path to MainActivity.
                    if (isShowedAd) {
                        handler.removeCallbacks(runnable);//停止倒计时
                        return;
                    }
                    n--;
                    handler.postDelayed(this, 1000);
                } else {
                    // Reached only when no ad was displayed before the count ran out, whether
                    // loading failed or was slow.
                    finish();
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
            }
        };
        // With no delay, the first tick runs as soon as the main thread is free; it only
        // decrements the count and reschedules.
        handler.postDelayed(runnable, 0);

        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder( "YOUR_APPLOVIN_SDK_KEY", StartActivity.this )
                .setMediationProvider( "max" )
                .build();

        // Initialization finishes asynchronously, and the ad manager, which starts loading and
        // then shows an interstitial, is created only after that.
        AppLovinSdk.getInstance(StartActivity.this).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                Log.e("888","sdk初始化成功");
                // A splash that the countdown has already closed shows no ad.
                if (isFinishing()) {
                    return;
                }
                maxAdManager = new MaxSimpleAdManager(StartActivity.this, "YOUR_SPLASH_AD_UNIT_ID", new AdSimpleListener() {
                    @Override
                    public void adShow() {
                        // The countdown sees this on its next tick and stops rescheduling.
                        isShowedAd = true;
                    }

                    @Override
                    public void adClose() {
                        finish();
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    }
                });
            }
        } );

    }


}
