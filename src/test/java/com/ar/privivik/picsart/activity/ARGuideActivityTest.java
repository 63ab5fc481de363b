/*
 * Opens the guide screen and checks that its back button finishes it.
 */
package com.ar.privivik.picsart.activity;

import static org.junit.Assert.assertTrue;

import com.ar.privivik.picsart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARGuideActivityTest {
    @Test
    public void backFinishesTheGuide() {
        ARGuideActivity activity = Robolectric.buildActivity(ARGuideActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true as soon as finish() is called.
        assertTrue(activity.isFinishing());
    }
}
