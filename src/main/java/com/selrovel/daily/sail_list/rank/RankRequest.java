/*
 * Sends a GET request to the rank endpoint. Every top-level key of the JSON object passed as the
 * first exe argument is copied into the request parameters through put.
 */
package com.selrovel.daily.sail_list.rank;

import lib.core.api.callback.ResultCallback;

import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 榜单请求
 */
public class RankRequest extends GetRequest2<RankResponse> {
  public RankRequest(ResultCallback<RankResponse> callback) {
    super(callback);
  }

  @Override
  public void onSetupParams(Object... args) {
    // Called with no arguments, the request carries no parameters.
    if (args.length > 0) {
      JSONObject json = (JSONObject) args[0];
      Iterator<String> keys = json.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        try {
          put(key, json.get(key));
        } catch (JSONException e) {
          // A key whose value cannot be read is logged and skipped, and the remaining keys are
          // still copied.
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public String getApi() {
    return "/api/columns/qhh_ranks";
  }
}
