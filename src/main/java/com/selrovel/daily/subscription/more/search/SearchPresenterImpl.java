/*
 * Drives the search screen, taking subscription toggling from the parent presenter and adding
 * search execution. execute asks the model for a request, routes its callback to the view, binds
 * the view's load holder, tags the request and sends it with the caller's arguments. release
 * cancels whatever is still pending under that tag.
 */
package com.selrovel.daily.subscription.more.search;

import cn.torvavel.news.biz.core.data.model.SearchResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.daily.subscription.column.SubscribePresenterImpl;
import com.selrovel.daily.subscription.detail.RxException;

public class SearchPresenterImpl extends SubscribePresenterImpl implements SearchContract
        .SearchPresenter {

    /**
     * Set on every search request in execute and cancelled in release; any other request using the
     * same string is cancelled along with it.
     */
    private static final String TAG_COLUMN_TASK = "column_task";
    private SearchContract.SearchView searchView;
    private SearchContract.SearchModel searchModel;

    public SearchPresenterImpl(SearchContract.SearchView view, SearchContract.SearchModel model) {
        super(view, model);
        searchView = view;
        view.onResult(this);
        searchModel = model;
    }

    @Override
    public void release() {
        super.release();
        // cancel any pending search request
        RequestManager.get().cancel(TAG_COLUMN_TASK);
    }

    @Override
    public void execute(Object... args) {
        searchView.hideLoading();
        CompatRequest request = searchModel.requestSearch(new EmptyLoadCallback<SearchResponse
                .DataBean>() {
            @Override
            public void onSuccess(SearchResponse.DataBean data) {
                searchView.showSearchResult(data);
                searchView.showLoading();
            }

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                searchView.showLoading();
                searchView.showError(new RxException(error, errorCode));
            }
        });
        // A null request sends nothing; otherwise args go straight to onSetupParams, where the
        // model reads the first two as keyword and type.
        if (request != null) request.bindLoadViewHolder(searchView.getLoadView()).setTag
                (TAG_COLUMN_TASK).exe(args);
    }

    public void showResult(SearchResponse.DataBean resultList) {
        searchView.showSearchResult(resultList);
    }

    @Override
    public void search(String keyword) {

    }
}
