/*
 * Loads the 24-hour hot news list by GET and returns it as a News24HourHotNewsBeanList.
 */
package cn.torvavel.news.biz.core.task;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.news.News24HourHotNewsBeanList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 24小时热闻: start (the last id shown)
 */
public class HotNewsTask extends GetRequest2<News24HourHotNewsBeanList> {

    public HotNewsTask(ResultCallback<News24HourHotNewsBeanList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The emptiness check uses toString, so a null start, a missing start and "" all leave the
        // parameter out. Only a non-empty value pages forward.
        if (params.length > 0 && params[0] != null && !TextUtils.isEmpty(params[0].toString())) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/hot_news";
    }
}
