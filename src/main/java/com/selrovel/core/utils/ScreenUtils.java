package com.selrovel.core.utils;

/**
 * The screen helpers of DensityUtils under their older home.
 */
public final class ScreenUtils extends DensityUtils {
    private ScreenUtils() {
    }
}
