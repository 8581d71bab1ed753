/*
 * Pages through the subject subscription list as a DataArticleList, using an optional offset.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class SubjectSubscriptionListTask extends GetRequest2<DataArticleList> {

    public SubjectSubscriptionListTask(ResultCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is sent for any first argument, null included, unlike SubjectListTask, which skips
        // null values.
        if (params != null && params.length > 0)
            put("start", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/favorite/subject_subscription_list";
    }
}
