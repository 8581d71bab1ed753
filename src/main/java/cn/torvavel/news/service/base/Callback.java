/*
 * Single-method hook through which a result of type T is handed back to the caller.
 */
package cn.torvavel.news.service.base;

public interface Callback<T> {

    void onResult(T t);
}
