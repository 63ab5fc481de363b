/*
 * Sets the status bar's look for an activity through the decor view's system UI flags and the
 * window's status bar colour.
 */
package com.ar.privivik.picsart.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusUtil {
    /**
     * Lays the content under the status bar. The bar is transparent unless useThemeStatusBarColor
     * keeps the theme's colour, and its icons are dark unless withoutUseStatusBarColor keeps them
     * light.
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        Window window = activity.getWindow();
        // The fullscreen layout flag draws the content under the status bar, and the stable flag
        // keeps the insets fixed as bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!withoutUseStatusBarColor) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces any flags set earlier on the decor view rather than adding to them.
        window.getDecorView().setSystemUiVisibility(flags);
        if (!useThemeStatusBarColor) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
