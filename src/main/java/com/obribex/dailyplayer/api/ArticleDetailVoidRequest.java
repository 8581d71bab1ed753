/*
 * Calls the same article detail endpoint as a GET with a Void result type, sending the id plus a
 * without_data flag.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class ArticleDetailVoidRequest extends GetRequest2<Void> {

  public ArticleDetailVoidRequest(LoadCallback<Void> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... params) {
    if (params != null && params.length > 0) {
      put("id", params[0]);
      // The flag is set only together with an id, so null or empty params set neither key.
      put("without_data", true);
    }
  }

  @Override
  public String getApi() {
    return "/api/article/detail";
  }

}
