/*
 * Logs to Logcat at debug, info or error level. Every method funnels into d, i or e, which write
 * only when DensityUtils.isDebug is true. The forms without a tag use "LogUtil".
 */
package com.selrovel.core.utils;

import android.util.Log;

/**
 * Debug log: writes only when the app is debuggable.
 */
public class LogUtil2 {

    private static final String TAG = "LogUtil";

    /**
     * Protected so that the older-named subclasses can extend this class while it still cannot be
     * created from outside the package.
     */
    protected LogUtil2() {
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DensityUtils.isDebug()) {
            // String.valueOf writes a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (DensityUtils.isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DensityUtils.isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
