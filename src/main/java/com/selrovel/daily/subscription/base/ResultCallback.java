/*
 * Single-method callback that hands one result of type T to the implementer.
 */
package com.selrovel.daily.subscription.base;

public interface ResultCallback<T> {

    void onResult(T data);
}
