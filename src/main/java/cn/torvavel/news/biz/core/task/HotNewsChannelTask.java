/*
 * Loads the 24-hour hot news channel list by GET as a DataArticleList, with optional paging start
 * and count.
 */
package cn.torvavel.news.biz.core.task;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 24小时热闻频道: start, list_count (each left out when empty)
 */
public class HotNewsChannelTask extends GetRequest2<DataArticleList> {

    public HotNewsChannelTask(ResultCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is dropped when it is null or its text is empty, but list_count is dropped only
        // when null. For example, the arguments ("", 20) produce a request carrying list_count=20
        // alone.
        if (params.length > 0 && params[0] != null && !TextUtils.isEmpty(params[0].toString())) {
            put("start", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("list_count", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/hot_news_channel_list";
    }
}
