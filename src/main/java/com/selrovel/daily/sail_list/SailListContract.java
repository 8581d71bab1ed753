/*
 * Contract tying the sail list presenter to its data source and view. The data source exposes
 * requests as Flowables, the presenter runs them, and View2 receives loading, refresh, list and
 * subscribe outcomes.
 */
package com.selrovel.daily.sail_list;

import cn.torvavel.news.biz.core.data.model.SailListResponse;
import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;

import io.reactivex.Flowable;

public interface SailListContract {

    interface SailListDataSource {
        String SELECT = "select";

        Flowable<String> subscribe(int pos, int id, boolean doSub);

        Flowable<SubscriptionResponse> fetchSubscriptions();

        /**
         * In SailListRemoteSource, reset adds the rank list to the result, and a count of 0 lets
         * the selection start from the cache.
         */
        Flowable<SailListResponse> fetchSailList(boolean reset, String channelId, int count);
    }

    interface SailListPresenterContract {
        void subscribe(int index, int position, int columnId, boolean doSub);

        void loadSailList(boolean reset, String channelId);

        void loadMore(boolean reset, String channelId, int count);

        void unsubscribe();
    }

    interface View2 {
        void setPresenter(SailListPresenterContract presenter);

        void showLoading();

        void hideLoading();

        void showRefresh();

        void hideRefresh();

        void showSailList(SailListResponse sailListResponse);

        void onLoadError(Throwable throwable);

        void onRefreshError(Throwable throwable);

        void onSubscribeSuccess(int index, int position);

        /**
         * The presenter delivers subscribe failures here by casting the error, so the data source
         * has to fail with SubscribeException.
         */
        void onSubscribeError(int index, SubscribeException e);
    }
}
