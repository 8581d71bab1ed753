/*
 * Reports a request's loading states. onPrepare receives the request and may run on any thread;
 * start, success, error and cancel are annotated for the main thread.
 */
package com.core.network.api;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

/**
 * @描述: 统一处理加载状态接口
 */
public interface ApiCallback {
    @AnyThread
    void onPrepare(ApiRequest request);

    @MainThread
    void onStart();

    @MainThread
    void onSuccess(Object data);

    @MainThread
    void onError(String message, int status);

    @MainThread
    void onCancel();
}
