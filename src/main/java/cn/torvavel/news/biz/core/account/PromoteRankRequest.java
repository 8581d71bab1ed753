/*
 * Posts a column id to the promote endpoint and returns a PromoteResponse through a
 * ResultCallback.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.model.PromoteResponse;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

public class PromoteRankRequest extends PostFormRequest<PromoteResponse> {
    public PromoteRankRequest(ResultCallback<PromoteResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The column id is the first argument.
        put("column_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/redboat_rank/promote";
    }
}
