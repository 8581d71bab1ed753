/*
 * Request for the discover notice list path with NoticeListBean as its result type; onSetupParams
 * ignores every argument, so no parameters are added here.
 */
package com.selrovel.daily.find.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.find.bean.NoticeListBean;

import lib.core.api.callback.ResultCallback;

public class NoticeListRequest extends GetRequest2<NoticeListBean> {
    public NoticeListRequest(ResultCallback<NoticeListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/discover_notice/list";
    }

    @Override
    public void onSetupParams(Object... objects) {

    }
}
