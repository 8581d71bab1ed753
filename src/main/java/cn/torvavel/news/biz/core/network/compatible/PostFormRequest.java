/*
 * CompatRequest fixed to ApiType.POST_FORM; subclasses supply only the callback and request
 * details.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.core.network.api.ApiType;

import lib.core.api.callback.ResultCallback;

public abstract class PostFormRequest<T> extends CompatRequest<T> {
    public PostFormRequest(ResultCallback<T> callback) {
        super(callback, ApiType.POST_FORM);
    }
}
