/*
 * Requests cancellation of a live reservation and sends the first argument as uri_scheme. When the
 * arguments are null or empty, or the first one is null, the request carries no parameters.
 */
package com.selrovel.daily.list.task;

import cn.torvavel.news.biz.core.network.compatible.CompatActionTask;
import lib.core.api.callback.ResultCallback;

public class LiveCancelReserveTask extends CompatActionTask<Void> {

    public LiveCancelReserveTask(ResultCallback<Void> callback) {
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
        return "/api/favorite/live_cancel_reserve";
    }
}
