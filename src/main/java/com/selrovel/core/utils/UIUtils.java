package com.selrovel.core.utils;

/**
 * DensityUtils under its older name.
 */
public final class UIUtils extends DensityUtils {
    private UIUtils() {
    }
}
