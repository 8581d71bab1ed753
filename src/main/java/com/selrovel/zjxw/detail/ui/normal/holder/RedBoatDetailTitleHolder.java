/*
 * Fills the top of a red-boat article detail from the bound DraftDetailBean's article: the first
 * picture as a center-cropped cover, then the title, author and publish time.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;

/**
 * 红船号详情标题: the cover picture, title, author and time.
 */
public class RedBoatDetailTitleHolder extends BaseRecyclerViewHolder<DraftDetailBean> {
    MaskImageView ivTopBg;
    TextView tvTitle;
    TextView tvReporter;
    TextView tvTime;

    public RedBoatDetailTitleHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_redboat_title_top, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // mData and its article must both be non-null; nothing here checks either.
        ArticleBean article = mData.getArticle();
        ImageLoader.with(ivTopBg).load(article.getFirstPic()).centerCrop().into(ivTopBg);
        tvTitle.setText(article.getDoc_title());
        tvReporter.setText(article.getAuthor());
        // A publish time of zero or less leaves the label blank. Otherwise the date and the time
        // are formatted by separate helpers and joined with one space.
        tvTime.setText(article.getPublished_at() > 0 ? CommonUtils.formatDate(article.getPublished_at()) + " " + CommonUtils.formatTime(article.getPublished_at()) : "");
    }
}
