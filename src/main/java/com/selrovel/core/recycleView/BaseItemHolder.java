/*
 * Adds nothing to HeaderItemHolder; its one constructor passes the parent and layout id straight
 * through.
 */
package com.selrovel.core.recycleView;

import android.view.ViewGroup;

/**
 * HeaderItemHolder under its older name.
 */
public class BaseItemHolder extends HeaderItemHolder {

    public BaseItemHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
