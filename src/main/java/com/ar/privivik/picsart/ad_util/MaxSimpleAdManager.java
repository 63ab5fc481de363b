package com.ar.privivik.picsart.ad_util;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Each instance loads one interstitial and shows it as soon as it loads. It reports the show and
 * the close to the listener.
 */
public class MaxSimpleAdManager implements LifecycleObserver, MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    AdSimpleListener adListener;
    private Context context;

    public MaxSimpleAdManager(Context context, String key, AdSimpleListener listener) {
        // Registers with the process lifecycle, but the ON_START handler does nothing.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adListener = listener;
        this.context = context;


        interstitialAd = new MaxInterstitialAd(key, context);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();


    }

    /** Unregisters from the process lifecycle and destroys the interstitial, with any load it has running. */
    public void destroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        interstitialAd.destroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.e("888", "onAdLoaded");
        interstitialAd.showAd();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e("888", "onAdLoadFailed");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.e("888", "onAdDisplayed");
        // The listener is told only once the ad is on screen, so StartActivity's countdown goes on
        // if the display fails.
        adListener.adShow();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.e("888", "onAdClicked");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        adListener.adClose();
        Log.e("888", "onAdHidden");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure reloads the ad, and a successful reload shows it again. adClose
        // is not called on this path.
        interstitialAd.loadAd();
    }

}
