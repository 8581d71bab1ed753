/*
 * Pairs a date string with the list of articles under it; RecommendTagResponse holds a list of
 * these groups.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class RecommendGroupBean {

    /**
     * Kept as plain text; nothing here parses it.
     */
    private String date_str;

    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

}
