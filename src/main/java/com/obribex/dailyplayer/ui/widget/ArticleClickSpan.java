/*
 * Makes a run of text clickable so that a tap opens the wrapped article through Nav and records an
 * analytics event for it.
 */
package com.obribex.dailyplayer.ui.widget;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.utils.ArticleAnalytics2;

public class ArticleClickSpan extends ClickableSpan {

    private ArticleBean article;

    /**
     * The article is stored as given, and onClick reads it without a check, so a null argument
     * fails only when the span is tapped.
     */
    public ArticleClickSpan(ArticleBean data) {
        this.article = data;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The channel id, the id (made a string by concatenation) and the URL travel as extras,
        // and the same URL is also the navigation target.
        bundle.putString("channel_id", article.getChannel_id());
        bundle.putString("id", article.getId() + "");
        bundle.putString("key_url", article.getUrl());
        Nav.fromContext(widget.getContext())
                .setExtras(bundle).prepare()
                .to(article.getUrl(), 356);
        ArticleAnalytics2.trackArticlePlay(widget.getContext(), "200007", article);
    }
}
