/*
 * Queries weather for a location and hands a WeatherOutBean to the callback. The first argument is
 * sent as the location parameter only when it is present and non-null; otherwise the request
 * carries no parameters.
 */
package com.selrovel.daily.list.task;

import cn.torvavel.news.biz.core.data.WeatherOutBean;
import cn.torvavel.news.biz.core.network.compatible.CompatQueryTask;
import lib.core.api.callback.ResultCallback;

public class WeatherLocationTask extends CompatQueryTask<WeatherOutBean> {

    public WeatherLocationTask(ResultCallback<WeatherOutBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        if (objects != null && objects.length > 0) {
            if (objects[0] != null) {
                put("location", objects[0]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/weather/get_by_location";
    }
}
