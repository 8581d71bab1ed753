/*
 * Requests the area list as a DataAreaList. onSetupParams adds nothing, so any arguments passed to
 * the task are ignored and the request carries no parameters of its own.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.local.DataAreaList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 地区列表
 */
public class AreaListTask extends GetRequest2<DataAreaList> {

    public AreaListTask(ResultCallback<DataAreaList> cb) {
        super(cb);
    }

    @Override
    public String getApi() {
        return "/api/area/list";
    }

    @Override
    public void onSetupParams(Object... params) {

    }
}
