package cn.torvavel.news.service.base;

import io.reactivex.Flowable;

/**
 * Produces a value of type T for the given key, wrapped in Flowable rather than returned directly.
 */
public interface DataSource2<T> {
    Flowable<T> load(String key);
}
