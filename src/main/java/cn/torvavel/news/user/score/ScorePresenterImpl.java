/*
 * Coordinates the score screen. It registers itself with the view, and on dispatch it shows
 * loading and starts the score-detail and day-score requests. On refresh it starts both again, so
 * that the view updates its list in place. Every request carries a fixed tag, so run can cancel
 * both kinds together; the fragment calls run when its view is destroyed and before a refresh.
 */
package cn.torvavel.news.user.score;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.user.score.ScoreContract.ScoreModel;
import cn.torvavel.news.user.score.ScoreContract.ScorePresenter;
import cn.torvavel.news.user.score.ScoreContract.ScoreView;

public class ScorePresenterImpl implements ScorePresenter {
    /**
     * Tags set on every request, so run can cancel both kinds by name.
     */
    private static final String DETAIL_TAG = "score_detail";
    private static final String DAY_TAG = "score_day";
    private ScoreModel<ScoreResponse> model;
    private ScoreView view;

    public ScorePresenterImpl(ScoreView view, ScoreModel model) {
        // Calling onResult here is how the view gets its presenter, so this object must exist
        // before the view calls dispatch.
        this.view = view;
        view.onResult(this);
        this.model = model;
    }

    @Override
    public void run() {
        RequestManager.getInstance().cancel(DETAIL_TAG);
        RequestManager.getInstance().cancel(DAY_TAG);
    }

    @Override
    public void dispatch(Object... args) {
        view.showLoading();
        CompatRequest<ScoreResponse.DataBean> request =
                model.requestScoreDetail(new EmptyLoadCallback<ScoreResponse.DataBean>() {
                    @Override
                    public void onSuccess(ScoreResponse.DataBean msg) {
                        view.showScoreDetail(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(String msg, int errcode) {
                        super.onError(msg, errcode);
                        view.showError(msg);
                    }
                });
        request.setTag(DETAIL_TAG).exe(args);
        CompatRequest<DayScoreResponse.DataBean> requestDay =
                model.requestDayScores(new EmptyLoadCallback<DayScoreResponse.DataBean>() {
                    @Override
                    public void onSuccess(DayScoreResponse.DataBean msg) {
                        view.onDayScoreLoaded(msg);
                    }
                });
        requestDay.setTag(DAY_TAG).exe(args);
        // Only the detail request is bound to the view's load holder; the day-score request has no
        // visible loading state.
        view.attachRequest(request);
    }

    @Override
    public void refresh() {
        // Shows no loading state; the view updates its existing list through refreshScoreDetail,
        // and errors still go to showError.
        model.requestScoreDetail(new EmptyLoadCallback<ScoreResponse.DataBean>() {
                    @Override
                    public void onSuccess(ScoreResponse.DataBean msg) {
                        view.refreshScoreDetail(msg);
                    }

                    @Override
                    public void onError(String msg, int errcode) {
                        super.onError(msg, errcode);
                        view.showError(msg);
                    }
                }).setTag(DETAIL_TAG).exe();
        model.requestDayScores(new EmptyLoadCallback<DayScoreResponse.DataBean>() {
                    @Override
                    public void onSuccess(DayScoreResponse.DataBean msg) {
                        view.onDayScoreLoaded(msg);
                    }
                })
                .setTag(DAY_TAG)
                .exe();
    }
}
