/*
 * Request for the discovery list path whose result type is DataFindList.
 */
package com.selrovel.daily.find.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.find.bean.DataFindList;

import lib.core.api.callback.ResultCallback;

public class DiscoveryListRequest extends GetRequest2<DataFindList> {
    public DiscoveryListRequest(ResultCallback<DataFindList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // The first argument is sent as start even when it is null; list_count is added only when
        // a non-null second argument exists, so (0, null) sends start alone.
        if (objects != null && objects.length > 0) {
            put("start", objects[0]);
        }
        if (objects != null && objects.length > 1 && objects[1] != null) {
            put("list_count", objects[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/discovery_list";
    }
}
