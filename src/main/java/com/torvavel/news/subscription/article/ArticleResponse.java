/*
 * Models an article-list reply with code, message and a DataBean. ArticleAdapter.replaceElements
 * reads DataBean.elements, while the top-article list and flags are carried alongside.
 */
package com.torvavel.news.subscription.article;

import cn.torvavel.news.biz.core.model.SubscriptionArticleBean;

import java.util.List;

/**
 * ArticleResponse.java
 */
public class ArticleResponse {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<SubscriptionArticleBean> top_article_list;
        public boolean has_more;
        public boolean video_list_play;
        public List<SubscriptionArticleBean> elements;
    }
}
