/*
 * Source that returns an RxJava Flowable for a request identified by an api string.
 */
package cn.torvavel.news.user.base;

import io.reactivex.Flowable;

public interface DataSource2<T> {
    Flowable request(String api);
}
