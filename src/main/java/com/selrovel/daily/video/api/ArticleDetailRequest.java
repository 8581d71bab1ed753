/*
 * GET request for the article detail endpoint with no typed result. It sends the first argument as
 * id and a fixed skip_score of 1.
 */
package com.selrovel.daily.video.api;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class ArticleDetailRequest extends GetRequest2<Void> {

    public ArticleDetailRequest(LoadCallback loadCallback) {
        super(loadCallback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        put("id", objects[0]);
        put("skip_score", "1");
    }

    @Override
    public String getApi() {
        return "/api/article/detail";
    }
}
