/*
 * Fetches the comment count with a GET, sending the first setup param as channel_article_id and
 * returning a CommentResponse.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class CommentCountRequest extends GetRequest2<CommentResponse> {

  public CommentCountRequest(LoadCallback<CommentResponse> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... params) {
    // Requires at least one param, since there is no length or null check.
    put("channel_article_id", params[0]);
  }

  @Override
  public String getApi() {
    return "/api/comment/comment_count";
  }
}
