/*
 * LoadCallback base whose cancel and error handlers do nothing; subclasses override only what they
 * need.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.selrovel.core.load.LoadCallback;

public abstract class EmptyLoadCallback<T> implements LoadCallback<T> {
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
    }
}
