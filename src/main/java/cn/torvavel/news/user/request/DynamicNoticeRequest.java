/*
 * Paged GET of /api/account_dynamic/dynamic_notice; size is fixed at 20, and the first argument,
 * if any, becomes start.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.DataDynamicNotifyList;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class DynamicNoticeRequest extends GetRequest2<DataDynamicNotifyList> {

    public DynamicNoticeRequest(ResultCallback<DataDynamicNotifyList> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("size", 20);
        // Only the first argument is read, and it is put as given.
        if (null != params && params.length > 0) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/account_dynamic/dynamic_notice";
    }
}
