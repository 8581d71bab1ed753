/*
 * A FooterLoadMore whose parent is always a RecyclerView, so the scroll listener that starts loads
 * on scroll is always installed.
 */
package com.selrovel.core.recycleView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.load.LoadMoreable;

/**
 * The load-more footer of lists built over a RecyclerView.
 */
public class FooterLoadMoreV2<T> extends FooterLoadMore<T> {

    public FooterLoadMoreV2(RecyclerView recyclerView, LoadMoreable<T> loadMoreable) {
        super(recyclerView, loadMoreable);
    }

    public FooterLoadMoreV2(RecyclerView recyclerView, LoadMoreListener<T> loadMoreListener) {
        super(recyclerView, loadMoreListener);
    }
}
