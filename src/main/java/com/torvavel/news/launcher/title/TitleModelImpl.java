/*
 * Wraps the title-area HTTP requests in RxJava Flowables. Each fetch method builds an anonymous
 * GetRequest2 whose callback passes the one successful response to the subscriber and then
 * completes, so a subscription yields at most one DataBean, delivered on the Android main thread.
 * The request is built inside the subscribe callback, so nothing is sent until someone subscribes.
 * The optional direct URL given at construction is attached to point-notice requests, while
 * reportDirectUrl sends a one-off request whose response is discarded.
 */
package com.torvavel.news.launcher.title;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TitleModelImpl implements TitleContract.TitleModel {

    /**
     * Stays null with the no-argument constructor, and then no application_direct_url parameter is
     * sent.
     */
    private String appDirectUrl; // 打开应用时直接访问的url

    public TitleModelImpl() {
    }

    public TitleModelImpl(String url) {
        this.appDirectUrl = url;
    }

    @Override
    public Flowable<TitleResponse.DataBean> fetchPointNotice(long push_timestamp, long ar_timestamp) {
        // Each new subscription runs this callback again and so sends a fresh request; BUFFER
        // holds the single item if the downstream has not yet requested it.
        return Flowable.create(new FlowableOnSubscribe<TitleResponse.DataBean>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<TitleResponse.DataBean> emitter) throws Exception {
                new GetRequest2<TitleResponse.DataBean>(new EmptyLoadCallback<TitleResponse.DataBean>() {
                    @Override
                    public void onSuccess(TitleResponse.DataBean responseBean) {
                        // Skips emitting once the subscriber is disposed, for example after the
                        // presenter clears its disposables; only success reaches the emitter, so
                        // other outcomes leave the Flowable silent.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(responseBean);
                            emitter.onComplete();
                        }
                    }
                }) {

                    @Override
                    public void onSetupParams(Object... params) {
                        // The values given to exe below arrive here by position: index 0 is
                        // push_timestamp and index 1 is ar_timestamp.
                        put("push_timestamp", params[0]);
                        put("ar_timestamp", params[1]);
                        // TextUtils.isEmpty is true for both null and "", so either case omits the
                        // parameter instead of sending an empty value.
                        if (!TextUtils.isEmpty(appDirectUrl))
                            put("application_direct_url", appDirectUrl);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/point_notice";
                    }

                }.exe(push_timestamp, ar_timestamp);
            }
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TitleResponse.DataBean> fetchVersion(String url) {
        return Flowable.create(new FlowableOnSubscribe<TitleResponse.DataBean>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<TitleResponse.DataBean> emitter) throws Exception {
                new GetRequest2<TitleResponse.DataBean>(new EmptyLoadCallback<TitleResponse.DataBean>() {
                    @Override
                    public void onSuccess(TitleResponse.DataBean responseBean) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(responseBean);
                            emitter.onComplete();
                        }
                    }
                }) {

                    @Override
                    public String getApi() {
                        return "/api/web_link/version";
                    }

                    // Adds nothing, so the version request goes out with no parameters set here.
                    @Override
                    public void onSetupParams(Object... params) {
                    }

                }.exe();
            }
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报用户从哪个url打开app
     */
    public void reportDirectUrl(String directUrl) {
        // Sends at once when called, with no Flowable and no result for the caller, because the
        // success callback ignores the response.
        new GetRequest2<TitleResponse.DataBean>(new EmptyLoadCallback<TitleResponse.DataBean>() {
            @Override
            public void onSuccess(TitleResponse.DataBean responseBean) {/* Nothing */}
        }) {

            @Override
            public void onSetupParams(Object... params) {
                // A null or empty directUrl still sends the request, just without this parameter.
                if (!TextUtils.isEmpty(directUrl)) {
                    put("application_direct_url", directUrl);
                }
            }

            @Override
            public String getApi() {
                return "/api/account/point_notice";
            }
        }.exe();
    }
}
