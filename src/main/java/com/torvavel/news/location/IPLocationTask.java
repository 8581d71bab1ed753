/*
 * Declares the GET request for the area-location endpoint. It parses the response as DataLocation
 * for the given callback and adds no parameters.
 */
package com.torvavel.news.location;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

/**
 * 描述：省市区信息获取
 */
public class IPLocationTask extends GetRequest2<DataLocation> {

    public IPLocationTask(LoadCallback<DataLocation> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/area/location";
    }

    @Override
    public void onSetupParams(Object... params) {

    }

}
