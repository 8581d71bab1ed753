/*
 * Posts a location value to the area location save endpoint, and the callback receives no data.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

/**
 * 保存位置
 */
public class AreaLocationSaveTask extends PostFormRequest<Void> {

    public AreaLocationSaveTask(LoadCallback<Void> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Requires at least one argument. The first is sent as location and any others are
        // ignored.
        put("location", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/area/location_save";
    }
}
