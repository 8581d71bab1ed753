package com.selrovel.core.utils;

/**
 * DensityUtils under its older name.
 */
public final class UiUtils extends DensityUtils {
    private UiUtils() {
    }
}
