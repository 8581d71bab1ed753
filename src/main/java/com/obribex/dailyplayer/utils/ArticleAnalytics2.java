/*
 * Sends one play-tracking event for an article shown in the video player. The two short entry
 * points pass null for the optional arguments and both end up in trackArticlePlayFull. That method
 * fills in defaults and builds the event through Analytics, with session data appended before it
 * is sent.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;

/**
 * 视频播放页数据埋点工具类
 */
public class ArticleAnalytics2 {
    public static void trackArticlePlay(Context context, String source, Object article) {
        trackArticlePlayFull(context, source, article, null, null, null);
    }

    public static void trackArticlePlayWithSource(Context context, String source, Object article, String from) {
        trackArticlePlayFull(context, source, article, from, null, null);
    }

    /**
     * Null or empty page and documentType fall back to the defaults below, while a null from is
     * passed to setJumpIn unchanged.
     */
    public static void trackArticlePlayFull(Context context, String source, Object article, String from, String page, String documentType) {
        if (TextUtils.isEmpty(page)) {
            page = "竖屏全屏播放页";
        }
        if (TextUtils.isEmpty(documentType)) {
            documentType = "C21";
        }
        // Any article that is not an ArticleBean, including null, sends nothing.
        if (article instanceof ArticleBean) {
            ArticleBean news = (ArticleBean) article;
            String title = news.getDoc_title();
            // The list title is used when the document title is null or empty, and that fallback
            // may itself be empty.
            if (TextUtils.isEmpty(title)) {
                title = news.getList_title();
            }
            Analytics.create(context, source, page, false)
                    .setFId(news.getId() + "")
                    .setContentId(news.getId() + "")
                    .setContentTitle(title)
                    .setContentUrl(news.getUrl())
                    .setChannelId(news.getChannel_id())
                    .setChannelName(news.getChannel_name())
                    .setAuthor(news.getAuthor())
                    .setDocumentType(documentType)
                    .setJumpIn(from)
                    .appendSession()
                    .send();
        }
    }

}
