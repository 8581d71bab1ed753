/*
 * Presenter that runs data source requests on the io scheduler, switches back to the Android main
 * thread and forwards each result or error to the view. Every subscription goes into one
 * CompositeDisposable, so unsubscribe cancels all requests still running. loadSailList and
 * loadMore differ only in the count passed and in using the loading or the refresh indicator.
 */
package com.selrovel.daily.sail_list;

import cn.torvavel.news.biz.core.data.model.SailListResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SailListPresenter implements SailListContract.SailListPresenterContract {

    private SailListContract.SailListDataSource dataSource;
    private SailListContract.View2 view;
    private CompositeDisposable disposables;

    public SailListPresenter(SailListContract.View2 view, SailListContract.SailListDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        // The presenter hands itself to the view here, so the view holds it before any load is
        // started.
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // After dispose, a CompositeDisposable disposes anything later added to it at once. Any
        // call made after unsubscribe therefore starts a request whose result never reaches the
        // view.
        disposables.dispose();
    }

    @Override
    public void subscribe(final int index, final int position, final int columnId, boolean doSub) {
        Disposable disposable = dataSource.subscribe(position, columnId, doSub)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.onSubscribeSuccess(index, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The cast relies on the data source failing with SubscribeException,
                        // which SailListRemoteSource does on request errors; its position lets the
                        // view find the item.
                        view.onSubscribeError(index, (SubscribeException) throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadSailList(boolean reset, String channelId) {
        view.showLoading();
        // A count of 0 marks the first page, which lets the remote source start from cached
        // articles.
        Disposable disposable = dataSource.fetchSailList(reset, channelId, 0)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SailListResponse>() {
                    @Override
                    public void accept(SailListResponse sailListResponse) throws Exception {
                        // Loading is hidden only on success; on failure, hiding it is left to the
                        // view's onLoadError.
                        view.hideLoading();
                        view.showSailList(sailListResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadMore(boolean reset, String channelId, int count) {
        view.showRefresh();
        Disposable disposable = dataSource.fetchSailList(reset, channelId, count)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SailListResponse>() {
                    @Override
                    public void accept(SailListResponse sailListResponse) throws Exception {
                        view.hideRefresh();
                        view.showSailList(sailListResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRefreshError(throwable);
                    }
                });
        disposables.add(disposable);
    }
}
