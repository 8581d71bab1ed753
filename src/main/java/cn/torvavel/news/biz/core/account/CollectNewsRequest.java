/*
 * Posts a favorite-collect form for one news item; the result type is Void, so no response data is
 * parsed.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

/**
 * 收藏新闻请求
 */
public class CollectNewsRequest extends PostFormRequest<Void> {
    public CollectNewsRequest(SimpleApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional: item id, action, then url_scheme.
        put("id", params[0]);
        put("action", params[1]);
        put("url_scheme", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect";
    }
}
