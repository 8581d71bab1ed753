/*
 * Adapts the callback-based RankRequest to an RxJava Observable. Each subscription serialises the
 * params to JSON with JsonUtils, then builds and executes a new RankRequest. Success emits one
 * response and completes, cancel completes with no item, and an error becomes a SailException
 * carrying the message and code. Each callback first checks isDisposed, so nothing is emitted to a
 * subscriber that has already gone.
 */
package com.selrovel.daily.sail_list.rank;

import lib.core.api.callback.ResultCallback;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;

import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.sail_list.SailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

/**
 * @desc 榜单仓库
 */
public class RankRepository implements RankContract.RankDataSource {

  @Override
  public Observable<RankResponse> fetchRank(final RankParams params) {
    return Observable.create(new ObservableOnSubscribe<RankResponse>() {
      @Override
      public void subscribe(final ObservableEmitter<RankResponse> emitter) throws Exception {
        new RankRequest(new ResultCallback<RankResponse>() {
          @Override
          public void onSuccess(RankResponse rankResponse) {
            if (!emitter.isDisposed()) {
              if (rankResponse == null) {
                // RxJava 2 rejects null values in onNext, so a null result is replaced with an
                // empty response.
                rankResponse = new RankResponse();
              }
              emitter.onNext(rankResponse);
              emitter.onComplete();
            }
          }

          @Override
          public void onCancel() {
            if (!emitter.isDisposed()) {
              // Completing without an item means the presenter's success consumer never runs, and
              // loading stays visible.
              emitter.onComplete();
            }
          }

          @Override
          public void onError(String s, int i) {
            if (!emitter.isDisposed()) {
              // The fragment's showError reads the code from this exception type.
              emitter.onError(new SailException(s, i));
            }
          }
        }).exe(new JSONObject(JsonUtils.toJson(params)));
      }
    });
  }
}
