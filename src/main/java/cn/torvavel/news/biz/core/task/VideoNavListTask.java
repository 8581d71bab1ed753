/*
 * Fetches the video channel navigation list by GET and returns a DataChannelList.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataChannelList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 视频频道导航
 */
public class VideoNavListTask extends GetRequest2<DataChannelList> {

    public VideoNavListTask(ResultCallback<DataChannelList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // type is always sent as the string "1", and any arguments passed in are ignored.
        put("type", "1");
    }

    @Override
    public String getApi() {
        return "/api/app_nav/list_channel";
    }
}
