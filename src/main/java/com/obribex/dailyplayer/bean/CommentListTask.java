/*
 * Builds the GET request for the comment list: the base request class receives the callback, and
 * onSetupParams turns a CommentParam into query parameters for the request.
 */
package com.obribex.dailyplayer.bean;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class CommentListTask extends GetRequest2<CommentResponse> {

    private boolean is_select_list = false;

    public CommentListTask(LoadCallback<CommentResponse> callback) {
        super(callback);
        is_select_list = false;
    }

    @Override
    public String getApi() {
        return "/api/comment/list";
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params[0] instanceof CommentParam) {
            CommentParam commentParam = (CommentParam) params[0];
            put("channel_article_id", commentParam.getChannel_article_id());
            put("url_scheme", commentParam.getUrl_scheme());
            // The start value is sent only when it is non-empty, so a null or "" start leaves the
            // parameter out entirely.
            if (!TextUtils.isEmpty(commentParam.getStart())) {
                put("start", commentParam.getStart());
            }
        }
        // bullet_screen is added whether or not the first argument was a CommentParam.
        put("bullet_screen", true);
    }
}
