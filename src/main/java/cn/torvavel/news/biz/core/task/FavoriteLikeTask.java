/*
 * Posts a like as a form request to the ApiUrls path and expects no data back.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 点赞: id, action, url_scheme
 */
public class FavoriteLikeTask extends PostFormRequest<Void> {

    public FavoriteLikeTask(ResultCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // All three arguments are required and read by position (id, action, then url_scheme).
        // None of them is checked for null.
        put("id", params[0]);
        put("action", params[1]);
        put("url_scheme", params[2]);
    }

    @Override
    public String getApi() {
        return ApiUrls.ApiPath.FAVORITE_LIKE;
    }
}
