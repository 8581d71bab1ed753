/*
 * Declares how the score screen's parts talk to each other. The presenter loads, refreshes and
 * cancels. The view shows score detail, day scores and load states. The model builds the two
 * network requests. The view receives its presenter through onResult.
 */
package cn.torvavel.news.user.score;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.user.base.Callback;
import cn.torvavel.news.user.base.DataSource2;
import cn.torvavel.news.user.base.ResultListener;

public interface ScoreContract {
    interface ScorePresenter extends Callback {
        /**
         * Reloads both kinds of data into the screen already shown, alongside the dispatch and run
         * that come from Callback.
         */
        void refresh();
    }

    interface ScoreView extends ResultListener<ScorePresenter> {

        void attachRequest(CompatRequest request);

        void showScoreDetail(ScoreResponse.DataBean dataBean);

        void refreshScoreDetail(ScoreResponse.DataBean dataBean);

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void onDayScoreLoaded(DayScoreResponse.DataBean data);
    }

    interface ScoreModel<T> extends DataSource2<T> {

        CompatRequest<ScoreResponse.DataBean> requestScoreDetail(EmptyLoadCallback<ScoreResponse.DataBean> callback);

        CompatRequest<DayScoreResponse.DataBean> requestDayScores(EmptyLoadCallback<DayScoreResponse.DataBean> callback);
    }
}
