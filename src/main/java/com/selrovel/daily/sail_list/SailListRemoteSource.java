/*
 * Network-backed data source that wraps each callback-based request in a Flowable. Success emits
 * one value and completes, cancellation completes empty, and errors become SailException or
 * SubscribeException. fetchSailList zips the focus list, the article selection, the subscriptions
 * and, on reset, the rank list into one SailListResponse. For a first page, the selection path
 * reads the cached article list, asks the network for that many articles and appends the cached
 * ones to the fresh ones. It falls back to the cache alone when the request fails, and every
 * emitter call is guarded by isCancelled.
 */
package com.selrovel.daily.sail_list;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.model.FocusResponse;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.data.model.SailListResponse;
import cn.torvavel.news.biz.core.data.model.SelectionResponse;
import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;
import cn.torvavel.news.biz.core.db.CustomCache;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.JsonUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;

import java.util.List;

import lib.core.api.callback.ResultCallback;

public class SailListRemoteSource implements SailListContract.SailListDataSource {

    @Override
    public Flowable<String> subscribe(final int pos, final int id, final boolean doSub) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                new PostFormRequest<Void>(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (!emitter.isCancelled()) {
                            // The success body is empty, so an empty string is emitted just to
                            // give the presenter one value to react to.
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (!emitter.isCancelled()) {
                            // The failing position goes into the exception so the presenter can
                            // pass it to onSubscribeError.
                            emitter.onError(new SubscribeException(pos, message, code));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        // Parameters are read by position from the exe(id, doSub) call below:
                        // params[0] is the column id and params[1] the boolean flag.
                        put("column_id", params[0]);
                        put("do_subscribe", params[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/column/subscribe_action";
                    }
                }.exe(id, doSub);
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<SubscriptionResponse> fetchSubscriptions() {
        return Flowable.create(new FlowableOnSubscribe<SubscriptionResponse>() {
            @Override
            public void subscribe(final FlowableEmitter<SubscriptionResponse> emitter) throws Exception {
                new GetRequest2<SubscriptionResponse>(new ResultCallback<SubscriptionResponse>() {
                    @Override
                    public void onSuccess(SubscriptionResponse response) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (!emitter.isCancelled()) {
                            // Request failures keep the server message and code in a
                            // SailException.
                            emitter.onError(new SailException(message, code));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        // type receives the 1 passed to exe, the only value this request is sent
                        // with.
                        put("type", params[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/subscription/first_page";
                    }
                }.exe(1);
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<SailListResponse> fetchSailList(boolean reset, String channelId, int count) {
        // Flowable.zip emits once each source has produced one item and fails as soon as any
        // source errors. A failed focus, selection, subscription or rank request therefore fails
        // the whole list, and a source that completes empty, as on cancel, makes the zip complete
        // without a result.
        if (reset) {
            // The selection is requested with the caller's count and a date of 0, so no start
            // offset is ever sent from here.
            return Flowable.zip(getFocusList(channelId),
                    getSelection(channelId, count, 0),
                    fetchSubscriptions(),
                    getRankList(),
                    new Function4<FocusResponse, SelectionResponse, SubscriptionResponse, RankResponse, SailListResponse>() {
                        @Override
                        public SailListResponse apply(FocusResponse sailFocusCarouselResponse,
                                                      SelectionResponse sailSelectionResponse,
                                                      SubscriptionResponse sailSubscriptionResponse,
                                                      RankResponse sailRankResponse) throws Exception {
                            // Articles in top_article_list are flagged as topped before the parts
                            // are packed into one response; an absent or empty list is skipped.
                            if (sailSelectionResponse != null && sailSelectionResponse.top_article_list != null && sailSelectionResponse.top_article_list.size() > 0) {
                                for (ArticleBean bean : sailSelectionResponse.top_article_list) {
                                    bean.setTopped(true);
                                }
                            }
                            SailListResponse response = new SailListResponse();
                            response.focus = sailFocusCarouselResponse;
                            response.selection = sailSelectionResponse;
                            response.subscription = sailSubscriptionResponse;
                            response.rank = sailRankResponse;
                            return response;
                        }
                    });
        } else {
            // Without reset the rank request is not made, so response.rank stays unset in the
            // result built below.
            return Flowable.zip(
                    getFocusList(channelId),
                    getSelection(channelId, count, 0),
                    fetchSubscriptions(),
                    new Function3<FocusResponse, SelectionResponse, SubscriptionResponse, SailListResponse>() {
                        @Override
                        public SailListResponse apply(FocusResponse sailFocusCarouselResponse,
                                                      SelectionResponse sailSelectionResponse,
                                                      SubscriptionResponse sailSubscriptionResponse) throws Exception {
                            if (sailSelectionResponse.top_article_list != null) {
                                for (ArticleBean bean : sailSelectionResponse.top_article_list) {
                                    bean.setTopped(true);
                                }
                            }
                            SailListResponse response = new SailListResponse();
                            response.focus = sailFocusCarouselResponse;
                            response.selection = sailSelectionResponse;
                            response.subscription = sailSubscriptionResponse;
                            return response;
                        }
                    });
        }
    }

    /**
     * Loads the rank list; it only becomes part of the result in the reset branch of
     * fetchSailList.
     */
    private Flowable<RankResponse> getRankList() {
        return Flowable.create(new FlowableOnSubscribe<RankResponse>() {
            @Override
            public void subscribe(final FlowableEmitter<RankResponse> emitter) throws Exception {
                new GetRequest2<RankResponse>(new ResultCallback<RankResponse>() {
                    @Override
                    public void onSuccess(RankResponse response) {

                        if (!emitter.isCancelled()) {
                            // A null body is replaced by an empty RankResponse, since RxJava 2
                            // rejects null values and zip needs one item from this source.
                            if (response != null) {
                                emitter.onNext(response);
                            } else {
                                emitter.onNext(new RankResponse());
                            }
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(new SailException(message, code));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                    }

                    @Override
                    public String getApi() {
                        return "/api/columns/qhh_ranks";
                    }
                }.exe();
            }
        }, BackpressureStrategy.BUFFER);
    }

    private Flowable<FocusResponse> getFocusList(final String channelId) {
        return Flowable.create(new FlowableOnSubscribe<FocusResponse>() {
            @Override
            public void subscribe(final FlowableEmitter<FocusResponse> emitter) throws Exception {
                new GetRequest2<FocusResponse>(new ResultCallback<FocusResponse>() {
                    @Override
                    public void onSuccess(FocusResponse response) {

                        if (!emitter.isCancelled()) {
                            // Same null substitution as for the rank list: an empty FocusResponse
                            // keeps the zip supplied.
                            if (response != null) {
                                emitter.onNext(response);
                            } else {
                                emitter.onNext(new FocusResponse());
                            }
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(new SailException(message, code));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        // channel_id comes from the single argument given to exe.
                        put("channel_id", params[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/article/proposal_focus_list";
                    }
                }.exe(channelId);
            }
        }, BackpressureStrategy.BUFFER);
    }

    private Flowable<SelectionResponse> getSelection(String channelId, int count, long date) {
        // switchIfEmpty runs the plain network request, without a cache, only when the cached path
        // completes empty: when count is not 0 or nothing usable is stored.
        return getCachedSelection(channelId, count, date)
                .switchIfEmpty(getSelectionFromNetwork(null, channelId, count, date));
    }

    private Flowable<SelectionResponse> getCachedSelection(final String channelId, int count, final long date) {
        // Only a first page, count 0, consults the cache. A stored list of 20 articles, for
        // example, becomes a network request with list_count 20 that carries the cached response
        // along for merging.
        if (count == 0) {
            String json = CustomCache.getInstance(DensityUtils.getContext()).getSailListData();
            if (!TextUtils.isEmpty(json)) {
                final SelectionResponse selectionResponse = JsonUtils.fromJson(json, SelectionResponse.class);
                if (selectionResponse != null) {
                    return getSelectionFromNetwork(selectionResponse, channelId, selectionResponse.article_list.size(), date);
                }
            }
        }
        // An empty Flowable tells getSelection to fall back to the uncached network request.
        return Flowable.empty();
    }

    /**
     * cache is null on the plain path. When set, it is merged into the fresh result or served in
     * place of a failed request.
     */
    private Flowable<SelectionResponse> getSelectionFromNetwork(final SelectionResponse cache, final String channelId, int count, long date) {
        return Flowable.create(new FlowableOnSubscribe<SelectionResponse>() {
            @Override
            public void subscribe(final FlowableEmitter<SelectionResponse> emitter) throws Exception {
                new GetRequest2<SelectionResponse>(new ResultCallback<SelectionResponse>() {
                    @Override
                    public void onSuccess(SelectionResponse response) {
                        if (!emitter.isCancelled()) {
                            // Only responses with at least 10 articles are written to the cache:
                            // 12 articles are stored, 8 are not. The JSON is built before the
                            // merge below, so the cache holds only the network articles.
                            if (response != null && response.article_list != null && response.article_list.size() >= 10) {
                                CustomCache.getInstance(DensityUtils.getContext()).saveSailListData(JsonUtils.toJson(response));
                            }
                            // With a cache present, a missing body or list yields the cache
                            // unchanged. Otherwise the cached articles are appended after the
                            // fresh ones, so 20 fresh and 20 cached give a list of 40.
                            if (cache != null) {
                                if (response == null || response.article_list == null) {
                                    response = cache;
                                } else {
                                    List<ArticleBean> articleList = response.article_list;
                                    articleList.addAll(articleList.size(), cache.article_list);
                                }
                            }
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (!emitter.isCancelled()) {
                            // With a cache, a failed request still succeeds with the cached
                            // response; without one, the error is passed on as SailException.
                            if (cache != null) {
                                emitter.onNext(cache);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new SailException(message, code));
                            }
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        put("channel_id", params[0]);
                        put("list_count", params[1]);
                        // the start offset is only sent when one is given
                        if ((long) params[2] != 0) {
                            put("start", params[2]);
                        }
                    }

                    @Override
                    public String getApi() {
                        return "/api/article/proposal_article_list";
                    }
                }.cachePolicy("cache_no_network")
                        .setShortestTime(1000L)
                        .exe(channelId, count, date);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
