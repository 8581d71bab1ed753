package com.selrovel.core.load;

import lib.core.api.callback.ResultCallback;

/**
 * A request's callback as screens write it: the requests take it wherever they take a ResultCallback.
 */
public interface LoadCallback<T> extends ResultCallback<T> {
    void onSuccess(T data);

    void onError(String errorMsg, int errorCode);

    void onCancel();
}
