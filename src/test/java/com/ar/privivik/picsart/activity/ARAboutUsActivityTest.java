/*
 * Opens the about screen, reads its version label, then presses back.
 */
package com.ar.privivik.picsart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ar.privivik.picsart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARAboutUsActivityTest {
    @Test
    public void showsTheVersionAndBackFinishes() {
        // setup takes the activity through to resumed and visible.
        ARAboutUsActivity activity = Robolectric.buildActivity(ARAboutUsActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        // isFinishing is true once finish() has been called, which is how the back button is
        // checked.
        assertTrue(activity.isFinishing());
    }
}
