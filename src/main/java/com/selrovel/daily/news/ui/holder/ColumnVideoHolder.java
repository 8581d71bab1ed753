/*
 * Shows one video entry in a column list: its first picture, loaded with small-image options, and
 * its title. The view fields are bound by ButterKnife in the constructor.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

/**
 * 专栏列表 - 视频类型
 */
public class ColumnVideoHolder extends NewsBaseHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public ColumnVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_column_video);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        ImageLoader.with(mIvPicture).load(article.urlByIndex(0)).apply(ImageOptions.smallImageOptions()).into(mIvPicture);
        bindTitle(mTvTitle);
    }
}
