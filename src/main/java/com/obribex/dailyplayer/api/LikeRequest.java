/*
 * Posts a like action as a form with a Void result, mapping three positional setup params to id,
 * action and url_scheme.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

/**
 * request params = {id, action, url_scheme}
 */
public class LikeRequest extends PostFormRequest<Void> {

  public LikeRequest(LoadCallback<Void> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... params) {
    // Order matters and all three params are required, because fewer than three throw
    // ArrayIndexOutOfBoundsException.
    put("id", params[0]);
    put("action", params[1]);
    put("url_scheme", params[2]);
  }

  @Override
  public String getApi() {
    return "/api/favorite/like";
  }
}
