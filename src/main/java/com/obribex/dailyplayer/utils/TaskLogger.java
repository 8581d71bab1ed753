package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.selrovel.core.utils.DensityUtils;

/**
 * Task manager logger
 */

public class TaskLogger {
    /**
     * Read once when the class loads. Only the untagged logDebug, logVerbose and logWarn ignore
     * it. Every other method, including showToast, does nothing when it is false.
     */
    public static final boolean DEBUG = DensityUtils.isDebug();
    public static final String TAG = "TASK_MANAGER";

    /**
     * Log info level message, only when debug is on
     * @param message the message to log
     */
    public static void logInfo(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }
    }

    /**
     * Log info level message with custom tag, only when debug is on
     * @param tag the log tag
     * @param message the message to log
     */
    public static void logInfoTagged(String tag, String message) {
        if (DEBUG) {
            Log.i(tag, message);
        }
    }

    /**
     * Log error level message, only when debug is on
     * @param message the message to log
     */
    public static void logError(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }

    /**
     * Log error level message with custom tag, only when debug is on
     * @param tag the log tag
     * @param message the message to log
     */
    public static void logErrorTagged(String tag, String message) {
        if (DEBUG) {
            Log.e(tag, message);
        }
    }

    /**
     * Log debug level message, always
     * @param message the message to log
     */
    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    /**
     * Log debug level message with custom tag, only when debug is on
     * @param tag the log tag
     * @param message the message to log
     */
    public static void logDebugTagged(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }

    /**
     * Show toast only when debug is on
     * @param context the context
     * @param message the message to show
     */
    public static void showToast(Context context, String message) {
        if (DEBUG) {
            // Toast.makeText needs a thread with a Looper, normally the main thread.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Log verbose level message, always
     * @param message the message to log
     */
    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    /**
     * Log verbose level message with custom tag, only when debug is on
     * @param tag the log tag
     * @param message the message to log
     */
    public static void logVerboseTagged(String tag, String message) {
        if (DEBUG) {
            Log.v(tag, message);
        }
    }

    /**
     * Log warning level message, always
     * @param message the message to log
     */
    public static void logWarn(String message) {
        Log.w(TAG, message);
    }

    /**
     * Log warning level message with custom tag, only when debug is on
     * @param tag the log tag
     * @param message the message to log
     */
    public static void logWarnTagged(String tag, String message) {
        if (DEBUG) {
            Log.w(tag, message);
        }
    }
}
