/*
 * Requests one page of a channel's vertical video slide list from /api/article/video_slide_list
 * through GetRequest2, with query values taken from a VerticalVideoParam and the result typed as
 * VerticalVideoBean.
 */
package com.obribex.dailyplayer.utils.task;

import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.bean.VerticalVideoParam;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

/**
 * One page of a channel's vertical short-video feed, from a VerticalVideoParam.
 */
public class ArticleListTask extends GetRequest2<VerticalVideoBean> {

    public ArticleListTask(ResultCallback<VerticalVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Only a VerticalVideoParam in the first slot fills the parameters; anything else leaves
        // them unset. start is a Long and may be null, while list_count is always sent, zero if
        // never set.
        if (params != null && params.length > 0 && params[0] instanceof VerticalVideoParam) {
            VerticalVideoParam param = (VerticalVideoParam) params[0];
            put("id", param.getId());
            put("channel_id", param.getChannelId());
            put("start", param.getStart());
            put("exclude_ids", param.getExcludeIds());
            put("list_count", param.getListCount());
        }
    }

    @Override
    public String getApi() {
        return "/api/article/video_slide_list";
    }
}
