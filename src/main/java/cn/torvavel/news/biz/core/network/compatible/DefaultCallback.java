/*
 * Base RequestCallback with empty before, after and cancel hooks, and an onError that shows the
 * message as a toast. Subclasses supply the success handling.
 */
package cn.torvavel.news.biz.core.network.compatible;

import android.text.TextUtils;

import com.selrovel.core.utils.DensityUtils;

import cn.torvavel.news.biz.core.toast.ToastUtil;
import http.client.api.callback.RequestCallback;

public abstract class DefaultCallback<T> implements RequestCallback<T> {
    /**
     * 在网络请求之前调用
     */
    @Override
    public void onBefore() {
    }

    /**
     * 在网络请求之后调用
     */
    @Override
    public void onAfter() {
    }

    /**
     * 取消调用
     */
    @Override
    public void onCancel() {
    }

    /**
     * 请求错误调用
     *
     * @param msg  错误msg
     * @param code 错误码
     */
    @Override
    public void onError(String msg, int code) {
        // A null or empty message shows nothing, so errors without text are silent.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showTextToast(DensityUtils.getContext(), msg);
        }
    }
}
