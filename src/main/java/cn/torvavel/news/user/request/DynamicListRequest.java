/*
 * Paged GET of /api/account_dynamic/dynamic_list that always sends size 20 and, when an argument
 * is given, sends the first one as start.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.DataDynamicCommentList;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class DynamicListRequest extends GetRequest2<DataDynamicCommentList> {

    public DynamicListRequest(ResultCallback<DataDynamicCommentList> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("size", 20);
        // Arguments after the first are ignored.
        if (null != params && params.length > 0) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/account_dynamic/dynamic_list";
    }
}
