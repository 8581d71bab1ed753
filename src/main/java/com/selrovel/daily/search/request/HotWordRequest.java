/*
 * GET request for the hot word list, typed to HotWordResponse, that passes the given LoadCallback
 * to GetRequest2.
 */
package com.selrovel.daily.search.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.daily.search.bean.HotWordResponse;

public class HotWordRequest extends GetRequest2<HotWordResponse> {
    public HotWordRequest(LoadCallback<HotWordResponse> loadCallback) {
        super(loadCallback);
    }

    @Override
    public String getApi() {
        return "/api/hot_word/list";
    }

    /**
     * Empty body, so nothing is added whatever params are passed.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
