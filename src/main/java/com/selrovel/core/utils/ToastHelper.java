package com.selrovel.core.utils;

/**
 * ToastUtils under its other name.
 */
public final class ToastHelper extends ToastUtils {
    private ToastHelper() {
    }
}
