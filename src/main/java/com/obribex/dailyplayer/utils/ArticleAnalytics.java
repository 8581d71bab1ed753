/*
 * Sends analytics events for article actions: a copy-link click, a share click, and a general
 * article event whose page id, page name and event alias come from the caller. Each method fills
 * an Analytics builder from an ArticleBean or from fixed values and sends it at once. No state is
 * kept between calls.
 */
package com.obribex.dailyplayer.utils;

import android.view.View;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.utils.DensityUtils;

public class ArticleAnalytics {

    /**
     * When the article has a recommend widget, the name, url and id are taken from the widget.
     * Otherwise they come from the article, and the recommend-content fields are sent as empty
     * strings. The self object id and mlf id always come from the article itself, even when there
     * is a widget.
     */
    public static void trackCopyLink(View view, ArticleBean articleBean) {
        String channelId = articleBean.getChannel_id();
        String channelName = articleBean.getChannel_name();
        String name = articleBean.getList_title();
        String url = articleBean.getUrl();
        String id = articleBean.getId();

        if (articleBean.getRecommend_widget() != null) {
            name = articleBean.getRecommend_widget().getTitle();
            url = articleBean.getRecommend_widget().getShare_url();
            id = String.valueOf(articleBean.getRecommend_widget().getId());
        }

        // The view is used only for its Context, so it must not be null.
        Analytics.create(view.getContext(), "A0030", "竖屏全屏播放页", false)
                .setEventName("点击复制链接")
                .setSelfObjectId(articleBean.getId())
                .setMlfId(articleBean.getMlf_id())
                .setObjectId(articleBean.getMlf_id())
                .setObjectShortName(name)
                .setLinkUrl(url)
                .setChannelClassId(channelId)
                .setChannelClassName(channelName)
                .setRecommendContentId(articleBean.getRecommend_widget() == null ? "" : id)
                .setRecommendContentName(articleBean.getRecommend_widget() == null ? "" : name)
                .setObjectTypeCode("C01")
                .build().send();

    }

    /**
     * Uses the application-wide context from DensityUtils, so it can be called without any view.
     */
    public static void trackShareClick() {
        new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800018", "AppTabClick", false)
                .setEventName("点击分享")
                .setPageType("新闻详情页")
                .setElementName("分享")
                .build().send();
    }

    /**
     * The pageType argument is sent as the operation type, while the page type field is always the
     * fixed detail-page value. The `"" +` concatenation turns the column id into a String whatever
     * its declared type.
     */
    public static void trackArticleEvent(ArticleBean articleBean, String eventAlias, String pageId, String pageName, String pageType) {
        new Analytics.AnalyticsBuilder(DensityUtils.getApp(), pageId, pageName, false)
                .setEventName(eventAlias)
                .setObjectType(ObjectType.C90)
                .setChannelClassId(articleBean.getChannel_id())
                .setChannelClassName(articleBean.getChannel_name())
                .setColumnName(articleBean.getColumn_name())
                .setColumnId("" + articleBean.getColumn_id())
                .setChannelName(articleBean.getChannel_name())
                .setChannelId(articleBean.getChannel_id())
                .setColumnId("" + articleBean.getColumn_id())
                .setColumnName(articleBean.getColumn_name())
                .setUrl(articleBean.getUrl())
                .setPageType("新闻详情页")
                .setOperationType(pageType)
                .build().send();
    }

}
