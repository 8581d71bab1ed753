/*
 * Lets a caller fill a given ViewGroup with views for one ArticleBean.
 */
package cn.torvavel.news.biz.core.callback;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

public interface ArticleViewCallback {
    void bindArticle(ViewGroup container, ArticleBean itemData);
}
