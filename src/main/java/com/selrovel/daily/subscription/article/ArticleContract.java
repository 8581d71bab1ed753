/*
 * Defines the article list roles: a presenter that loads articles and can show detail data, a
 * model supplying both a Flowable loader and a callback request, and a view that displays an
 * ArticleResponse.
 */
package com.selrovel.daily.subscription.article;

import cn.torvavel.news.biz.core.data.model.ArticleResponse;
import cn.torvavel.news.biz.core.model.DetailResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.daily.subscription.base.DataLoader;
import com.selrovel.daily.subscription.base.LoadView;
import com.selrovel.daily.subscription.base.Presenter;

public interface ArticleContract {
    interface ArticlePresenter extends Presenter {
        /**
         * Lets detail data be shown through the same showArticles path as a normal load.
         */
        void convertDetail(DetailResponse.DataBean data);

        /**
         * The result arrives through the callback rather than through the view.
         */
        void requestDetail(long id, int type, LoadCallback<DetailResponse.DataBean> callback);
    }

    interface ArticleModel extends DataLoader<ArticleResponse> {

        /**
         * Returns a request object that the caller runs with exe, reporting through the given
         * callback.
         */
        CompatRequest<ArticleResponse.DataBean> createRequest(LoadCallback callback);

    }

    interface ArticleView extends LoadView<ArticlePresenter> {
        void showArticles(ArticleResponse response);

    }
}
