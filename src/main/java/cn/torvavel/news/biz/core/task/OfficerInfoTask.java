package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 官员详情及相关新闻: id, start
 */
public class OfficerInfoTask extends GetRequest2<OfficalDetailBean> {

    public OfficerInfoTask(ResultCallback<OfficalDetailBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", params[0]);
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return ApiUrls.ApiPath.OFFICER_INFO;
    }
}
