/*
 * Coordinates the subscription detail screen: each request goes through the model's postSubscribe
 * Flowable, and the outcome is pushed to the view. execute posts with the view's LoadViewHolder
 * and the caller's params. loadDetail posts with no holder and only the id, then shows the detail
 * and reports the subscription. Every subscription is collected in one CompositeDisposable, which
 * release disposes after the superclass release.
 */
package com.selrovel.daily.subscription.detail;

import cn.torvavel.news.biz.core.model.DetailResponse;

import com.selrovel.daily.subscription.column.SubscribePresenterImpl;

import io.reactivex.functions.Consumer;

public class SubscriptionDetailPresenter extends SubscribePresenterImpl implements SubscriptionDetailContract.DetailPresenter {
    private SubscriptionDetailContract.DetailModel detailModel;
    private SubscriptionDetailContract.DetailView detailView;
    /**
     * After release disposes this, RxJava disposes anything added to it immediately, so results of
     * a later execute or loadDetail never reach the view.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public SubscriptionDetailPresenter(SubscriptionDetailContract.DetailView view, SubscriptionDetailContract.DetailModel model) {
        super(view, model);
        this.detailView = view;
        // Hands this presenter to the view before detailModel and compositeDisposable are set, so the
        // view must not start a load from inside onResult.
        view.onResult(this);
        this.detailModel = model;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void release() {
        super.release();
        compositeDisposable.dispose();
    }

    @Override
    public void execute(Object... params) {
        detailView.hideLoading();
        io.reactivex.disposables.Disposable disposable = detailModel.postSubscribe(detailView.getLoadView(), params).subscribe(new Consumer<DetailResponse>() {
            @Override
            public void accept(DetailResponse result) throws Exception {
                // Codes 200 and 50604 both count as success; any other code, for example 500, has
                // its message and code wrapped in an RxException and passed to showError.
                if (result.code == 200 || result.code == 50604) {
                    detailView.showDetail(result);
                    detailView.showLoading();
                } else {
                    detailView.showError(new RxException(result.message, result.code));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                detailView.showError(throwable);
                detailView.showLoading();
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadDetail(String id) {
        // Passes a null holder and the id as the only param; any emitted response goes to
        // showDetail and then onSubscribed.
        io.reactivex.disposables.Disposable disposable = detailModel.postSubscribe(null, id).subscribe(new Consumer<DetailResponse>() {
            @Override
            public void accept(DetailResponse detailResponse) throws Exception {
                detailView.showDetail(detailResponse);
                detailView.onSubscribed();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                detailView.showError(throwable);
            }
        });
        compositeDisposable.add(disposable);
    }
}
