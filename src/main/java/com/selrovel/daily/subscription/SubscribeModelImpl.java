/*
 * Adapts callback-based GET and POST form requests into Flowables for the subscription presenter.
 * Each Flowable starts its request when subscribed, emits the parsed result once and completes, or
 * fails with an error built from the server's code and message id. A cancel callback completes the
 * stream without a value. The emitter is checked before each signal so nothing reaches a
 * downstream that has already been disposed.
 */
package com.selrovel.daily.subscription;

import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.daily.sail_list.SailException;
import com.selrovel.daily.sail_list.SubscribeException;
import com.selrovel.daily.subscription.SubscribeContract.SubscribeModel;

import lib.core.api.callback.ResultCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class SubscribeModelImpl implements SubscribeModel {

    @Override
    public Flowable<SubscriptionResponse> requestFirstPage() {
        // BUFFER is used even though at most one item is emitted, so no backpressure drop can
        // occur for the single response.
        return Flowable.create(new FlowableOnSubscribe<SubscriptionResponse>() {
            @Override
            public void subscribe(FlowableEmitter<SubscriptionResponse> emitter) throws Exception {
                new GetRequest2<SubscriptionResponse>(new ResultCallback<SubscriptionResponse>() {
                    @Override
                    public void onSuccess(SubscriptionResponse response) {
                        // Skipping emission after disposal avoids delivering to a subscriber the
                        // presenter has already released in onDestroy.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            // A cancelled request completes with no value and no error, so the
                            // presenter's success and error consumers both stay silent.
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String errorCode, int errorMsgId) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(new SailException(errorCode, errorMsgId));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... args) {
                        // args[0] is the first value given to exe below, so exe(2) sends type=2.
                        put("type", args[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/subscription/first_page";
                    }
                }.exe(2);
            }
        }, BackpressureStrategy.BUFFER);

    }

    @Override
    public Flowable<String> requestSubscribe(final int position, int columnId, boolean isSubscribe) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                new PostFormRequest<Void>(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (!emitter.isCancelled()) {
                            // The string payload is ignored by the presenter; only the success
                            // signal matters.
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
                    public void onError(String errorCode, int errorMsgId) {
                        if (!emitter.isCancelled()) {
                            // The captured position travels inside the exception so the view knows
                            // which row to revert.
                            emitter.onError(new SubscribeException(position, errorCode, errorMsgId));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... args) {
                        // Values are read positionally from exe below: exe(15, true) sends
                        // column_id=15 and do_subscribe=true.
                        put("column_id", args[0]);
                        put("do_subscribe", args[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/column/subscribe_action";
                    }
                }.exe(columnId, isSubscribe);
            }
        }, BackpressureStrategy.BUFFER);

    }

}
