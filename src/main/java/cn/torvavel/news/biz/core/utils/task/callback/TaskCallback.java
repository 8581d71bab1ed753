package cn.torvavel.news.biz.core.utils.task.callback;

/**
 * 回调接口，请求的各个结果回调
 */

public interface TaskCallback {
    /**
     * 成功回调
     *
     * @param data 返回的数据
     */
    void onSuccess(String data);

    /**
     * 失败回调
     *
     * @param message 错误的消息
     */
    void onError(String message);

    /**
     * 进度回调
     *
     * @param progress 当前的进度
     */
    void onProgress(int progress);
}
