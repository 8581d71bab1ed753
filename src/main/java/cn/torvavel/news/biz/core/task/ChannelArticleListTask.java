package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class ChannelArticleListTask extends GetRequest2<DataArticleList> {

    public ChannelArticleListTask(ResultCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // channel_id, start and list_count are each optional and skipped when null.
        if (params != null) {
            if (params.length > 0 && params[0] != null) {
                put("channel_id", params[0]);
            }
            if (params.length > 1 && params[1] != null) {
                put("start", params[1]);
            }
            if (params.length > 2 && params[2] != null) {
                put("list_count", params[2]);
            }
            // refresh_times is sent only for this one channel id, and only when the fourth
            // argument is an Integer above 0. A missing or null first argument simply skips it.
            if (params.length > 3 && "52e5f902cf81d754a434fb50".equals(params[0]) && params[3] != null && params[3] instanceof Integer && (int) params[3] > 0) {
                put("refresh_times", params[3]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/article/channel_list";
    }
}
