/*
 * Binds one news item to a text-only row. The title is drawn with a small image in front of it,
 * and the row also shows a like count and a list tag. bindView first draws the title with the
 * cached or transparent icon. It then starts an asynchronous Glide load of the item's tag picture,
 * whose callbacks redraw the title. The loaded drawable is kept in titleIcon, and both callbacks
 * first check that the holder still shows the item whose URL was requested. When selected is true,
 * the row is drawn in a compact form: a 4dp dot instead of the tag icon, smaller text, and no like
 * count or list tag.
 */
package com.selrovel.daily.list.holder.recommend;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.span.CenteredImageSpan;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.utils.TextViewUtils;

import app.db.dao.ReadNewsDao;

public class RecommendNewsTextHolder extends SuperNewsHolder {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_zan)
    TextView mTvZan;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;

    /**
     * Last tag icon loaded by this holder. It is kept across binds, so a later bind starts from
     * this drawable rather than from the transparent placeholder.
     */
    private Drawable titleIcon;

    public RecommendNewsTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_text);
        ButterKnife.bind(this, itemView);
        mTvZan.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the title with an image span in front of it. The given drawable is used only when not
     * selected; when selected, the dot resource replaces it.
     */
    private void applyTitleIcon(Drawable drawable) {
        if (!selected) {
            // The two leading spaces let the span replace the first one while the second stays as
            // a gap. For example, "News" becomes "  News", and the span covers index 0 to 1.
            String str = "  " + mData.getList_title();
            SpannableString ss = new SpannableString(str);
            // Bounds must be set before the span draws the image, otherwise it has no size. The
            // icon is 14dp square here and the dot is 4dp.
            drawable.setBounds(0, 0, DensityUtils.dp2px(14.0F), DensityUtils.dp2px(14.0F));
            ImageSpan imageSpan = new CenteredImageSpan(drawable);
            ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(ss);
        } else {
            Drawable drawable1 = itemView.getResources().getDrawable(R.drawable.module_news_item_dot);
            String str = "  " + mData.getList_title();
            SpannableString ss = new SpannableString(str);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(4.0F), DensityUtils.dp2px(4.0F));
            ImageSpan imageSpan = new CenteredImageSpan(drawable1);
            ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(ss);
        }


    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // transparent placeholder until the tag icon has loaded
        if (titleIcon == null) {
            titleIcon = new ColorDrawable(Color.TRANSPARENT);
        }
        applyTitleIcon(titleIcon);
        if (!selected) {
            // The title view is marked selected when ReadNewsDao.hasRecord reports the item id.
            // Sizes 15 and 13 are in sp.
            mTvTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
            mTvTitle.setTextSize(15);
        } else {
            mTvTitle.setTextSize(13);
        }
        if (!GlideLoadUtilKt.isGlideContextInvalid(itemView.getContext())) {
            // The URL is captured so the callbacks can detect that the holder was rebound to
            // another item before the load finished.
            final String tagPicUrl = mData.getTag_pic_url();
            ImageLoader.with(itemView.getContext())
                    .load(tagPicUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            if (mData == null || !TextUtils.equals(tagPicUrl, mData.getTag_pic_url())) return;
                            // The icon is cached before it is applied, so the next bind reuses it
                            // right away.
                            titleIcon = resource;
                            applyTitleIcon(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (mData == null || !TextUtils.equals(tagPicUrl, mData.getTag_pic_url())) return;
                            // On failure the title falls back to plain text with no leading span.
                            mTvTitle.setText(mData.getList_title());
                        }
                    });
        }
        String likeCount = mData.getLike_count_general();

        if (!TextUtils.isEmpty(likeCount) && !selected) {
            mTvZan.setVisibility(View.VISIBLE);
            mTvZan.setText(likeCount);
        } else {
            mTvZan.setVisibility(View.GONE);
        }
        // The bottom bar is hidden only when both the like count and the list tag are empty.
        llBottom.setVisibility(TextUtils.isEmpty(likeCount)&& TextUtils.isEmpty(mData.getList_tag()) ? View.GONE :View.VISIBLE);
        TextViewUtils.applyStyle(mTvZan);
        if (!selected) {
            SuperNewsHolder.setListTag(tv_listTag, mData);
        }
    }
}
