package cn.torvavel.news.biz.core.network.compatible;

/**
 * All four hooks are no-ops, so errors pass silently, unlike DefaultCallback, which toasts them.
 */
public abstract class SimpleApiCallback<T> implements ApiCallback<T> {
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
    }
}
