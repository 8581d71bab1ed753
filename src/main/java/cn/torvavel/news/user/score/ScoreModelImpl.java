/*
 * Builds the two GET requests behind the score screen, one for score detail and one for per-day
 * scores, each wrapping the callback it is given. The presenter sets a tag on each returned
 * request and executes it.
 */
package cn.torvavel.news.user.score;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.user.score.ScoreContract.ScoreModel;

import io.reactivex.Flowable;

public class ScoreModelImpl implements ScoreModel {
    @Override
    public CompatRequest<ScoreResponse.DataBean> requestScoreDetail(EmptyLoadCallback callback) {
        return new GetRequest2<ScoreResponse.DataBean>(callback) {
            @Override
            public void onSetupParams(Object... args) {
                // Detail requests use the no_cache policy, while the day-score request sets no
                // parameters.
                cachePolicy("no_cache");
            }

            @Override
            public String getApi() {
                return "/api/account_score/my_score_detail";
            }
        };
    }

    @Override
    public CompatRequest<DayScoreResponse.DataBean> requestDayScores(EmptyLoadCallback callback) {
        return new GetRequest2<DayScoreResponse.DataBean>(callback) {
            @Override
            public String getApi() {
                return "/api/account_score/have_score";
            }

            @Override
            public void onSetupParams(Object... args) {
            }
        };
    }

    @Override
    public Flowable request(String url) {
        return null;
    }
}
