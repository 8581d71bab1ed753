/*
 * Requests the navigation list as a DataChannelList from the app navigation list endpoint. It
 * sends no parameters, so any arguments passed are ignored.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataChannelList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class NavListTask extends GetRequest2<DataChannelList> {

    public NavListTask(ResultCallback<DataChannelList> cb) {
        super(cb);
    }

    @Override
    public String getApi() {
        return "/api/app_nav/list";
    }

    @Override
    public void onSetupParams(Object... params) {

    }
}
