/*
 * Pages through forecast live articles as a LiveForecastBean, using start and list_count.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.LiveForecastBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 预告直播列表
 */
public class LiveForecastListTask extends GetRequest2<LiveForecastBean> {

    public LiveForecastListTask(ResultCallback<LiveForecastBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is sent even when the first argument is null, but list_count is skipped when the
        // second argument is null. For example, (0, null) sends start only.
        if (params != null && params.length > 0)
            put("start", params[0]);
        if (params != null && params.length > 1 && params[1] != null)
            put("list_count", params[1]);
    }

    @Override
    public String getApi() {
        return "/api/article/forecast_live_list";
    }
}
