package com.selrovel.core.recycleView;

import android.view.ViewGroup;

/**
 * HeaderItemHolder under its older name.
 */
public class HeaderItem extends HeaderItemHolder {

    public HeaderItem(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
