/*
 * Reads the screen size in pixels, and the status-bar height, from the given context's resources.
 */
package com.selrovel.daily.ad.exposure;

import android.content.Context;

public class DisplayUtils {

    /**
     * These are the current display metrics, so width and height swap when the orientation
     * changes.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The framework dimen is looked up by name; an id of 0 means it was not found, and the
        // height then falls back to 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
