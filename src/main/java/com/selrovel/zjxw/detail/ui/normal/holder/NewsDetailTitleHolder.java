/*
 * Fills the article's title block. The title is always set, while subtitle, author, source and
 * read count are hidden when empty. The source line prefers the article's source and falls back to
 * its channel name. The time line joins the formatted date and time, and onClick opens the column
 * url when one is set.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;

/**
 * 详情页标题: title, subtitle, author, source, time and read count.
 */
public class NewsDetailTitleHolder extends BaseRecyclerViewHolder<DraftDetailBean> {
    MaskImageView mIvTopBg;
    TextView mTvTitle;
    TextView mSubtitle;
    TextView mTvReporter;
    TextView mTvChannelName;
    TextView mTvTime;
    TextView mTvReadNum;

    public NewsDetailTitleHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_layout_top);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        ArticleBean article = mData.getArticle();
        mTvTitle.setText(article.getDoc_title());
        showText(mSubtitle, article.getDoc_subtitle());
        showText(mTvReporter, article.getAuthor());
        showText(mTvChannelName, TextUtils.isEmpty(article.getSource()) ? article.getChannel_name() : article.getSource());
        // A publish time of 0 or less leaves the time line empty; unlike the other lines it stays
        // visible.
        mTvTime.setText(article.getPublished_at() > 0 ? CommonUtils.formatDate(article.getPublished_at()) + " " + CommonUtils.formatTime(article.getPublished_at()) : "");
        showText(mTvReadNum, article.getRead_count_general());
    }

    private void showText(TextView view, String text) {
        view.setText(text);
        // GONE rather than an empty text, so an empty field takes no space in the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void onClick(View v) {
        // A tap before any data is bound, or on an article without a column url, does nothing.
        ArticleBean article = mData != null ? mData.getArticle() : null;
        if (article != null && !TextUtils.isEmpty(article.getColumn_url())) {
            Nav.with(v.getContext()).to(article.getColumn_url());
        }
    }
}
