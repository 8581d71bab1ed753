package com.selrovel.core.load;

/**
 * LoadCallback under its older name.
 */
public interface LoadingCallBack<T> extends LoadCallback<T> {
}
