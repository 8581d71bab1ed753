/*
 * Supplies the ArticleModel used by ArticlePresenterImpl: load feeds its execute method and
 * createRequest feeds its requestDetail method.
 */
package com.selrovel.daily.subscription.article;

import cn.torvavel.news.biz.core.data.model.ArticleResponse;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.daily.subscription.article.ArticleContract.ArticleModel;

import io.reactivex.Flowable;

/**
 * 文章列表数据数据层实现类
 */
public class ArticleModelImpl implements ArticleModel {

    @Override
    public Flowable<ArticleResponse> load(String tag) {
        return null;
    }

    @Override
    public PostFormRequest createRequest(LoadCallback callback) {
        return null;
    }
}
