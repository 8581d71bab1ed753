/*
 * Turns a subscription toggle into one model request and reports the outcome to the view. The
 * request is tagged with the presenter, so release can cancel every request it still has in
 * flight.
 */
package com.selrovel.daily.subscription.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

public class SubscribePresenterImpl implements ColumnSubscribeContract.SubscribePresenter {
    private ColumnSubscribeContract.ColumnModel model;
    private ColumnSubscribeContract.SubscribeView view;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public SubscribePresenterImpl(ColumnSubscribeContract.SubscribeView view, ColumnSubscribeContract.ColumnModel model) {
        this.view = view;
        this.model = model;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void release() {
        // This only finds requests because toggleSubscription tags each request with setTag(this)
        // before running it.
        RequestManager.getInstance().cancel(this);
    }

    @Override
    public void toggleSubscription(ColumnResponse.DataBean.ColumnBean column) {
        // exe sends the column id and its subscribed flag as they are now, so the caller sets the
        // flag to the wanted state first; the error branch inverts it back.
        model.subscribe(new EmptyLoadCallback<ColumnResponse.DataBean.ColumnBean>() {
            @Override
            public void onSuccess(ColumnResponse.DataBean.ColumnBean bean) {
                // Reports the column that was passed in, not the returned bean, so the view sees
                // the same object it already holds.
                view.onSubscribeSuccess(column);
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                // roll back the local state before reporting the failure
                column.subscribed = !column.subscribed;
                view.onSubscribeError(column, msg);
            }
        }).setTag(this).exe(column.id, column.subscribed);
    }
}
