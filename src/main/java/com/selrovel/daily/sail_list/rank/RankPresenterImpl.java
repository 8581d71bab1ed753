/*
 * Runs rank requests for a view: the repository's observable is subscribed on the io scheduler and
 * observed on the Android main thread. Success hides loading and then shows the response, while
 * failure only calls showError, leaving the retry UI to the view. Every request's disposable is
 * collected in one composite, so dispose cancels all of them. The constructor registers itself
 * with the view.
 */
package com.selrovel.daily.sail_list.rank;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 榜单契约实体
 */
public class RankPresenterImpl implements RankContract.RankPresenter {
  private RankContract.RankView view;
  private CompositeDisposable disposables;
  private RankContract.RankDataSource repository;

  public RankPresenterImpl(RankContract.RankView view, RankContract.RankDataSource repository) {
    this.view = view;
    this.repository = repository;
    // Hands this presenter to the view during construction, before the composite below is created.
    this.view.setPresenter(this);
    disposables = new CompositeDisposable();
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

  @Override
  public void loadRank(RankParams params) {
    // Called before subscribing so the view's load holder exists by the time a result or error
    // comes back.
    view.showLoading();
    Disposable disposable = repository.fetchRank(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<RankResponse>() {
              @Override
              public void accept(RankResponse response) throws Exception {
                view.hideLoading();
                view.showRank(response);
              }
            }
        , new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            view.showError(throwable);
          }
        });
    // Once dispose has run, RxJava's CompositeDisposable disposes any later addition straight
    // away, so new loads after that are cancelled.
    disposables.add(disposable);
  }
}
