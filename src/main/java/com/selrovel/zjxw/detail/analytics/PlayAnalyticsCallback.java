package com.selrovel.zjxw.detail.analytics;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.daily.list.callback.VideoPlayerAnalyticsListener;

/**
 * The detail screens' player analytics: the same events the list players send for the article.
 */
public class PlayAnalyticsCallback extends VideoPlayerAnalyticsListener {

    public PlayAnalyticsCallback(ArticleBean article) {
        super(article);
    }
}
