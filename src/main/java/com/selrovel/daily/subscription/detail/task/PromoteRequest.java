/*
 * Posts a form to the promote endpoint with a single column_id field and hands the parsed
 * PromoteResponse to the callback given at construction.
 */
package com.selrovel.daily.subscription.detail.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 助力
 */
public class PromoteRequest extends PostFormRequest<PromoteResponse> {

    public PromoteRequest(ResultCallback<PromoteResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // Only the first argument is sent; with no arguments, args[0] throws
        // ArrayIndexOutOfBoundsException.
        put("column_id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/redboat_rank/promote";
    }
}
