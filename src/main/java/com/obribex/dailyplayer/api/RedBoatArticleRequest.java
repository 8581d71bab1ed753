/*
 * Loads a red boat article through a GET, sending the first setup param as article_id and
 * returning an ArticleWrapperBean.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.data.ArticleWrapperBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

/**
 * 红船文章
 */
public class RedBoatArticleRequest extends GetRequest2<ArticleWrapperBean> {

  public RedBoatArticleRequest(LoadCallback<ArticleWrapperBean> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... params) {
    if (params != null && params.length > 0) {
      // This endpoint uses the key article_id rather than id; null or empty params send no key.
      put("article_id", params[0]);
    }
  }

  @Override
  public String getApi() {
    return "/api/red_boat/article_detail";
  }
}
