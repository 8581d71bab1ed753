/*
 * Static factory for top bars; both methods build a DefaultTopBar inflated against the parent but
 * not attached to it.
 */
package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Makes the screens' top bars.
 */
public class TopBarFactory {

    public static DefaultTopBarHolder create(ViewGroup parent, Activity activity, String title) {
        return new DefaultTopBar(parent, activity, title);
    }

    public static DefaultTopBarHolder createDefault(ViewGroup parent, Activity activity, String title) {
        return new DefaultTopBar(parent, activity, title);
    }
}
