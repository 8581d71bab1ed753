/*
 * Paging contract: onLoadMore gets the page's LoadCallback, and onLoadMoreSuccess gets the data
 * and the LoadMoreHelper.
 */
package com.selrovel.core.load;

import com.selrovel.core.recycleView.LoadMoreHelper;

public interface LoadMoreable<T> {
    void onLoadMoreSuccess(T data, LoadMoreHelper loadMore);

    void onLoadMore(LoadCallback<T> callback);
}
