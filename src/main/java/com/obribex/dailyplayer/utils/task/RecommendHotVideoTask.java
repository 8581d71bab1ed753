/*
 * Requests a page of the recommended hot-video list from /api/article/hot_video_list through
 * GetRequest2, taking the article id and the last sort number from a RecommendHotVideoParam.
 */
package com.obribex.dailyplayer.utils.task;

import com.obribex.dailyplayer.bean.RecommendHotVideoParam;
import com.obribex.dailyplayer.bean.VerticalVideoBean;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

/**
 * One page of the recommended hot-video feed (hot_video_article_list), from a RecommendHotVideoParam.
 */
public class RecommendHotVideoTask extends GetRequest2<VerticalVideoBean> {

    public RecommendHotVideoTask(ResultCallback<VerticalVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Without a RecommendHotVideoParam in the first slot no parameters are set; unlike the
        // channel list, only id and start are sent.
        if (params != null && params.length > 0 && params[0] instanceof RecommendHotVideoParam) {
            RecommendHotVideoParam param = (RecommendHotVideoParam) params[0];
            put("id", param.getId());
            put("start", param.getStart());
        }
    }

    @Override
    public String getApi() {
        return "/api/article/hot_video_list";
    }
}
