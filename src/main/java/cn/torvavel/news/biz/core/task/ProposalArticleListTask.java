/*
 * Loads personalised recommended articles by GET. Each of its three parameters is optional.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.RecommendDataArticleList;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 个性推荐稿件列表: channel_id, start, list_count (each left out when null)
 */
public class ProposalArticleListTask extends GetRequest2<RecommendDataArticleList> {

    public ProposalArticleListTask(ResultCallback<RecommendDataArticleList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Each position is checked on its own: a null or missing value drops only that key. For
        // example, (null, "x", 10) sends start and list_count without channel_id.
        if (params.length > 0 && params[0] != null) {
            put("channel_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("list_count", params[2]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/proposal_article_list";
    }
}
