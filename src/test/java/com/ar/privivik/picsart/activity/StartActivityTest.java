/*
 * Checks the splash screen under Robolectric: it starts the ad SDK, runs a countdown that opens
 * MainActivity when time is up, and lets a shown splash ad stop that countdown until the ad
 * closes. The tests move the main looper's clock with idleFor and call the splash's ad manager
 * callbacks by hand, taking the manager from the activity through waitForTheAdSdk. Other tests
 * call startTheApp because they need the SDK up before they make their own ad managers.
 */
package com.ar.privivik.picsart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.ar.privivik.picsart.MainActivity;
import com.ar.privivik.picsart.ad_util.MaxSimpleAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Waits until the ad SDK that the splash started is up and the splash has made its ad manager, or
     * until a finished splash has heard from the SDK, and returns the manager it made.
     * That takes some seconds of real time; the clock runs meanwhile at half pace, so that the
     * countdown leaves the SDK its time on a slow machine too. The SDK stays up for the later tests,
     * which an SDK left half-started would not be.
     */
    private static MaxSimpleAdManager waitForTheAdSdk(StartActivity activity) throws Exception {
        // The manager is read from the private field maxAdManager by reflection, so renaming that
        // field makes this throw NoSuchFieldException.
        Field field = StartActivity.class.getDeclaredField("maxAdManager");
        field.setAccessible(true);
        // At most 600 rounds, each sleeping 100 ms and moving the clock 50 ms. That is up to about
        // 60 s of real time and 30 s of clock. The loop ends early once the manager exists, or
        // once a finished splash sees the SDK initialized.
        for (int i = 0; i < 600 && field.get(activity) == null && !(activity.isFinishing() && AppLovinSdk.getInstance(activity).isInitialized()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the splash finished without making a manager; the first test relies on that.
        return (MaxSimpleAdManager) field.get(activity);
    }

    /** Starts the app from its splash, which starts the ad SDK that the other screens' ads need. */
    public static StartActivity startTheApp() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(waitForTheAdSdk(activity));
        return activity;
    }

    @Test
    public void countdownOpensMainActivityAndAnSdkUpAfterItShowsNoAd() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The countdown ends after 29 s and by 31 s: nothing has started at 29 s, and MainActivity
        // has started by 31 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(waitForTheAdSdk(activity));
    }

    @Test
    public void adThatFailsToDisplayLeavesTheCountdownRunning() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        MaxSimpleAdManager splashAd = waitForTheAdSdk(activity);

        // The callbacks are called by hand with null arguments, in the order load, failed display,
        // failed load; none of them may stop the countdown.
        splashAd.onAdLoaded(null);
        splashAd.onAdDisplayFailed(null, null);
        splashAd.onAdLoadFailed("YOUR_SPLASH_AD_UNIT_ID", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shownSplashAdStopsTheCountdownAndItsCloseOpensMainActivity() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        MaxSimpleAdManager splashAd = waitForTheAdSdk(activity);

        splashAd.onAdLoaded(null);
        splashAd.onAdDisplayed(null);
        // 40 s is well past the countdown, so only the shown ad can have kept the activity from
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Closing the ad opens MainActivity at once, without running the looper.
        splashAd.onAdHidden(null);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
