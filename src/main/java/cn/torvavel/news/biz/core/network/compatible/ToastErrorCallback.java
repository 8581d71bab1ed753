/*
 * LoadCallback base that shows non-empty error messages as a toast and ignores cancellation;
 * subclasses handle results.
 */
package cn.torvavel.news.biz.core.network.compatible;

import android.text.TextUtils;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;

import cn.torvavel.news.biz.core.toast.ToastUtil;

public abstract class ToastErrorCallback<T> implements LoadCallback<T> {
    @Override
    public void onError(String msg, int code) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showTextToast(DensityUtils.getContext(), msg);
        }
    }

    @Override
    public void onCancel() {
    }
}
