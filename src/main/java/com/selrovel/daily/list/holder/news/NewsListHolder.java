package com.selrovel.daily.list.holder.news;

import android.view.ViewStub;

import androidx.fragment.app.Fragment;

/**
 * The overlay of a channel page: it holds the page's overlay stub and the callback that loads
 * the channels again.
 */
public class NewsListHolder {

    public interface RetryCallback {
        void onRetry();
    }

    public interface OnReloadListener extends RetryCallback {
        void onReload();

        @Override
        default void onRetry() {
            onReload();
        }
    }

    private ViewStub stub;
    private Fragment fragment;
    private RetryCallback callback;

    public NewsListHolder(ViewStub stub, Fragment fragment, RetryCallback callback) {
        this.stub = stub;
        this.fragment = fragment;
        this.callback = callback;
    }

    public void release() {
        stub = null;
        fragment = null;
        callback = null;
    }

    public void onDestroy() {
        release();
    }
}
