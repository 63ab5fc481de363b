package com.android.unitmdf;

import android.app.Activity;

/**
 * Stand-in for third-party native code that runs when the app starts. It is not served here, and
 * it does nothing.
 */
public class UnityPlayerNative {
    public static void Init(Activity activity) {
    }
}
