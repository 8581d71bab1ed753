package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * DefaultTopBarHolder under its other name, as a base for bars with their own layout.
 */
public abstract class BaseTopBar extends DefaultTopBarHolder {

    public BaseTopBar(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
    }
}
