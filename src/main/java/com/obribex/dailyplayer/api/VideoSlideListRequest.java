/*
 * Requests a page of vertical videos with a GET, mapping up to three optional positional params to
 * channel_id, start and list_count.
 */
package com.obribex.dailyplayer.api;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.obribex.dailyplayer.bean.VerticalVideoBean;

import lib.core.api.callback.ResultCallback;

public class VideoSlideListRequest extends GetRequest2<VerticalVideoBean> {

  public VideoSlideListRequest(ResultCallback<VerticalVideoBean> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... params) {
    // Each param is skipped when it is absent or null, so (channelId, null, 10) sends channel_id
    // and list_count but no start.
    if (params != null) {
      if (params.length > 0 && params[0] != null) {
        put("channel_id", params[0]);
      }
      if (params.length > 1 && params[1] != null) {
        put("start", params[1]);
      }
      if (params.length > 2 && params[2] != null) {
        put("list_count", params[2]);
      }
    }
  }

  @Override
  public String getApi() {
    return "/api/article/video_slide_list";
  }

}
