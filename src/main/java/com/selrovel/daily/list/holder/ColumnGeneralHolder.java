/*
 * Shows a general column row. Image, title and tag views are bound through ButterKnife fields, and
 * bindView loads the first image URL of the current data and sets the title through the shared
 * helper.
 */
package com.selrovel.daily.list.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class ColumnGeneralHolder extends SuperNewsHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;

    public ColumnGeneralHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_column_general);
        // Must follow super so that itemView exists when ButterKnife fills the annotated fields.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindView() {
        // Skips the image request when the view's context is no longer usable for Glide, but still
        // binds the title.
        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            ImageLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(ImageOptions.defaultOptions()).into(mIvPicture);
        }

        bindTitle(mTvTitle);
    }

}
