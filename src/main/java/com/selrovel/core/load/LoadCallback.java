package com.selrovel.core.load;

public interface LoadCallback<T> {
    void onSuccess(T data);

    void onError(String errorMsg, int errorCode);

    void onCancel();
}
