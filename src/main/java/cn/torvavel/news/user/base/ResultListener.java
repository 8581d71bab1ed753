/*
 * Single-method listener that receives one result bean of type T.
 */
package cn.torvavel.news.user.base;

public interface ResultListener<T> {
    void onResult(T bean);
}
