/*
 * Defines the three roles of the ranking screen. The presenter asks the data source for an
 * observable response and drives the view's loading, error and result callbacks.
 */
package com.selrovel.daily.sail_list.rank;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;

import io.reactivex.Observable;

/**
 * @desc 榜单契约类
 */
public interface RankContract {
  interface RankView {
    void setPresenter(RankPresenter presenter);

    void showError(Throwable ex);

    void hideLoading();

    void showLoading();

    void showRank(RankResponse response);
  }

  interface RankPresenter {
    void dispose();

    void loadRank(RankParams params);
  }

  interface RankDataSource {
    Observable<RankResponse> fetchRank(RankParams params);
  }
}
