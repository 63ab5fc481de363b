/*
 * Checks MainActivity's bottom bar against its pager. Clicks on the two tabs switch pages and
 * restyle both tabs, while finger swipes are ignored.
 */
package com.ar.privivik.picsart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ar.privivik.picsart.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static int resId(Drawable drawable) {
        // The resource id the drawable was loaded from, so that drawables are compared by their
        // source.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * The two tabs mirror each other. The chosen tab has the selected background, the selected
     * icon and a visible label; the other tab has the plain versions and a hidden label.
     */
    private static void assertBar(MainActivity activity, boolean home) {
        int select = R.drawable.shape_main_bottom_select;
        int noSelect = R.drawable.shape_main_bottom_noselect;
        assertEquals(home ? select : noSelect, resId(activity.findViewById(R.id.ll_home).getBackground()));
        assertEquals(home ? noSelect : select, resId(activity.findViewById(R.id.ll_mine).getBackground()));
        assertEquals(home ? View.VISIBLE : View.GONE, activity.findViewById(R.id.tv_home).getVisibility());
        assertEquals(home ? View.GONE : View.VISIBLE, activity.findViewById(R.id.tv_mine).getVisibility());
        assertEquals(home ? R.mipmap.ic_ar_home_selected : R.mipmap.ic_ar_home_noselect,
                resId(((ImageView) activity.findViewById(R.id.iv_home)).getDrawable()));
        assertEquals(home ? R.mipmap.ic_ar_mine_noselect : R.mipmap.ic_ar_mine_selected,
                resId(((ImageView) activity.findViewById(R.id.iv_mine)).getDrawable()));
    }

    @Test
    public void bottomBarSwitchesPagesAndSwipingIsOff() {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.ll_mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertBar(activity, false);

        activity.findViewById(R.id.ll_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertBar(activity, true);

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // Both calls must return false, as they do while the pager's noScroll flag is set.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));

        // The bottom spacer is sized to the height of the navigation bar.
        assertEquals(activity.getNavigationBarHeight(), activity.findViewById(R.id.view_home_bottom).getLayoutParams().height);
    }
}
