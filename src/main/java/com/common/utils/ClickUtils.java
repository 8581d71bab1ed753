/*
 * Forwards fast-click checks to ClickThrottle, so all callers share its single static timer.
 */
package com.common.utils;

import com.common.clicks.ClickThrottle;

public final class ClickUtils {

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        return ClickThrottle.isFastClick();
    }
}
