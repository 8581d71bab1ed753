/*
 * Presenter that connects a SearchView to a SearchModel for loading the rank list. Each load runs
 * the model's Observable on the io scheduler and delivers the result or the error to the view on
 * the main thread. Every subscription is kept in one CompositeDisposable, so detach cancels all of
 * them at once.
 */
package com.selrovel.daily.sail_list.search;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RankPresenterImpl implements SearchContract.SearchPresenter {

    private SearchContract.SearchView view;
    private SearchContract.SearchModel model;
    private CompositeDisposable disposables;

    public RankPresenterImpl(SearchContract.SearchView view, SearchContract.SearchModel model) {
        this.view = view;
        this.model = model;
        // The presenter registers itself with the view as soon as it is built, so the view can
        // call back into it.
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void detach() {
        // After dispose, a CompositeDisposable disposes anything added later, so a loadRankList
        // call after detach is cancelled at once.
        disposables.dispose();
    }

    /**
     * 加载排行榜
     */
    @Override
    public void loadRankList(RankParams params) {
        // The view is prepared before the request starts, and the model is only asked for data
        // after that.
        view.initLoadView();
        Disposable rankBiz = model.requestRank(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankResponse>() {
                    @Override
                    public void accept(RankResponse rankResponse) throws Exception {
                        view.showLoading();
                        view.showRankList(rankResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        view.showError(error);
                    }
                });
        // The subscription is tracked so that detach can stop delivery to a view that has gone
        // away.
        disposables.add(rankBiz);
    }


}
