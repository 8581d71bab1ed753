/*
 * Static helpers that log every message under one tag at debug, info or error level; a null
 * message is logged as the text "null".
 */
package sdk.core.base;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "AdSdk";

    private AdLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
