/*
 * GET request for the live list with forecasts, parsed into DataArticleList. Its paging parameters
 * come from positional arguments given to onSetupParams.
 */
package com.selrovel.daily.video.api;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class LiveListRequest extends GetRequest2<DataArticleList> {

    public LiveListRequest(ResultCallback<DataArticleList> s) {
        super(s);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Index 1 is sent as start and index 2 as list_count. When the array is null, too short,
        // or holds null there, the parameter is simply left out of the query.
        if (objects != null) {
            if (objects.length > 0) {
                Object first = objects[0];
            }
            if (objects.length > 1 && objects[1] != null) {
                put("start", objects[1]);
            }
            if (objects.length > 2 && objects[2] != null) {
                put("list_count", objects[2]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/article/live_list_with_forecast";
    }
}
