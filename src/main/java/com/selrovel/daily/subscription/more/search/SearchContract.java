/*
 * Defines the search screen's contract as three roles layered on the column-subscription contract:
 * a model that builds the search request, a view that shows a result and also reacts to
 * subscription changes, and a presenter that searches and toggles subscriptions. The presenter
 * reaches the view through LoadView, and results flow from the model to the view as
 * SearchResponse.DataBean.
 */
package com.selrovel.daily.subscription.more.search;

import cn.torvavel.news.biz.core.data.model.SearchResponse;
import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.selrovel.daily.subscription.base.DataLoader;
import com.selrovel.daily.subscription.base.LoadView;
import com.selrovel.daily.subscription.base.Presenter;
import com.selrovel.daily.subscription.column.ColumnSubscribeContract;

public interface SearchContract {

    interface SearchModel<T> extends DataLoader<T>, ColumnSubscribeContract.ColumnModel {

        CompatRequest requestSearch(EmptyLoadCallback<SearchResponse.DataBean> callback);
    }

    interface SearchView extends LoadView<SearchPresenter>,
            ColumnSubscribeContract.SubscribeView {

        void showSearchResult(SearchResponse.DataBean resultList);
    }

    interface SearchPresenter extends Presenter,
            ColumnSubscribeContract.SubscribePresenter{

        void search(String keyword);
        @Override
        void toggleSubscription(ColumnResponse.DataBean.ColumnBean columnBean);
    }
}
