package com.selrovel.core.recycleView;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a row that also sticks to the top of the list (see OverlayItemDecoration).
 */
public abstract class OverlayViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public OverlayViewHolder(View itemView) {
        super(itemView);
    }

    public OverlayViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
