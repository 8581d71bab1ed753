/*
 * Pages through subject articles as a DataArticleList, using optional start and list_count values.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class SubjectListTask extends GetRequest2<DataArticleList> {

    public SubjectListTask(ResultCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // A null params array is tolerated, and each argument is sent only when it is present and
        // non-null. For example, (null, 10) sends only list_count.
        if (params != null) {
            if (params.length > 0 && params[0] != null)
                put("start", params[0]);
            if (params.length > 1 && params[1] != null)
                put("list_count", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/subject_list";
    }
}
