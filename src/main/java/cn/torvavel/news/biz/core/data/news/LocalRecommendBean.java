/*
 * Exposes one public article_list field, which is null after the no-argument constructor.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class LocalRecommendBean {
    public List<ArticleBean> article_list;

    public LocalRecommendBean(){}
}
