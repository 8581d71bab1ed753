/*
 * Groups the callback interfaces that detail screens implement to report article, draft, live and
 * tracking events. Some methods only notify. Others return an Analytics object or builder for the
 * caller to send. Only signatures are declared, so behaviour depends wholly on each
 * implementation.
 */
package com.selrovel.zjxw.detail.analytics;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.RelatedNewsBean;
import cn.torvavel.news.biz.core.model.RelatedSubjectsBean;
import cn.torvavel.news.biz.core.model.SpecialGroupBean;

public interface DetailActionContract {

    /**
     * Article lifecycle and interaction events: load, show, draft save, special-group clicks,
     * comment replies, and video start and end. buildArticleAnalytics hands back an Analytics
     * object rather than sending it.
     */
    interface ArticleEventCallbacks {
        void onArticleLoaded(ArticleBean article);

        void onArticleShown(ArticleBean article);

        void onDraftSaved(DraftDetailBean draft);

        Analytics buildArticleAnalytics(ArticleBean article);

        void onSpecialGroupClick(ArticleBean article, SpecialGroupBean specialGroup);

        void onCommentReply(CommentBean comment, DraftDetailBean draft);

        void onVideoStart(ArticleBean article);

        void onVideoEnd(ArticleBean article);
    }

    /**
     * A single-method interface, so it can be supplied as a lambda; the boolean is passed through
     * to the implementation unchanged.
     */
    interface AnalyticsFactory {
        Analytics buildAnalytics(ArticleBean article, boolean includeLiveComponent);
    }

    /**
     * Each method receives the whole DraftDetailBean for a state change of the detail page, plus a
     * related-news click that also carries the clicked item.
     */
    interface DetailStateCallbacks {
        void onDetailShow(DraftDetailBean detail);

        void onDetailBind(DraftDetailBean detail);

        void onDetailRefresh(DraftDetailBean detail);

        void onDetailError(DraftDetailBean detail);

        void onDetailEmpty(DraftDetailBean detail);

        void onRelatedNewsClick(RelatedNewsBean news, DraftDetailBean detail);

        void onDetailHidden(DraftDetailBean detail);
    }

    /**
     * Live-detail events. createLiveAnalyticsBuilder returns an unfinished builder, leaving it to
     * the caller to add fields and build.
     */
    interface LiveCallbacks {
        void onLiveStart(DraftDetailBean detail);

        void onLiveEnd(DraftDetailBean detail);

        void onLiveUpdate(DraftDetailBean detail);

        void onLiveShare(DraftDetailBean detail);

        void onLiveComment(DraftDetailBean detail);

        void onLiveBind(DraftDetailBean detail);

        void onLiveRefresh(DraftDetailBean detail);

        void onLiveError(DraftDetailBean detail);

        void onLiveEmpty(DraftDetailBean detail);

        Analytics.AnalyticsBuilder createLiveAnalyticsBuilder(DraftDetailBean detail);

        void onRelatedSubjectsShown(DraftDetailBean detail, RelatedSubjectsBean subjectsBean);

        void onLiveHidden(DraftDetailBean detail);

        void onLiveRelatedClick(DraftDetailBean detail, RelatedNewsBean newsBean);

        /**
         * Both pos and position are separate string parameters; implementations decide how each is
         * used.
         */
        void trackLiveEvent(DraftDetailBean detail, String action, String label, String pos, String position);
    }

    /**
     * Share and collect take channel id, channel name and video id. Play and expose take page
     * path, video id and error code. buildPlayAnalytics takes the same arguments as trackPlay but
     * returns the Analytics instead of sending it.
     */
    interface ArticleTrackingCallbacks {
        void trackShare(ArticleBean article, String channelId, String channelName, String videoId);

        void trackComment(ArticleBean article);

        void trackPraise(ArticleBean article);

        void trackCollect(ArticleBean article, String channelId, String channelName, String videoId);

        void trackImpression(ArticleBean article);

        void trackPlay(ArticleBean article, String pagePath, String videoId, String errCode);

        void trackExpose(ArticleBean article, String pagePath, String videoId, String errCode);

        Analytics buildPlayAnalytics(ArticleBean article, String pagePath, String videoId, String errCode);
    }

    /**
     * Every method here receives the full DraftDetailBean, so implementations read whatever fields
     * they need from it.
     */
    interface DraftDetailCallbacks {
        void onDetailLoaded(DraftDetailBean detailBean);

        void onCollectChanged(DraftDetailBean detailBean);

        void onShareDone(DraftDetailBean detailBean);

        void onLoginResult(DraftDetailBean detailBean);

        void onRefresh(DraftDetailBean detailBean);

        void onFontSizeChanged(DraftDetailBean detailBean);
    }
}
