/*
 * Paged GET of the push-notification list at /api/push_notify/list, with start taken from the
 * first argument when present and size fixed at 20.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.DataMessageCenterList;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class MessageListRequest extends GetRequest2<DataMessageCenterList> {

    public MessageListRequest(ResultCallback<DataMessageCenterList> resultCallback) {
        super(resultCallback);
    }


    @Override
    public void onSetupParams(Object... params) {
        // Only the first argument is read, and it is put without any conversion.
        if (null != params && params.length > 0) {
            put("start", params[0]);
        }
        put("size", 20);
    }

    @Override
    public String getApi() {
        return "/api/push_notify/list";
    }
}
