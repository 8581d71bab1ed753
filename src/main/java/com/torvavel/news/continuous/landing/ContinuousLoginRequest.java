/*
 * Posts a form request to the continuous-login endpoint and turns the reply into one string event
 * on an RxJava emitter. checkContinuousLogin builds the request around a callback and tags it, so
 * cancel(tag) can abort it through the shared RequestManager. It then executes the request with
 * the IMEI from SettingManager. A qualifying reply shows a streak toast and delays the emission;
 * every other outcome emits at once. Each path calls onNext then onComplete, and only while the
 * emitter is not disposed.
 */
package com.torvavel.news.continuous.landing;

import android.content.Context;
import android.os.Handler;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.network.compatible.ApiCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toast.ConsecutiveLoginToast;

import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import io.reactivex.ObservableEmitter;

/**
 * 描述:连续登陆请求
 */
public class ContinuousLoginRequest extends PostFormRequest<ContinuousResponse> {
    /**
     * Gap in milliseconds between showing the toast and emitting; with 4000 the subscriber hears
     * back four seconds after the toast appears.
     */
    private static final int POPUP_DELAY_MS = 4000;

    public ContinuousLoginRequest(ApiCallback<ContinuousResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/continuous_login";
    }

    @Override
    public void onSetupParams(Object... args) {
    }

    /**
     * Cancels the requests the shared RequestManager holds under this tag, so callers must pass
     * the same object they gave checkContinuousLogin.
     */
    public static void cancel(Object tag) {
        RequestManager.getInstance().cancel(tag);
    }

    public static void checkContinuousLogin(Context context, Object tag, final ObservableEmitter<String> emitter) {
        ContinuousLoginRequest request = new ContinuousLoginRequest(new SimpleApiCallback<ContinuousResponse>() {
            @Override
            public void onSuccess(final ContinuousResponse data) {
                // All four conditions must hold: a body, a score_notify block, popup set and
                // login_days above zero; login_days 0 with popup true still takes the else branch.
                if (data != null && data.score_notify != null && data.score_notify.popup && data.login_days > 0) {
                    //弹出连续登陆Toast
                    ConsecutiveLoginToast.showLoginStreakToast(context, data.login_days, data.score_notify.obtained);
                    //4秒后发送结果
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The subscriber may have disposed during the four-second wait, so the
                            // check is repeated here and not only before posting.
                            if (!emitter.isDisposed()) {
                                emitter.onNext("连续登陆");
                                emitter.onComplete();
                            }
                        }
                    }, POPUP_DELAY_MS);
                } else {
                    if (!emitter.isDisposed()) {
                        emitter.onNext("非连续登陆");
                        emitter.onComplete();
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Failure is reported as an ordinary onNext string rather than onError, so
                // subscribers receive a string value for every outcome.
                super.onError(msg, code);
                if (!emitter.isDisposed()) {
                    emitter.onNext("连续登陆网络请求失败");
                    emitter.onComplete();
                }
            }
        });
        // The tag is set before exe so that cancel(tag) can reach this request while it is in
        // flight.
        request.setTag(tag);
        request.exe(SettingManager.getInstance().getImei());
    }
}
