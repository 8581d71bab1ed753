package com.selrovel.zjxw.detail.analytics;

import android.view.View;

import com.obribex.dailyplayer.callback.VerticalVideoListener;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;
import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

public class CommentEntryClickListener implements VerticalVideoListener {
    private CommentWindowDialog.CommentWindowCallback commentListener;
    private DraftDetailBean article;

    public CommentEntryClickListener(DraftDetailBean article, CommentWindowDialog.CommentWindowCallback commentListeners) {
        this.article = article;
        this.commentListener = commentListeners;
    }

    @Override
    public void onISayClicked(View view) {
        // The view's context must be a DailyActivity. The cast sits outside the try, so any other
        // context throws ClassCastException to the caller.
        final DailyActivity dailyActivity = (DailyActivity) view.getContext();
        try {
            Analytics analytics = DetailAnalyticsHelper.getInstance().buildCommentAnalytics(article.getArticle(), "直播详情页");
            // The article id is turned into a string for the dialog bean. A fresh
            // CommentInputCallback is created on every click.
            CommentWindowDialog
                    .newInstance(new CommentDialogBean(String.valueOf(article.getArticle().getId())))
                    .setAnalytics(analytics)
                    .setCommentWindowCallback(commentListener)
                    .setCommentInputCallback(new CommentInputCallback())
                    .show(dailyActivity.getSupportFragmentManager(), "CommentWindowDialog");
        } catch (Exception e) {
            // Any failure while building analytics or showing the dialog is printed and swallowed,
            // so the click then has no visible effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onGoToVerticalVideo() {

    }
}
