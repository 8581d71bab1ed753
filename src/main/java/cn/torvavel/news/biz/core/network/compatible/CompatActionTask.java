package cn.torvavel.news.biz.core.network.compatible;

import lib.core.api.callback.ResultCallback;

/**
 * An action (POST form) request of the feed tasks.
 */
public abstract class CompatActionTask<T> extends PostFormRequest<T> {
    public CompatActionTask(ResultCallback<T> callback) {
        super(callback);
    }
}
