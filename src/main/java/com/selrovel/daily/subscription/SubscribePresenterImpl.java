/*
 * Connects the subscription view to its model with RxJava, running each request on the io
 * scheduler and delivering results on the Android main thread. Each public call shows a loading
 * state, subscribes to a model Flowable and routes success or failure to matching view callbacks.
 * Every subscription is stored in one CompositeDisposable, so onDestroy cancels all requests still
 * in flight and no view callback fires afterwards.
 */
package com.selrovel.daily.subscription;

import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;

import com.selrovel.daily.sail_list.SubscribeException;
import com.selrovel.daily.subscription.SubscribeContract.SubscribeModel;
import com.selrovel.daily.subscription.SubscribeContract.SubscribePresenter;
import com.selrovel.daily.subscription.SubscribeContract.SubscribeView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SubscribePresenterImpl implements SubscribePresenter {

    private SubscribeView view;
    private SubscribeModel model;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public SubscribePresenterImpl(SubscribeView view, SubscribeModel model) {
        this.view = view;
        this.model = model;
        // Registers this presenter with the view so the view's user actions can call back into it.
        view.setPresenter(this);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // After dispose, the CompositeDisposable disposes anything added later, so requests
        // started after this are cancelled at once.
        disposables.dispose();
    }

    @Override
    public void subscribe(final int type, final int position, int columnId, boolean isSubscribe) {
        Disposable disposable = model.requestSubscribe(position, columnId, isSubscribe)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.onSubscribeSuccess(type, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The model's error path wraps failures in SubscribeException with the row
                        // position, which this cast relies on.
                        view.onSubscribeError(type, (SubscribeException) throwable);
                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void refresh(String url, int lastPos) {
        // Shown before subscribing; the success path hides it before showing data.
        view.showRefreshLoading();

        Disposable disposable = model.requestFirstPage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscriptionResponse>() {
                    @Override
                    public void accept(SubscriptionResponse response) throws Exception {
                        // Hiding the spinner before binding data keeps the refresh indicator from
                        // covering the new list.
                        view.hideRefreshLoading();
                        view.showSubscriptionData(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRefreshError(throwable);
                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void loadMore(String url) {
        view.showLoadMoreLoading();

        Disposable disposable = model.requestFirstPage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscriptionResponse>() {
                    @Override
                    public void accept(SubscriptionResponse response) throws Exception {
                        // Mirrors refresh but drives the load-more indicator and load-more error
                        // callback instead.
                        view.hideLoadMoreLoading();
                        view.showSubscriptionData(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadMoreError(throwable);
                    }
                });

        disposables.add(disposable);
    }

}
