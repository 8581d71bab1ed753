/*
 * Requests a live reservation using the same parameter rule as the cancel task: a non-null first
 * argument goes out as uri_scheme, otherwise nothing is put. Only the endpoint differs.
 */
package com.selrovel.daily.list.task;

import cn.torvavel.news.biz.core.network.compatible.CompatActionTask;
import lib.core.api.callback.ResultCallback;

public class LiveReserveTask extends CompatActionTask<Void> {

    public LiveReserveTask(ResultCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // 参数校验
        if (args != null && args.length > 0 && args[0] != null) {
            put("uri_scheme", args[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/favorite/live_reserve";
    }
}
