/*
 * Checks MaxSimpleAdManager by calling its SDK callbacks by hand. It records what reaches its
 * AdSimpleListener and counts the AppLovin SDK's log messages captured by ShadowLog to see what
 * the manager asked of the SDK. The SDK must already be up, which startTheApp ensures.
 */
package com.ar.privivik.picsart.ad_util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ar.privivik.picsart.activity.StartActivity;
import com.ar.privivik.picsart.activity.StartActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaxSimpleAdManagerTest {
    /** How often the AppLovin SDK has logged a message with this text. */
    private static long sdkLogs(String text) {
        // Counts every matching message captured so far in the test, so a count is a running total
        // that callers compare before and after a call.
        return ShadowLog.getLogsForTag("AppLovinSdk").stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void listenerIsToldOnceTheAdIsShownAndAFailedDisplayReloads() throws Exception {
        // The splash starts the ad SDK, as it does when the app runs.
        StartActivity activity = StartActivityTest.startTheApp();
        List<String> calls = new ArrayList<>();
        MaxSimpleAdManager manager = new MaxSimpleAdManager(activity, "YOUR_AD_UNIT_ID", new AdSimpleListener() {
            @Override
            public void adShow() {
                calls.add("show");
            }

            @Override
            public void adClose() {
                calls.add("close");
            }
        });

        manager.onAdLoaded(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), calls);
        // A load makes the manager ask the SDK to show the ad, exactly once, and tells the
        // listener nothing yet.
        assertEquals(1, sdkLogs("Attempting to show ad"));

        // The count is taken first because earlier loads may have logged the same message; a
        // failed display must add exactly one more load request.
        long loads = sdkLogs("An ad is already loading");
        manager.onAdDisplayFailed(null, null);
        assertEquals(loads + 1, sdkLogs("An ad is already loading"));

        manager.onAdDisplayed(null);
        manager.onAdHidden(null);
        assertEquals(List.of("show", "close"), calls);
    }
}
