/*
 * Fetches the splash ad response from the network with a one-second limit. If the request is
 * slower, it falls back to the last cached JSON copy. A network response that arrives in time is
 * written to the cache before it is emitted, so the cache holds the latest response received in
 * time.
 */
package com.torvavel.news.launcher.ad;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.AdResponse;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.utils.JsonUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdRepository implements AdContract.AdLoader {

    /**
     * 获取启动页广告缓存
     */
    private Flowable<AdResponse> loadCachedAds() {
        String cache = SettingManager.getInstance().getAdCache();
        // An empty cache yields a blank AdResponse, not an empty stream.
        if (!TextUtils.isEmpty(cache)) {
            AdResponse cacheAdResponse = JsonUtils.fromJson(cache, AdResponse.class);
            // The cached copy is emitted without its adv_places.
            cacheAdResponse.adv_places = null;
            return Flowable.just(cacheAdResponse);
        } else {
            //如果没数据就返回一个空的AdResponse
            AdResponse cacheAdResponse = new AdResponse();
            return Flowable.just(cacheAdResponse);
        }
    }

    /**
     * 请求启动页获取广告信息接口
     */
    private Flowable<AdResponse> fetchAdsFromNetwork() {
        return Flowable.create(
                new FlowableOnSubscribe<AdResponse>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<AdResponse> emitter) throws Exception {
                        new GetRequest2<AdResponse>(new EmptyLoadCallback<AdResponse>() {
                            @Override
                            public void onSuccess(AdResponse adResponse) {
                                // After a timeout the emitter is cancelled, so a late response is
                                // neither cached nor emitted.
                                if (!emitter.isCancelled()) {
                                    SettingManager.getInstance().setAdCache(JsonUtils.toJson(adResponse));
                                    emitter.onNext(adResponse);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onError(String msg, int code) {
                                if (!emitter.isCancelled()) {
                                    // Errors are not replaced by the cache; they reach the
                                    // subscriber's error handler.
                                    emitter.onError(new Throwable(msg));
                                    emitter.onComplete();
                                }
                            }
                        }) {
                            @Override
                            public String getApi() {
                                return "/api/app_start_page/list";
                            }

                            @Override
                            public void onSetupParams(Object... objects) {
                            }
                        }.exe();
                    }
                },
                BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<AdResponse> load() {
        return fetchAdsFromNetwork()
                .timeout(1000L, TimeUnit.MILLISECONDS, loadCachedAds())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
