/*
 * Binds a news item that has a picture to a text-and-image row. It loads the item's first image
 * with Glide using center-crop and a placeholder, and writes the title, with a leading dot span
 * when selected. It also reflects read state on the title and shows an atlas badge and a list tag
 * only for unselected rows.
 */
package com.selrovel.daily.list.holder.recommend;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.span.CenteredImageSpan;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.holder.SuperNewsHolder;

import app.db.dao.ReadNewsDao;

public class RecommendNewsTextImageHolder extends SuperNewsHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;

    public RecommendNewsTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_general);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        if (mData == null) return;

        // Without braces, the check guards only the image load chain. All later steps run either
        // way.
        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext()))
            ImageLoader.with(mIvPicture)
                    .load(mData.urlByIndex(0))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.news_place_holder_zhe_small)
                            .error(R.mipmap.news_place_holder_zhe_small)
                            .centerCrop())
                    .into(mIvPicture);
        if (selected) {
            Drawable drawable = itemView.getResources().getDrawable(R.drawable.module_news_item_dot);
            // Same span layout as the text holder. A 4dp dot replaces the first of two leading
            // spaces, for example "  News" with the span over index 0 to 1.
            String str = "  " + mData.getList_title();
            SpannableString ss = new SpannableString(str);
            drawable.setBounds(0, 0, DensityUtils.dp2px(4.0F), DensityUtils.dp2px(4.0F));
            ImageSpan imageSpan = new CenteredImageSpan(drawable);
            ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(ss);
        } else {
            mTvTitle.setText(mData.getList_title());
        }
        // Read state is applied whether or not the row is selected.
        mTvTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        // Doc type 4 gets the atlas badge, and every other type or any selected row hides it.
        if (mData.getDoc_type() == 4 && !selected) {
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.module_news_ic_tag_atlas);
        } else {
            mIvTag.setVisibility(View.GONE);
        }
        // The list tag is shown only for a non-zero layoutType on an unselected row.
        if (layoutType != 0 && !selected) {
            tv_listTag.setVisibility(View.VISIBLE);
            SuperNewsHolder.setListTag(tv_listTag, mData);
        } else {
            tv_listTag.setVisibility(View.GONE);
        }
    }
}
