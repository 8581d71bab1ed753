/*
 * Requests the navigation channel list as a DataChannelList, from the same path that MiddleTabTask
 * uses.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataChannelList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class NavChannelListTask extends GetRequest2<DataChannelList> {

    public NavChannelListTask(ResultCallback<DataChannelList> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // type is fixed at "2", the value MiddleTabTask calls TYPE_SECOND. Arguments are ignored.
        put("type", "2");
    }

    @Override
    public String getApi() {
        return "/api/app_nav/list_channel";
    }
}
