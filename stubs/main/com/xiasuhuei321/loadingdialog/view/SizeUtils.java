package com.xiasuhuei321.loadingdialog.view;

import android.content.Context;

/**
 * Stand-in for the LoadingDialog library's SizeUtils, which the registry does not serve: converts
 * between dp and pixels by the display density.
 */
public class SizeUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
