/*
 * Sends a GET request to the second-floor query endpoint and passes the parsed HomeFloorBean,
 * which may be null, to the callback given at construction.
 */
package com.selrovel.daily.list.task

import cn.torvavel.news.biz.core.data.floor.HomeFloorBean
import cn.torvavel.news.biz.core.network.compatible.GetRequest2
import lib.core.api.callback.ResultCallback

/**
 * 新闻楼层设置
 */
class FloorQueryTask : GetRequest2<HomeFloorBean?> {
    constructor(callback: ResultCallback<HomeFloorBean?>) : super(callback)

    override fun onSetupParams(vararg params: Any?) {
        // The location parameter is added only when a non-null first argument is supplied.
        if (params.isNotEmpty() && params[0] != null) {
            put("location", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/second_floor/query_info"
    }

}
