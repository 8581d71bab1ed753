/*
 * One page of ArticleBean elements plus a has_more flag, all as public fields.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

public class MySubscriptionResponse implements UnusedMarker {
    public boolean has_more;
    public List<ArticleBean> elements;
}
