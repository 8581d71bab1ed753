/*
 * Request for the notice focus list path with DataFocusList as its result type; only the first
 * argument, if given, is sent as start, even when null.
 */
package com.selrovel.daily.find.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.find.bean.DataFocusList;

import lib.core.api.callback.ResultCallback;

public class NoticeFocusListRequest extends GetRequest2<DataFocusList> {

    public NoticeFocusListRequest(ResultCallback<DataFocusList> callback) {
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
        return "/api/article/notice_focus_list";
    }
}
