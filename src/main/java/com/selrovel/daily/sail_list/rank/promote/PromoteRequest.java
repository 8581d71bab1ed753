/*
 * Posts a form request to the rank promote endpoint, sending the first setup argument as column_id
 * and handing the PromoteResponse to the given callback.
 */
package com.selrovel.daily.sail_list.rank.promote;

import cn.torvavel.news.biz.core.data.model.PromoteResponse;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

public class PromoteRequest extends PostFormRequest<PromoteResponse> {
    public PromoteRequest(ResultCallback<PromoteResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("column_id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/redboat_rank/promote";
    }
}
