/*
 * Fetches two pieces of header data when constructed, a version number and a hot-word list, and
 * merges them into HeaderBean values exposed through getHeaderFlowable. Each request's success
 * callback pushes a non-null result into its own BehaviorProcessor. That processor keeps the
 * latest value, so a response that arrives before anyone subscribes is still seen by later
 * subscribers. headerFlowable is built from the two processors with a function that copies the
 * version and the list into a new HeaderBean. dispose() completes both processors and nulls them,
 * after which the callbacks' null checks drop any late response.
 */
package com.torvavel.news.launcher.task;

import android.util.Log;

import cn.torvavel.android.model.HeaderBean;
import cn.torvavel.android.model.HotWordListBean;
import cn.torvavel.news.biz.core.data.ResponseBean;
import cn.torvavel.news.biz.core.network.compatible.SailCallback;
import cn.torvavel.news.biz.core.network.compatible.SailData;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.List;

/**
 * Title: QueryHeaderResource.java
 *
 */
public class QueryHeaderResource {
    private static String TAG = "QueryHeaderResource";
    private io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    public static class QueryServiceStateResponse implements ResponseBean {
        /**
         * Starts at 0 until a value is assigned.
         */
        public long version = 0;
    }

    public static class QueryHotWordResponse implements ResponseBean {
        public List<HotWordListBean> hot_word_list; //热搜列表
    }

    private BehaviorProcessor<QueryServiceStateResponse> serviceStateProcessor;
    private BehaviorProcessor<QueryHotWordResponse> hotWordProcessor;

    public QueryHeaderResource() {
        serviceStateProcessor = BehaviorProcessor.create();
        serviceStateProcessor.C5(io.reactivex.r0.a.c()).C3(io.reactivex.l0.e.a.b());
        hotWordProcessor = BehaviorProcessor.create();
        hotWordProcessor.C5(io.reactivex.r0.a.c()).C3(io.reactivex.l0.e.a.b());

        // Requests the version endpoint with no parameters added here. A failure is only logged,
        // so the processor then holds no value.
        new SailData<QueryServiceStateResponse>(new SailCallback<QueryServiceStateResponse>() {
            @Override
            public void onSuccess(QueryServiceStateResponse t) {
                if (t != null && serviceStateProcessor != null) {
                    serviceStateProcessor.onNext(t);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                Log.e("TAG", errorMsg + ":" + errorCode);
            }
        }) {
            @Override
            public void onSetupParams(Object... object) {

            }

            @Override
            public String getApi() {
                return "/api/web_link/version";
            }
        }.exe();

        new SailData<QueryHotWordResponse>(new SailCallback<QueryHotWordResponse>() {
            @Override
            public void onSuccess(QueryHotWordResponse t) {
                if (t != null && hotWordProcessor != null) {
                    hotWordProcessor.onNext(t);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                Log.e("TAG", errorMsg + ":" + errorCode);
            }
        }) {
            @Override
            public void onSetupParams(Object... object) {

            }

            @Override
            public String getApi() {
                return "/api/hot_word/list";
            }
        }.exe();

        // The combiner reads state.version and hotWord.hot_word_list. Both arguments come from
        // processors that only ever receive non-null responses, though hot_word_list itself may be
        // null.
        headerFlowable = serviceStateProcessor.Q7(hotWordProcessor, new io.reactivex.n0.c_2<QueryServiceStateResponse, QueryHotWordResponse, HeaderBean>() {
            @Override
            public HeaderBean apply(QueryServiceStateResponse state, QueryHotWordResponse hotWord) throws Exception {
                HeaderBean bean = new HeaderBean();
                bean.version = state.version;
                bean.hotWordList = hotWord.hot_word_list;
                return bean;
            }
        }).C5(io.reactivex.r0.a.c()).C3(io.reactivex.l0.e.a.b());
    }

    private Flowable<HeaderBean> headerFlowable;

    /**
     * Completing before nulling lets current subscribers of the processors receive onComplete.
     * After this no further values can be pushed, since only the constructor creates the
     * processors.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (serviceStateProcessor != null) {
            serviceStateProcessor.onComplete();
        }
        if (hotWordProcessor != null) {
            hotWordProcessor.onComplete();
        }
        serviceStateProcessor = null;
        hotWordProcessor = null;
    }

    public Flowable<HeaderBean> getHeaderFlowable() {
        return headerFlowable;
    }
}
