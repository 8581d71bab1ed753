/*
 * Turns the callback-based RankRequest into an RxJava Observable of RankResponse, so callers can
 * subscribe, choose threads and dispose. Each subscription builds and sends a fresh request, with
 * the params converted to a JSONObject by way of a JSON string.
 */
package com.selrovel.daily.sail_list.search;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;

import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.sail_list.SailException;
import com.selrovel.daily.sail_list.rank.RankRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import lib.core.api.callback.ResultCallback;

import org.json.JSONObject;

public class RankModelImpl implements SearchContract.SearchModel {
    /**
     * 请求排行榜
     */
    @Override
    public Observable<RankResponse> requestRank(final RankParams params) {
        // The request only starts when someone subscribes, so every subscriber triggers its own
        // network call.
        return Observable.create(new ObservableOnSubscribe<RankResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<RankResponse> emitter) throws Exception {

                new RankRequest(new ResultCallback<RankResponse>() {
                    @Override
                    public void onSuccess(RankResponse response) {
                        // The disposed checks stop the callback from emitting to a subscriber that
                        // has already gone, for example after the presenter's detach.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request completes the stream without any item, so
                        // subscribers get neither data nor an error.
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (!emitter.isDisposed()) {
                            // The message and code are wrapped in SailException, so the error
                            // consumer receives a Throwable.
                            emitter.onError(new SailException(msg, code));
                        }
                    }
                }).exe(new JSONObject(JsonUtils.toJson(params)));
            }
        });
    }
}
