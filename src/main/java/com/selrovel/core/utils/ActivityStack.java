package com.selrovel.core.utils;

/**
 * AppManager under its older name.
 */
public final class ActivityStack extends AppManager {
    private ActivityStack() {
    }
}
