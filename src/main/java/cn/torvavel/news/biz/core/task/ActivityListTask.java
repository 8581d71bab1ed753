/*
 * Requests the activity article list as a DataArticleList, with an optional paging offset.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class ActivityListTask extends GetRequest2<DataArticleList> {

    public ActivityListTask(ResultCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument, if there is one, is sent as start even when it is null. With no
        // arguments the request carries no parameters.
        if (params != null && params.length > 0)
            put("start", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/article/activity_list";
    }
}
