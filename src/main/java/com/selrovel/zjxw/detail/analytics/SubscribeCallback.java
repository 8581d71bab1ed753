/*
 * Shows a toast for the result of a column subscribe or unsubscribe request. The cancel flag given
 * at construction picks the wording.
 */
package com.selrovel.zjxw.detail.analytics;

import android.content.Context;

import cn.torvavel.news.biz.core.data.news.SubscribeResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;

/**
 * 栏目订阅回调
 */
public class SubscribeCallback extends EmptyLoadCallback<SubscribeResponse> {
    private Context mContext;
    private boolean isCancel;

    public SubscribeCallback(Context context, boolean isCancel) {
        this.mContext = context;
        this.isCancel = isCancel;
    }

    @Override
    public void onError(String errorMsg, int caseCode) {
        // The base error handling runs first, then a generic failure toast whatever the message
        // was.
        super.onError(errorMsg, caseCode);
        ToastUtil.showTextToast(mContext, "操作失败");
    }

    @Override
    public void onSuccess(SubscribeResponse bean) {
        // A null response shows nothing. Wording follows normal_column: isCancel true with
        // normal_column false gives 取消关注成功.
        if (bean != null) {
            String msg;
            if (bean.normal_column) {
                msg = (isCancel) ? "取消订阅成功" : "订阅成功";
            } else {
                msg = (isCancel) ? "取消关注成功" : "关注成功";
            }
            ToastUtil.showTextToast(mContext, msg);
        }
    }
}
