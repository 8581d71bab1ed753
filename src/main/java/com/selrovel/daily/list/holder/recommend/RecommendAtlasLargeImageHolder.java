/*
 * Binds one image-gallery news item that has a single large picture. The inherited selected flag
 * chooses between a dot-prefixed alternate title and the plain title, whose selected state shows
 * whether the item was read. When selected is set, the like count and list tag are hidden. The
 * first image is loaded only when Glide can still use the view's context, and a tag icon appears
 * for document type 4.
 */
package com.selrovel.daily.list.holder.recommend;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.span.CenteredImageSpan;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.utils.TextViewUtils;

import app.db.dao.ReadNewsDao;

/**
 * 描    述：图集大图
 */
public class RecommendAtlasLargeImageHolder extends SuperNewsHolder {


    /**
     * These fields are filled when ButterKnife.bind runs in the constructor, and stay null before
     * that.
     */
    @BindView(R2.id.iv_picture)
    ImageView ivPicture;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    @BindView(R2.id.tv_title_type2)
    TextView tv_title_type2;

    public RecommendAtlasLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_atlas_large_image);
        // Must run before any bindView, because every view field below is injected here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }


        // Selected items use the second title view with a small dot drawn in front of the text.
        if (selected) {
            tv_title_type2.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            Drawable drawable = itemView.getResources().getDrawable(R.drawable.module_news_item_dot);
            // The image span replaces the first of the two leading spaces, and the second space is
            // the gap before the text.
            String title = "  " + (mData.getList_title());
            SpannableString spannableString = new SpannableString(title);
            // The span draws the drawable at its bounds, so a 4dp square is set here.
            drawable.setBounds(0, 0, DensityUtils.dp(4), DensityUtils.dp(4));
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
            spannableString.setSpan(centeredImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title_type2.setText(spannableString);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tv_title_type2.setVisibility(View.GONE);
            tvTitle.setText(mData.getList_title());
            // Selected state is true when ReadNewsDao has a record for this item's id.
            tvTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        }

        // Skips the image request when the helper reports the view's context invalid for Glide.
        if (!GlideLoadUtilKt.isGlideContextInvalid(ivPicture.getContext())) {
            ImageLoader.with(ivPicture).load(mData.urlByIndex(0)).apply(ImageOptions.defaultOptions()).into(ivPicture);
        }

        // Only document type 4 gets the gallery tag icon, and other types hide it.
        if (mData.getDoc_type() == 4) {
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.module_news_ic_tag_atlas);
        } else {
            mIvTag.setVisibility(View.GONE);
        }

        if (!this.selected) {
            String other = mData.getLike_count_general();
            tvOther.setText(other);
            // The view is hidden only when both the like count and the list tag are empty. With a
            // list tag, it stays visible even if the count text is empty.
            tvOther.setVisibility(TextUtils.isEmpty(other) && TextUtils.isEmpty(mData.getList_tag()) ? View.GONE : View.VISIBLE);
            TextViewUtils.applyStyle(tvOther);
        } else {
            tvOther.setVisibility(View.GONE);
        }
        // The list tag appears only for a nonzero layoutType on unselected items.
        if (layoutType != 0 && !selected) {
            tv_listTag.setVisibility(View.VISIBLE);
            SuperNewsHolder.setListTag(tv_listTag, mData);
        } else {
            tv_listTag.setVisibility(View.GONE);
        }
    }
}
