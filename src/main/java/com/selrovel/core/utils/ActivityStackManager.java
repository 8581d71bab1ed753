package com.selrovel.core.utils;

/**
 * AppManager under its older name.
 */
public final class ActivityStackManager extends AppManager {
    private ActivityStackManager() {
    }
}
