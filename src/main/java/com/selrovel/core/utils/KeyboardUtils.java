package com.selrovel.core.utils;

/**
 * The soft-input helpers of DensityUtils under their older home.
 */
public final class KeyboardUtils extends DensityUtils {
    private KeyboardUtils() {
    }
}
