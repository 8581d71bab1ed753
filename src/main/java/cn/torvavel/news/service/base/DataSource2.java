package cn.torvavel.news.service.base;

import io.reactivex.i_2;

/**
 * Produces a value of type T for the given key, wrapped in i_2 rather than returned directly.
 */
public interface DataSource2<T> {
    i_2<T> load(String key);
}
