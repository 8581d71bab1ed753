/*
 * Sets out the search page's MVP roles. The view receives its presenter and shows loading, errors
 * or a RankResponse. The presenter loads ranks from RankParams and can be detached. The model
 * returns ranks as an Observable.
 */
package com.selrovel.daily.sail_list.search;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;

import io.reactivex.Observable;

/**
 * 搜索页 MVP 接口
 */
public interface SearchContract {
    interface SearchView {
        void setPresenter(SearchPresenter presenter);

        void showError(Throwable e);

        void showLoading();

        void initLoadView();

        void showRankList(RankResponse response);
    }

    interface SearchPresenter {
        void detach();

        void loadRankList(RankParams params);
    }

    interface SearchModel {
        Observable<RankResponse> requestRank(RankParams params);
    }
}
