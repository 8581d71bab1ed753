package com.selrovel.core.recycleView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pull-to-refresh header under its other name.
 */
public class HeaderRefresh extends RefreshHeader {

    public HeaderRefresh(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
