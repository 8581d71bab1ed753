/*
 * Groups the view, presenter and model interfaces for the subscription detail screen, and each one
 * also extends its counterpart in the column subscribe contract. The view receives its presenter
 * through LoadView's onResult. The presenter adds loadDetail. The model returns detail data both
 * through a callback-based RequestTask and as a Flowable.
 */
package com.selrovel.daily.subscription.detail;

import cn.torvavel.news.biz.core.model.DetailResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.RequestTask;

import com.selrovel.daily.subscription.base.DataLoader;
import com.selrovel.daily.subscription.base.LoadView;
import com.selrovel.daily.subscription.base.Presenter;
import com.selrovel.daily.subscription.column.ColumnSubscribeContract;

import io.reactivex.Flowable;

public interface SubscriptionDetailContract {
    interface DetailView extends LoadView<DetailPresenter>, ColumnSubscribeContract.SubscribeView {
        void showDetail(DetailResponse result);

        void onSubscribed();

    }

    interface DetailPresenter extends Presenter, ColumnSubscribeContract.SubscribePresenter {
        void loadDetail(String id);
    }

    /**
     * DataLoader is extended without a type argument, so load here returns an untyped Flowable.
     */
    interface DetailModel extends DataLoader, ColumnSubscribeContract.ColumnModel {
        RequestTask fetchDetail(EmptyLoadCallback<DetailResponse.DataBean> callback);

        Flowable<DetailResponse> postSubscribe(LoadViewHolder holder, Object... params);
    }
}
