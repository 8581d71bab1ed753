package com.selrovel.core.utils;

/**
 * LogUtil2 under its older name.
 */
public final class LogUtils extends LogUtil2 {
    private LogUtils() {
    }
}
