package com.selrovel.core.load;

import com.selrovel.core.recycleView.LoadMoreHelper;

/**
 * The paging contract of LoadMoreable in its older form, with the page callback as LoadingCallBack.
 */
public interface LoadMoreListener<T> {
    void onLoadMoreSuccess(T data, LoadMoreHelper loadMore);

    void onLoadMore(LoadingCallBack<T> callback);
}
