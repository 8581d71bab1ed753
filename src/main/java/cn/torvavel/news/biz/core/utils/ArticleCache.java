/*
 * Holds one article list in a static field for any caller to read or replace; it stays null until
 * setArticles runs, and getArticles returns the same list object that was stored.
 */
package cn.torvavel.news.biz.core.utils;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class ArticleCache {
    private ArticleCache() {
    }

    private static final ArticleCache instance = new ArticleCache();

    private static List<ArticleBean> articles;

    public static ArticleCache getInstance() {
        return instance;
    }

    public static List<ArticleBean> getArticles() {
        return articles;
    }

    public static void setArticles(List<ArticleBean> articles) {
        ArticleCache.articles = articles;
    }
}
