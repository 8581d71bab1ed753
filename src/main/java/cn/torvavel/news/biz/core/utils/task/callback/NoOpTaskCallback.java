/*
 * TaskCallback whose success, error and progress methods all do nothing, for callers that need no
 * notifications.
 */
package cn.torvavel.news.biz.core.utils.task.callback;

/**
 * 提供TaskCallback的空实现
 */
public class NoOpTaskCallback implements TaskCallback {
    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
