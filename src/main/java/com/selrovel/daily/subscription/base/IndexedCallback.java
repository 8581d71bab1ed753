/*
 * Callback that receives an item of type T together with an int index.
 */
package com.selrovel.daily.subscription.base;

public interface IndexedCallback<T> {

    void onItem(int index, T t);
}
