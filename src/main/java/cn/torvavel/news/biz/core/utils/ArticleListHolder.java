/*
 * Process-wide eager singleton that holds three article lists, so one screen can hand lists to
 * another. Callers store and read the list references exactly as given, with no copying and no
 * locking, so every holder of a list sees changes made to it.
 */
package cn.torvavel.news.biz.core.utils;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class ArticleListHolder {

    private List<ArticleBean> articles;
    private List<ArticleBean> cachedArticles;
    private List<ArticleBean> extraArticles;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ArticleListHolder INSTANCE = new ArticleListHolder();

    private ArticleListHolder() {
    }

    public static ArticleListHolder getInstance() {
        return INSTANCE;
    }

    public List<ArticleBean> getExtraArticles() {
        return extraArticles;
    }

    public List<ArticleBean> getCachedArticles() {
        return cachedArticles;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setExtraArticles(List<ArticleBean> extraArticles) {
        this.extraArticles = extraArticles;
    }

    public void setCachedArticles(List<ArticleBean> cachedArticles) {
        this.cachedArticles = cachedArticles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }
}
