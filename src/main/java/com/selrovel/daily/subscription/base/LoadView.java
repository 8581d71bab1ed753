/*
 * Adds loading and error display, plus access to a LoadViewHolder, on top of result delivery.
 */
package com.selrovel.daily.subscription.base;

import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

public interface LoadView<T> extends ResultCallback<T> {
    void showLoading();

    void hideLoading();

    //展示加载失败
    void showError(Throwable e);

    LoadViewHolder getLoadView();
}
