package com.selrovel.core.load;

import lib.core.api.callback.ResultCallback;

public interface LoadCallback<T> extends ResultCallback<T> {
    void onSuccess(T data);

    void onError(String errorMsg, int errorCode);

    void onCancel();
}
