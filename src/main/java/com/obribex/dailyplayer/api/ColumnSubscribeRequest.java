/*
 * Posts a form to the column subscribe endpoint, with column_id and do_subscribe taken in order
 * from the first two setup params, and returns a SubscribeResponse.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.selrovel.core.load.LoadCallback;

/**
 * 栏目订阅请求参数{column_id,do_subscribe}
 */
public class ColumnSubscribeRequest extends PostFormRequest<SubscribeResponse> {

  public ColumnSubscribeRequest(LoadCallback<SubscribeResponse> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... params) {
    // Callers must pass at least two params, because fewer raise ArrayIndexOutOfBoundsException.
    put("column_id", params[0]);
    put("do_subscribe", params[1]);
  }

  @Override
  public String getApi() {
    return "/api/column/subscribe_action";
  }
}
