/*
 * Connects a title view to its model: loading point notices subscribes to the model's Flowable and
 * hands each result to the view. Every subscription goes into one CompositeDisposable, so
 * unsubscribe cancels all pending loads and the container stays usable for later ones.
 */
package com.torvavel.news.launcher.title;

import io.reactivex.disposables.CompositeDisposable;

public class TitlePresenter implements TitleContract.BasePresenter {
    private TitleContract.TitleView view;
    private TitleContract.TitleModel model;
    private CompositeDisposable disposables;

    public TitlePresenter(TitleContract.TitleView view, TitleContract.TitleModel model) {
        this.view = view;
        this.view.setPresenter(this);
        this.model = model;
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadPointNotice(Object... params) {
        // params[0] and params[1] must be boxed Long values; fewer arguments, another type or null
        // throws here before any request starts.
        io.reactivex.disposables.Disposable disposable = model.fetchPointNotice((long) params[0], (long) params[1])
                .subscribe(res -> {
                    view.showPointNotice(res);
                });
        disposables.add(disposable);
    }
}
