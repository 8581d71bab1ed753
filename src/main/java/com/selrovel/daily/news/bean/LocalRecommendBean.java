/*
 * Wraps a public, mutable list of ArticleBean entries and has no accessors.
 */
package com.selrovel.daily.news.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class LocalRecommendBean {
    public List<ArticleBean> article_list;
}
