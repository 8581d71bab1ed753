/*
 * Posts a column subscribe or unsubscribe as a form request to the path kept in ApiUrls and
 * returns a SubscribeResponse.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.SubscribeResponse;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 栏目订阅/取消订阅: column_id, do_subscribe
 */
public class ColumnSubscribeTask extends PostFormRequest<SubscribeResponse> {

    public ColumnSubscribeTask(ResultCallback<SubscribeResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Both values are required and read by position: the column id first, then the
        // do_subscribe value. Each is sent exactly as given.
        put("column_id", params[0]);
        put("do_subscribe", params[1]);
    }

    @Override
    public String getApi() {
        return ApiUrls.ApiPath.SUBSCRIBE_ACTION;
    }
}
