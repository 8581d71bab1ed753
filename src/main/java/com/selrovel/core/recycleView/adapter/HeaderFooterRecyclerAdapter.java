package com.selrovel.core.recycleView.adapter;

/**
 * WrapperAdapter under its other name.
 */
public interface HeaderFooterRecyclerAdapter extends HeaderFooterAdapter {
}
