package cn.torvavel.news.biz.core.network.compatible;

import lib.core.api.callback.ResultCallback;

/**
 * A query (GET) request of the feed tasks.
 */
public abstract class CompatQueryTask<T> extends GetRequest2<T> {
    public CompatQueryTask(ResultCallback<T> callback) {
        super(callback);
    }
}
