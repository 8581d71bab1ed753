package com.selrovel.core.utils;

import android.app.Activity;

/**
 * A singleton whose exit finishes only the top activity on AppManager's stack, which is the most
 * recently created live one. It does nothing when no activity is alive.
 */
public final class CoreUtils {

    private static final CoreUtils INSTANCE = new CoreUtils();

    private CoreUtils() {
    }

    public static CoreUtils getInstance() {
        return INSTANCE;
    }

    /** Closes the current screen. */
    public void exit() {
        Activity activity = AppManager.get().currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
