/*
 * Requests a DataLocation from the area location endpoint. It adds no parameters, so any arguments
 * given are ignored.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.local.DataLocation;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class LocationTask extends GetRequest2<DataLocation> {

    public LocationTask(ResultCallback<DataLocation> cb) {
        super(cb);
    }

    @Override
    public String getApi() {
        return "/api/area/location";
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
