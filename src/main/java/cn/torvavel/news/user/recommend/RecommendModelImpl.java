/*
 * Supplies the recommended-words network calls: a GET of the proposal list, either as a bare
 * request or wrapped in a Flowable, and a form POST that saves the chosen ids.
 */
package cn.torvavel.news.user.recommend;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class RecommendModelImpl implements RecommendContract.RecommendModel {

    @Override
    public CompatRequest<RecommendResponse.DataBean> createProposalListRequest(EmptyLoadCallback<RecommendResponse.DataBean> callback) {
        // Returns the list request without starting it; the caller decides when to run exe.
        return new GetRequest2<RecommendResponse.DataBean>(callback) {
            @Override
            public void onSetupParams(Object... params) {

            }

            @Override
            public String getApi() {
                return "/api/proposal_word/list";
            }
        };
    }

    @Override
    public Flowable request(String params) {
        // Each subscription makes one GET of the list, emits the single DataBean and completes;
        // errors become a plain Throwable carrying the server message, which RecommendPresenter
        // passes to showLoadError. BUFFER matters only if the subscriber has not requested yet,
        // since at most one item is emitted.
        return Flowable.create(new FlowableOnSubscribe<RecommendResponse.DataBean>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<RecommendResponse.DataBean> e) throws Exception {
                new GetRequest2<RecommendResponse.DataBean>(new EmptyLoadCallback<RecommendResponse.DataBean>() {
                    @Override
                    public void onSuccess(RecommendResponse.DataBean response) {
                        // Callbacks check isCancelled so nothing is emitted after the presenter
                        // disposes the subscription in run.
                        if (!e.isCancelled()) {
                            e.onNext(response);
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                        if (!e.isCancelled()) {
                            e.onError(new Throwable(msg));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {

                    }

                    @Override
                    public String getApi() {
                        return "/api/proposal_word/list";
                    }
                }.exe();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public CompatRequest<String> createSaveRequest(EmptyLoadCallback<String> callback) {
        // The save request sends its first exe argument, the comma-joined ids from the fragment,
        // as the ids form field; for example exe("3,7") posts ids=3,7.
        return new PostFormRequest<String>(callback) {

            @Override
            public void onSetupParams(Object... params) {
                put("ids", params[0]);
            }

            @Override
            public String getApi() {
                return "/api/proposal_word/save";
            }
        };
    }

    @Override
    public void cacheSelectedWords(List<RecommendResponse.DataBean.ProposalWordListBean> selectedWords) {

    }
}
