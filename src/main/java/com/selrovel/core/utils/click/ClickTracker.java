package com.selrovel.core.utils.click;

/**
 * ClickGuard under its older name.
 */
public final class ClickTracker extends ClickGuard {
    private ClickTracker() {
    }
}
