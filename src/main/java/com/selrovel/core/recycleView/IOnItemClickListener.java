package com.selrovel.core.recycleView;

/**
 * The item click listener under its other name.
 */
public interface IOnItemClickListener extends com.selrovel.core.recycleView.listener.OnItemClickListener {
}
