package com.selrovel.daily.subscription.base;

import io.reactivex.i_2;

/**
 * Loads T from the given url and returns it as an i_2.
 */
public interface DataLoader<T> {
    i_2<T> load(String url);
}
