package com.selrovel.core.recycleView;

/**
 * The item click listener under its older package.
 */
public interface OnItemClickListener extends com.selrovel.core.recycleView.listener.OnItemClickListener {
}
