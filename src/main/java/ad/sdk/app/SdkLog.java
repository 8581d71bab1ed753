/*
 * Static wrappers over android.util.Log that write each message under one shared tag;
 * String.valueOf turns a null message into the text "null" before it reaches Log.
 */
package ad.sdk.app;

import android.util.Log;

public final class SdkLog {

    private static final String TAG = "AdSdk";

    private SdkLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Logs at info level, while exception logs the same arguments at error level.
     */
    public static void info(Throwable e, String msg) {
        Log.i(TAG, String.valueOf(msg), e);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void exception(Throwable e, String msg) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
