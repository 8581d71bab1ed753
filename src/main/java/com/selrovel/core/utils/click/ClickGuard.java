package com.selrovel.core.utils.click;

import android.os.SystemClock;

/**
 * Debounce for click handlers: a click within INTERVAL of the last accepted one is too fast; a check
 * at the same instant (the same click checked again further down) is not.
 */
public class ClickGuard {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    protected ClickGuard() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime > 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isDoubleClick() {
        return isFastClick();
    }

    public static boolean isRepeatClick() {
        return isFastClick();
    }

    public static boolean isRepeatedClick() {
        return isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isClickTooFast() {
        return isFastClick();
    }
}
