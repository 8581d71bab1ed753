/*
 * Declares the three roles of the subscription screen: the presenter starts requests, the model
 * wraps each server call in a Flowable that emits at most one value, and the view receives loading
 * states, data and errors.
 */
package com.selrovel.daily.subscription;

import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;

import com.selrovel.daily.sail_list.SubscribeException;

import io.reactivex.Flowable;

public interface SubscribeContract {
    interface SubscribeView {

        void setPresenter(SubscribePresenter presenter);

        void showRefreshLoading();

        void hideRefreshLoading();

        void showLoadMoreLoading();

        void hideLoadMoreLoading();

        void onSubscribeSuccess(int type, int position);

        /**
         * The exception carries the list position whose subscribe action failed, so the view can
         * restore that row.
         */
        void onSubscribeError(int type, SubscribeException throwable);

        void onRefreshError(Throwable throwable);

        void onLoadMoreError(Throwable throwable);

        void showSubscriptionData(SubscriptionResponse response);

    }

    interface SubscribePresenter {

        /**
         * Type and position are echoed back to the view unchanged, while columnId and isSubscribe
         * go to the server.
         */
        void subscribe(int type, int position, int columnId, boolean isSubscribe);

        void refresh(String url, int lastPos);

        void loadMore(String url);


        void onDestroy();

    }

    interface SubscribeModel {

        /**
         * Emits a single placeholder value on success; callers only use the fact that it arrived.
         */
        Flowable<String> requestSubscribe(int pos, int columnId, boolean isSubscribe);

        Flowable<SubscriptionResponse> requestFirstPage();

    }
}
