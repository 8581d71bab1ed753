/*
 * LoadCallback with empty progress, cancel and error hooks for subclasses to override. The
 * protected position field starts at -1.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.selrovel.core.load.LoadCallback;

public abstract class ProgressCallback<T> implements LoadCallback<T> {

    protected int position = -1;

    public void onProgress(long current, long total, Done done) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
    }
}
