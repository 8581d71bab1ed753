/*
 * Loads the article list through the model and hands it to the view, clearing each article's
 * hidden-title flag first. execute subscribes to model.load and routes the response or error to
 * the view, keeping the subscription in a CompositeDisposable that release disposes. convertDetail
 * repackages detail data as an ArticleResponse so it reuses showArticles, and requestDetail
 * delegates to a model request that reports through a callback.
 */
package com.selrovel.daily.subscription.article;

import cn.torvavel.news.biz.core.data.model.ArticleResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.DetailResponse;
import cn.torvavel.news.biz.core.model.SubscriptionArticleBean;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.daily.subscription.article.ArticleContract.ArticleModel;
import com.selrovel.daily.subscription.article.ArticleContract.ArticlePresenter;
import com.selrovel.daily.subscription.article.ArticleContract.ArticleView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 文章列表逻辑处理实现类
 */
public class ArticlePresenterImpl implements ArticlePresenter {

    private ArticleView view;
    private ArticleModel model;
    private CompositeDisposable disposables;

    public ArticlePresenterImpl(ArticleView view, ArticleModel model) {
        this.view = view;
        // Hands this presenter to the view before the model and disposables are set.
        view.onResult(this);
        this.model = model;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Only a flag of exactly 1 changes: flags [1, 0, 2] become [0, 0, 2].
     */
    private void resetTitleHidden(List<SubscriptionArticleBean> data) {
        if (data == null) return;
        for (ArticleBean article : data) {
            if (article.getList_title_hiddened() == 1) {
                article.setList_title_hiddened(0);
            }
        }
    }

    @Override
    public void release() {
        disposables.dispose();
    }

    @Override
    public void execute(Object... args) {
        view.showLoading();
        // No scheduler is applied here, so callbacks run on whatever thread load emits on.
        Disposable disposable = model.load("")
                .subscribe(new Consumer<ArticleResponse>() {
                    @Override
                    public void accept(@NonNull ArticleResponse response) throws Exception {
                        // Both element lists are checked separately because either can be absent
                        // in a response.
                        if (response != null && response.data != null && response.data.elements != null) {
                            resetTitleHidden(response.data.elements);
                        }
                        if (response != null && response.data != null && response.data.top_article_list != null) {
                            resetTitleHidden(response.data.top_article_list);
                        }
                        view.showArticles(response);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The loading state is cleared before the error is shown, so the error
                        // view is not covered.
                        view.hideLoading();
                        view.showError(throwable);
                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void convertDetail(DetailResponse.DataBean data) {
        ArticleResponse response = new ArticleResponse();
        ArticleResponse.DataBean dataBean = new ArticleResponse.DataBean();
        response.data = dataBean;
        dataBean.elements = data.elements;
        // Unlike execute, title-hidden flags are passed through unchanged here.
        response.data.top_article_list = data.top_article_list;
        view.showArticles(response);
    }

    @Override
    public void requestDetail(long columnId, int pos, LoadCallback<DetailResponse.DataBean> callback) {
        // columnId and pos are passed positionally to exe; the result reaches the caller's
        // callback.
        model.createRequest(callback)
                .exe(columnId, pos);
    }
}
