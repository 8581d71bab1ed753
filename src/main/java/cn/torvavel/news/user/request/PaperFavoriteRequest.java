/*
 * GET of the saved newspaper list at /api/favorite/newspaper_collect_list.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.PaperFavoriteResponse;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class PaperFavoriteRequest extends GetRequest2<PaperFavoriteResponse> {

    public PaperFavoriteRequest(ResultCallback<PaperFavoriteResponse> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Unlike the other list requests here, no size is sent; start is sent only when an
        // argument is given.
        if (params != null && params.length > 0) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/favorite/newspaper_collect_list";
    }
}
