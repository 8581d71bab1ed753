/*
 * Loads articles for one recommendation tag by GET, page by page.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.RecommendTagResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 推荐标签稿件列表: tag, start
 */
public class RecommendTagListTask extends GetRequest2<RecommendTagResponse> {

    public RecommendTagListTask(ResultCallback<RecommendTagResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The tag is required as the first argument. start is optional and left out when missing
        // or null.
        put("tag", params[0]);
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/recommend_tag_list";
    }
}
