/*
 * Groups a list of ArticleBean entries under a date_str label. The date is kept as a plain string
 * and is never parsed here.
 */
package com.selrovel.daily.news.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class RecommendGroupBean {
    private List<ArticleBean> article_list;
    private String date_str;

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
