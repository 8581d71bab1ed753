/*
 * Singleton that sends analytics events for the news detail page. Every public method goes through
 * the private builder. The builder sets the event name, alias and fixed page type, and when an
 * article is known it fills the object, channel and column fields from it. Tracking methods call
 * build().send() at once. createAnalyticsBuilder, createPageStayAnalytics and
 * buildCommentAnalytics instead return an unsent builder or Analytics. Several methods only
 * forward to another that sends the same event. A null draft or article still sends the event,
 * without article fields.
 */
package com.selrovel.zjxw.detail.utils;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.RelatedNewsBean;

import com.selrovel.core.utils.DensityUtils;

/**
 * 详情页埋点: each event names the article (id, mlf id, title, channel, column) on the detail page.
 */
public class DetailAnalyticsHelper {
    private static final String PAGE_TYPE = "新闻详情页";
    /**
     * Created eagerly; getInstance and get both return this one object.
     */
    private static final DetailAnalyticsHelper INSTANCE = new DetailAnalyticsHelper();

    private DetailAnalyticsHelper() {
    }

    public static DetailAnalyticsHelper getInstance() {
        return INSTANCE;
    }

    public static DetailAnalyticsHelper get() {
        return INSTANCE;
    }

    private Analytics.AnalyticsBuilder builder(ArticleBean article, String eventName, String alias, boolean isDuration) {
        // The alias goes in both as the constructor's second argument and through setEventAlias.
        // isDuration is true only for the page-stay builders below.
        Analytics.AnalyticsBuilder builder = new Analytics.AnalyticsBuilder(DensityUtils.getContext(), alias, PAGE_TYPE, isDuration)
                .setEventName(eventName)
                .setEventAlias(alias)
                .setPageType(PAGE_TYPE);
        // With a null article every object field is skipped, so the event carries only the name,
        // alias and page type.
        if (article != null) {
            builder.setObjectId(article.getMlf_id())
                    .setObjectName(article.getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setSelfObjectId(article.getId())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .setColumnId(article.getColumn_id())
                    .setColumnName(article.getColumn_name());
        }
        return builder;
    }

    private static ArticleBean article(DraftDetailBean draft) {
        // Unwraps a draft and tolerates null, so each DraftDetailBean overload can pass a missing
        // draft straight to builder.
        return draft == null ? null : draft.getArticle();
    }

    private void send(ArticleBean article, String eventName, String alias) {
        builder(article, eventName, alias, false).build().send();
    }

    public void trackEvent(DraftDetailBean draft, String eventName, String eventCode, String alias, String action) {
        // On top of the common fields, eventCode becomes the service id and action the action.
        builder(article(draft), eventName, alias, false).setServiceId(eventCode).setAction(action).build().send();
    }

    public Analytics.AnalyticsBuilder createAnalyticsBuilder(DraftDetailBean draft) {
        // Returned before build(), so the caller can set more fields before building and sending.
        return builder(article(draft), "页面停留时长", "PageStay", true);
    }

    public Analytics createPageStayAnalytics(ArticleBean article) {
        return builder(article, "页面停留时长", "PageStay", true).build();
    }

    public Analytics buildCommentAnalytics(ArticleBean article, boolean live) {
        // live picks the page type: true gives the live detail page type, false the default news
        // detail type.
        return buildCommentAnalytics(article, live ? "直播详情页" : PAGE_TYPE);
    }

    public Analytics buildCommentAnalytics(ArticleBean article, String pageType) {
        // setPageType here replaces the PAGE_TYPE that builder already set.
        return builder(article, "评论发表成功", "Comment", false).setPageType(pageType).build();
    }

    public void trackArticleClick(ArticleBean article) {
        send(article, "新闻列表点击", "AppContentClick");
    }

    public void onArticleClick(ArticleBean article) {
        trackArticleClick(article);
    }

    public void clickRelatedNews(RelatedNewsBean news, DraftDetailBean draft) {
        // A null news item still sends the event, with a null target id.
        builder(article(draft), "点击相关新闻", "RelatedContentClick", false)
                .setTargetId(news == null ? null : news.getId())
                .build().send();
    }

    public void trackCommentClick(DraftDetailBean draft) {
        send(article(draft), "点击评论输入框", "Comment");
    }

    public void trackCommentClick(CommentBean comment, DraftDetailBean draft) {
        // Forwards to the draft-only overload, so both overloads send the same event.
        trackCommentClick(draft);
    }

    public void trackComment(DraftDetailBean draft) {
        send(article(draft), "点击评论", "Comment");
    }

    public void trackCollect(DraftDetailBean draft) {
        ArticleBean article = article(draft);
        // The name follows isFollowed at call time: a followed article sends the cancel-collect
        // name, and an unfollowed or null article sends the collect name.
        send(article, article != null && article.isFollowed() ? "取消收藏" : "收藏", "Collect");
    }

    public void trackCollectClick(ArticleBean article) {
        send(article, article != null && article.isFollowed() ? "取消收藏" : "收藏", "Collect");
    }

    public void trackShareFavorite(DraftDetailBean draft) {
        // Sends the same Collect event as trackCollect.
        trackCollect(draft);
    }

    public void trackPrise(DraftDetailBean draft) {
        send(article(draft), "点赞", "Like");
    }

    public void trackLike(DraftDetailBean draft) {
        trackPrise(draft);
    }

    public void trackShareClick(DraftDetailBean draft) {
        send(article(draft), "点击分享", "Share");
    }

    public void trackShare(DraftDetailBean draft) {
        trackShareClick(draft);
    }

    public void trackShareMenu(DraftDetailBean draft) {
        send(article(draft), "点击更多", "More");
    }

    public void trackCopyLink(DraftDetailBean draft) {
        trackCopyLink(article(draft));
    }

    public void trackCopyLink(ArticleBean article) {
        send(article, "复制链接", "CopyLink");
    }

    public void trackBack(DraftDetailBean draft) {
        send(article(draft), "点击返回", "Back");
    }

    public void trackBackClick(DraftDetailBean draft) {
        trackBack(draft);
    }

    public void trackClose(DraftDetailBean draft) {
        send(article(draft), "点击关闭", "Close");
    }

    public void trackDetailExit(DraftDetailBean draft) {
        send(article(draft), "离开详情页", "PageLeave");
    }
}
