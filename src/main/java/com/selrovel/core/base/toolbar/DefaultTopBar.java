/*
 * Concrete top bar that adds nothing to DefaultTopBarHolder; the static create simply calls the
 * constructor.
 */
package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The default top bar: back button and title.
 */
public class DefaultTopBar extends DefaultTopBarHolder {

    public DefaultTopBar(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
    }

    public static DefaultTopBar create(ViewGroup parent, Activity activity, String title) {
        return new DefaultTopBar(parent, activity, title);
    }
}
