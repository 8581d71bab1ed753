/*
 * Fetches the officer list by GET from the path kept in ApiUrls, sending no parameters.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.OfficalListBean;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 官员列表
 */
public class OfficerListTask extends GetRequest2<OfficalListBean> {

    public OfficerListTask(ResultCallback<OfficalListBean> callback) {
        super(callback);
    }

    /**
     * This sends nothing, so any arguments passed to the request are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return ApiUrls.ApiPath.OFFICER_LIST;
    }
}
