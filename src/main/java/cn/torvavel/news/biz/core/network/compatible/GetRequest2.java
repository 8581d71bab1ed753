/*
 * CompatRequest fixed to ApiType.GET; subclasses supply only the callback and request details.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.core.network.api.ApiType;

import lib.core.api.callback.ResultCallback;

public abstract class GetRequest2<T> extends CompatRequest<T> {
    public GetRequest2(ResultCallback<T> callback) {
        super(callback, ApiType.GET);
    }
}
