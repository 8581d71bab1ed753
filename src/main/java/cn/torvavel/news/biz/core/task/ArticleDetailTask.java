/*
 * Fetches the detail of one article as an ArticleDetailBean, keyed by an id argument.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.ArticleDetailBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class ArticleDetailTask extends GetRequest2<ArticleDetailBean> {

    public ArticleDetailTask(ResultCallback<ArticleDetailBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // id is added only for a non-null first argument, so a call without one sends no id at
        // all.
        if (params != null && params.length > 0 && params[0] != null)
            put("id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/article/detail";
    }
}
