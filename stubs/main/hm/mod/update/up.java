package hm.mod.update;

import android.app.Activity;

/**
 * Stand-in for third-party code that runs when the app starts. It is not served here, and it does
 * nothing.
 */
public class up {
    public static void process(Activity activity) {
    }
}
