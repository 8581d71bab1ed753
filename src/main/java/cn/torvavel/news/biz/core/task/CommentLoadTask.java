/*
 * Loads a page of comments for one article by GET. The endpoint can be switched between two
 * ApiUrls paths while sending the same parameters.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 评论列表 (or the topic's selected comments when isSelectList): channel_article_id, start
 */
public class CommentLoadTask extends GetRequest2<CommentResponse> {

    /**
     * Fixed at construction. It only chooses which of the two paths getApi returns.
     */
    private final boolean isSelectList;

    public CommentLoadTask(ResultCallback<CommentResponse> callback, boolean isSelectList) {
        super(callback);
        this.isSelectList = isSelectList;
    }

    @Override
    public void onSetupParams(Object... params) {
        put("channel_article_id", params[0]);
        // The article id is required, but start is optional: omit it or pass null for the first
        // page.
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return isSelectList ? ApiUrls.ApiPath.TOPIC_SELECT_LIST : ApiUrls.ApiPath.COMMENT_LIST;
    }
}
