/*
 * A generic GET request whose endpoint path is chosen at construction and whose only parameter is
 * id; it is built with a null callback.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

/**
 * 通用请求参数{id}
 */
public class PathIdRequest extends GetRequest2<Void> {

  /**
   * Returned unchanged by getApi.
   */
  String apiPath;

  public PathIdRequest(String apiPath) {
    super(null);
    this.apiPath = apiPath;
  }

  @Override
  public String getApi() {
    return apiPath;
  }

  @Override
  public void onSetupParams(Object... params) {
    put("id", params[0]);
  }

}
