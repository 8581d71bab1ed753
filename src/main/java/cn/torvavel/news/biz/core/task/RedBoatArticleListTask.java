/*
 * Loads the red boat channel article list by GET as a DataRedShipListBean, paged by start.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 红船频道稿件列表: start (left out for the first page)
 */
public class RedBoatArticleListTask extends GetRequest2<DataRedShipListBean> {

    public RedBoatArticleListTask(ResultCallback<DataRedShipListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Only null or a missing argument drops start. An empty string is still sent as start.
        if (params.length > 0 && params[0] != null) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/red_boat/article_list";
    }
}
