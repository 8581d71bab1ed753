/*
 * Binds one recommended news item that shows a large picture and has two display modes chosen by
 * the inherited selected flag. In selected mode the title goes into tv_title_type2 with a small
 * dot drawn before it, and the tag and extra-info views are hidden. Otherwise the plain title goes
 * into tvTitle, which is marked selected when the read-history store has a record for the item,
 * and the like count and list tag are shown. The picture loads the same way in both modes. A final
 * pass hides the tag and extra-info views whenever their text is empty.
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

public class RecommendSpecialLargeImageHolder extends SuperNewsHolder {

    @BindView(R2.id.iv_picture)
    ImageView ivPicture;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    @BindView(R2.id.tv_title_type2)
    TextView tv_title_type2;

    public RecommendSpecialLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_special_large_image);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // Without data the views keep whatever a previous bind left in them.
        if (mData == null) return;

        if (selected) {
            tv_title_type2.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tv_title_type2.setVisibility(View.VISIBLE);
            Drawable drawable = itemView.getResources().getDrawable(
                    R.drawable.module_news_item_dot);
            // The two leading spaces give the dot room: the span covers only index 0, so index 1
            // stays a real space between dot and text. For a title "Rain" the text is "  Rain",
            // with the dot image at 0 and a gap at 1.
            String assemStr = "  " + mData.getList_title();
            SpannableString span = new SpannableString(assemStr);
            // The dot is drawn as a square of 4dp on each side.
            drawable.setBounds(0, 0, DensityUtils.dp2px(4f),
                    DensityUtils.dp2px(4f));
            span.setSpan(new CenteredImageSpan(drawable), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title_type2.setText(span);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tv_title_type2.setVisibility(View.GONE);
            tvTitle.setText(mData.getList_title());
            // The title's selected state follows whether ReadNewsDao holds a record for this
            // item's id.
            boolean recorded = ReadNewsDao.hasRecord(mData.getId());
            tvTitle.setSelected(recorded);
        }
        // The load is skipped when the view's context is reported invalid for Glide, so the
        // recycled ImageView then keeps its previous image.
        if (!GlideLoadUtilKt.isGlideContextInvalid(ivPicture.getContext())) {
            ImageLoader.with(ivPicture)
                    .load(mData.urlByIndex(0))
                    .apply(ImageOptions.defaultOptions()).into(ivPicture);
        }
        if (!selected) {
            String like_count_general = mData.getLike_count_general();
            tvOther.setText(like_count_general);
            // Visible when either the like count or the list tag is non-empty. Because of the
            // empty-text check at the end, though, tvOther stays visible only if the like count
            // itself is non-empty.
            tvOther.setVisibility(TextUtils.isEmpty(like_count_general) && TextUtils.isEmpty(mData.getList_tag()) ? View.GONE : View.VISIBLE);
            TextViewUtils.applyOtherStyle(tvOther);
            // A layoutType of 0 hides the list tag; any other value shows it and fills it through
            // setListTag.
            if (layoutType != 0) {
                tv_listTag.setVisibility(View.VISIBLE);
                SuperNewsHolder.setListTag(tv_listTag, mData);
            } else {
                tv_listTag.setVisibility(View.GONE);
            }
        } else {
            tv_listTag.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
        }
        // These checks run after both branches, so an empty tag or extra-info text hides its view
        // whatever was decided above.
        if (TextUtils.isEmpty(tv_listTag.getText().toString()))
            tv_listTag.setVisibility(View.GONE);
        if (TextUtils.isEmpty(tvOther.getText().toString()))
            tvOther.setVisibility(View.GONE);
    }

}
