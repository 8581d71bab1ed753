/*
 * Holds one page of subscribed articles, and has_more tells whether another page can be requested.
 */
package cn.torvavel.android.sail.list.model;

import cn.torvavel.news.biz.core.k.i;
import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

/**
 * 我的订阅响应实体
 */
public class MySubscriptionResponse implements i {
    public boolean has_more;
    public List<ArticleBean> elements;
}
