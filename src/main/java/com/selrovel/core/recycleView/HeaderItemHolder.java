package com.selrovel.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A header, footer or empty view of a list: one item view inflated into the list's parent.
 */
public class HeaderItemHolder {

    public final View itemView;

    public HeaderItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public HeaderItemHolder(ViewGroup parent, int layoutId) {
        this(inflate(layoutId, parent, false));
    }

    public static View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public View getItemView() {
        return itemView;
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
