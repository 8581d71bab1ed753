package com.selrovel.daily.subscription.base;

import io.reactivex.Flowable;

/**
 * Loads T from the given url and returns it as an Flowable.
 */
public interface DataLoader<T> {
    Flowable<T> load(String url);
}
