package com.common.clicks;

import android.os.SystemClock;

/**
 * Tells a repeated click: a click within MIN_INTERVAL of the last accepted one is a fast click.
 */
public final class ClickThrottle {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime = -MIN_INTERVAL;

    private ClickThrottle() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isThrottled() {
        return isFastClick();
    }
}
