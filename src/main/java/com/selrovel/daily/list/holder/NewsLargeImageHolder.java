/*
 * Binds an article card with one large picture, a title, a meta line and, for doc type 4, a
 * picture-count label. The picture comes from the first subject picture when the doc type is 5 and
 * from the first list image otherwise. Loading is skipped when Glide's context is invalid. Font
 * scaling is applied to all three text views before the null check.
 */
package com.selrovel.daily.list.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class NewsLargeImageHolder extends SuperNewsHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.tv_picture)
    TextView mTvPicture;

    public NewsLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_large_image);
        ButterKnife.bind(this, itemView);


    }

    @Override
    public void bindView() {
        bindContent();

        if (mData == null) return;
        if (mData.getDoc_type() == 5) {
            if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
                ImageLoader.with(mIvPicture).load(mData.getFirstSubjectPic()).apply(ImageOptions.largeImageOptions()).into(mIvPicture);
            }

        } else {
            if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
                ImageLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(ImageOptions.largeImageOptions()).into(mIvPicture);
            }
        }
        if (mData.getDoc_type() == 4) {
            // 图集
            mTvPicture.setVisibility(View.VISIBLE);
            // The label is the album count followed by a fixed suffix, e.g. a count of 12 gives
            // "12张图".
            mTvPicture.setText(mData.getAlbum_image_count() + "张图");
        } else {
            mTvPicture.setVisibility(View.GONE);
        }

        // No tag view is passed, so the base call binds only the title.
        bindTagAndTitle(mTvTitle, null);
        bindMetaLine(mTvOther);
    }



    @Override
    public int getChannelTagColor() {
        // Returns a color resource id, not a color value.
        return R.color._ffffff;
    }

    @Override
    public void bindContent() {
        float size = FontSettings.getInstance().getFontSize();
        // A font size of 0 means no scaling, so the layout's sizes stay.
        if (size != 0){
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * size);
            mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * size);
            mTvPicture.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * size);
        }
    }
}
