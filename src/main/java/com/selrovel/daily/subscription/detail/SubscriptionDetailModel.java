/*
 * Wraps the column article-list request in an RxJava Flowable: postSubscribe creates a GetRequest2
 * on each subscription, runs it with the given parameters and turns its callback into one response
 * or one error. The request starts only when the Flowable is subscribed to.
 */
package com.selrovel.daily.subscription.detail;

import cn.torvavel.news.biz.core.model.DetailResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.RequestTask;

import com.selrovel.daily.subscription.column.BaseModelImpl;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * 栏目详情数据层：栏目信息与文章列表
 */
public class SubscriptionDetailModel extends BaseModelImpl implements SubscriptionDetailContract.DetailModel {

    @Override
    public Flowable load(String url) {
        return Flowable.empty();
    }

    @Override
    public RequestTask fetchDetail(EmptyLoadCallback<DetailResponse.DataBean> callback) {
        return null;
    }

    @Override
    public Flowable<DetailResponse> postSubscribe(final LoadViewHolder holder, final Object... params) {
        return Flowable.create(new FlowableOnSubscribe<DetailResponse>() {
            @Override
            public void subscribe(final FlowableEmitter<DetailResponse> emitter) throws Exception {
                CompatRequest request = new GetRequest2<DetailResponse.DataBean>(new EmptyLoadCallback<DetailResponse.DataBean>() {
                    @Override
                    public void onSuccess(DetailResponse.DataBean data) {
                        // Callbacks that land after the subscriber has cancelled are dropped
                        // rather than emitted.
                        if (!emitter.isCancelled()) {
                            DetailResponse response = new DetailResponse();
                            // The callback hands over only the data part, so a response is rebuilt
                            // around it with its code set to 200.
                            response.code = 200;
                            response.data = data;
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (!emitter.isCancelled()) {
                            // Failures become an RxException carrying the message and code, which
                            // the views' showError reads back as errCode.
                            emitter.onError(new RxException(msg, code));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... args) {
                        // params[0] from exe is sent as column_id.
                        put("column_id", args[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/column/article_list";
                    }
                };
                // The holder is optional and bound to the request only when present.
                if (holder != null) {
                    request.bindLoadViewHolder(holder);
                }
                // Each subscription runs its own request; BUFFER keeps the single item until the
                // subscriber requests it.
                request.exe(params);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
