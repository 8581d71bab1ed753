/*
 * Declares the callbacks through which comment views hand user actions and analytics building to
 * their host. ArticleActionListener has one method per action on an ArticleBean, and share,
 * report, submit and expose also get field, action and type or page strings.
 * ArticleAnalyticsCallback builds analytics for an article and is told whether a page is starting.
 */
package cn.com.zenrinix.comment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;

/**
 * 评论相关回调接口
 */
public interface CommentActionCallbacks {

    interface ArticleActionListener {
        void onCommentReply(ArticleBean bean);

        void onCommentLike(ArticleBean bean);

        void onCommentDelete(ArticleBean bean);

        void onCommentShare(ArticleBean bean, String entField, String tagAction, String type);

        void onCommentReport(ArticleBean bean, String entField, String tagAction, String type);

        void onCommentSubmit(ArticleBean bean, String entField, String tagAction, String type);

        Analytics buildCommentAnalytics(ArticleBean bean, String entField, String tagAction, String pageName);

        void onCommentExpose(ArticleBean bean, String entField, String tagAction, String pageName);
    }

    interface ArticleAnalyticsCallback {
        Analytics buildAnalytics(ArticleBean articleBean, boolean isPageStart);

    }
}
