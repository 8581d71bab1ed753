package com.obribex.uimode;

import android.content.Context;
import android.util.Log;

/**
 * ************************************************************
 * <p>
 * 日志工具类
 * <p>
 * ************************************************************
 */
final class Logger {
    private static final String TAG = "UiMode";

    private Logger() {
    }

    // debuggable options
    private static boolean loggingEnabled = true;
    /**
     * Output needs loggingEnabled, debuggableFlag and a non-null message all at once. Both flags
     * start true, so messages are written until initDebuggable or setLoggingEnabled turns them
     * off.
     */
    private static boolean debuggableFlag = true;

    /**
     * Log tag.
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void debugTagged(final String tag, final String message) {
        // A null message is dropped instead of being passed to Log.
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.d(tag, message);
        }
    }

    /**
     * Logd
     *
     * @param message the message
     */
    public static void debug(final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.d(TAG, message);
        }
    }

    /**
     * Loge TAG.
     *
     * @param message the message
     */
    public static void error(final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.e(TAG, message);
        }
    }

    /**
     * Loge
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void errorTagged(final String tag, final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.e(tag, message);
        }
    }

    /**
     * Loge throwable
     *
     * @param tag       the tag
     * @param message   the message
     * @param throwable the throwable
     */
    public static void errorWithThrowable(final String tag, final String message,
                                          final Throwable throwable) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Logi tag
     *
     * @param message the message
     */
    public static void info(final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.i(TAG, message);
        }
    }

    /**
     * Logi
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void infoTagged(final String tag, final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.i(tag, message);
        }
    }

    /**
     * 根据应用是否可调试决定是否输出 Log.
     *
     * @param context the context
     */
    public static void initDebuggable(final Context context) {
        // A null context leaves the current flag unchanged, so logging stays on by default.
        if (context == null) {
            return;
        }
        // Any failure while reading the flags turns debug output off instead of leaving it on.
        try {
            // ApplicationInfo.FLAG_DEBUGGABLE
            debuggableFlag = (context.getApplicationInfo().flags & 2) != 0;
        } catch (final Exception e) {
            // Set debuggableFlag to false by default
            debuggableFlag = false;
        }
    }

    /**
     * Is debuggable.
     *
     * @return the boolean
     */
    public static boolean isDebuggable() {
        return debuggableFlag;
    }

    /**
     * Sets the global logging switch.
     * 需要直接关闭需主动设置此值
     *
     * @param loggingEnabled the logging enabled
     */
    public static void setLoggingEnabled(final boolean loggingEnabled) {
        // Independent of debuggableFlag. Setting this true does not re-enable logging in a
        // non-debuggable app.
        Logger.loggingEnabled = loggingEnabled;
    }

    /**
     * Logv.
     *
     * @param message the message
     */
    public static void verbose(final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.v(TAG, message);
        }
    }

    /**
     * Logv
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void verboseTagged(final String tag, final String message) {
        if (loggingEnabled && debuggableFlag && (message != null)) {
            Log.v(tag, message);
        }
    }

}
