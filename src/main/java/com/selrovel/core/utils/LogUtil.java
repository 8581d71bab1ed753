package com.selrovel.core.utils;

/**
 * LogUtil2 under its older name.
 */
public final class LogUtil extends LogUtil2 {
    private LogUtil() {
    }
}
