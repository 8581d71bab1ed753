package com.selrovel.core.utils;

import android.content.Context;

/**
 * The screen helpers of DensityUtils under their older home.
 */
public final class ScreenUtils extends DensityUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
