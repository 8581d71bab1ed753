/*
 * Fetches the red packet entrance data by GET and returns a RedPacketData.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.RedPacketData;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 红包入口 (发现页模块、首页浮窗)
 */
public class RedPacketTask extends GetRequest2<RedPacketData> {

    public RedPacketTask(ResultCallback<RedPacketData> callback) {
        super(callback);
    }

    /**
     * No parameters are sent; any arguments passed in are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return "/api/red_packet/entrance";
    }
}
