/*
 * Defines the three roles of the column subscribe feature. A presenter toggles a column's
 * subscription and releases its work. A view hears success or failure for that column, and a model
 * either issues the subscribe request or saves a subscription as a stream.
 */
package com.selrovel.daily.subscription.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import io.reactivex.Flowable;

/**
 * 订阅/取消订阅
 */
public interface ColumnSubscribeContract {
    interface SubscribePresenter {
        void release();

        void toggleSubscription(ColumnResponse.DataBean.ColumnBean event);
    }

    interface SubscribeView {
        void onSubscribeSuccess(ColumnResponse.DataBean.ColumnBean bean);

        void onSubscribeError(ColumnResponse.DataBean.ColumnBean bean, String msg);
    }

    interface ColumnModel {
        CompatRequest subscribe(EmptyLoadCallback<ColumnResponse.DataBean.ColumnBean> callback);

        /**
         * Returns an RxJava Flowable that emits the column, so callers can chain or combine it
         * with other streams.
         */
        Flowable<ColumnResponse.DataBean.ColumnBean> saveSubscription(ColumnResponse.DataBean.ColumnBean columnBean);
    }
}
