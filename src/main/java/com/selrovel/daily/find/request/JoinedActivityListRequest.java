/*
 * Request for the joined-activity list path with DataHistoryList as its result type; onSetupParams
 * sends only its first argument, if any, as start and ignores the rest.
 */
package com.selrovel.daily.find.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.find.bean.DataHistoryList;

import lib.core.api.callback.ResultCallback;

public class JoinedActivityListRequest extends GetRequest2<DataHistoryList> {

    public JoinedActivityListRequest(ResultCallback<DataHistoryList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        if (objects != null && objects.length > 0) {
            put("start", objects[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/joined_activity_list";
    }
}
