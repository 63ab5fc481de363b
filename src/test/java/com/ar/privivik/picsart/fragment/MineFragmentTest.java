/*
 * Opens MainActivity, switches to the mine tab through ll_mine and clicks its three entries in
 * turn. The guide image starts ARGuideActivity, ll_yinsi sends a VIEW intent for Constant.privacy,
 * and ll_about starts ARAboutUsActivity.
 */
package com.ar.privivik.picsart.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ar.privivik.picsart.MainActivity;
import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.activity.ARAboutUsActivity;
import com.ar.privivik.picsart.activity.ARGuideActivity;
import com.ar.privivik.picsart.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Test
    public void mineTabOpensTheGuideThePrivacyPageAndAbout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_mine).performClick();

        activity.findViewById(R.id.iv_guide).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only the intent its own click started.
        assertEquals(ARGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ll_yinsi).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Both sides are parsed Uris, which compare by their text.
        assertEquals(Uri.parse(Constant.privacy), privacy.getData());

        activity.findViewById(R.id.ll_about).performClick();
        assertEquals(ARAboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
