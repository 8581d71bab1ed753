/*
 * Handles the result of a rank request started by RedBoatTopBarHolder.requestRank. Success is
 * handed to a RankSuccessTask posted through a new Handler, and any failure shows a toast.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.content.Context;
import android.os.Handler;

import cn.torvavel.news.biz.core.model.PromoteResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;

class RankResponseCallback extends EmptyLoadCallback<PromoteResponse> {

    final RedBoatTopBarHolder holder;
    final Context context;
    final String columnId;

    RankResponseCallback(RedBoatTopBarHolder holder, Context context, String columnId) {
        this.holder = holder;
        this.context = context;
        this.columnId = columnId;
    }

    @Override
    public void onSuccess(PromoteResponse response) {
        new Handler().post(new RankSuccessTask(this, response));
    }

    @Override
    public void onError(String message, int code) {
        super.onError(message, code);
        // Only code 53003 shows the message the server supplied; every other code shows the fixed
        // failure text.
        if (code == 53003) {
            ToastUtil.showTextToast(context, message);
        } else {
            ToastUtil.showTextToast(context, "打榜失败");
        }
    }
}
