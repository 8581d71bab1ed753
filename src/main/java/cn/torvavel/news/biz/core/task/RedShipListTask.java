/*
 * Inherits the path, the optional start parameter and the DataRedShipListBean result unchanged;
 * only the constructor is declared.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;

import lib.core.api.callback.ResultCallback;

/**
 * 红船频道稿件列表的下一页, the same call as RedBoatArticleListTask
 */
public class RedShipListTask extends RedBoatArticleListTask {

    public RedShipListTask(ResultCallback<DataRedShipListBean> callback) {
        super(callback);
    }
}
