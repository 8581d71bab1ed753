/*
 * Carries one ArticleBean in its article field, with a plain getter and setter and no other state.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;
import java.io.Serializable;

public class DraftDetailBean implements Serializable {
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }
}
