/*
 * Logs error messages under one fixed tag, printing null as "null".
 */
package app.core.log;

import android.util.Log;

public final class HLog {

    private static final String TAG = "HLog";

    private HLog() {
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
