/*
 * Renders a large-image card for recommended articles with a picture, a title and, depending on
 * doc type, a live badge, a play icon with duration, or neither. It also shows an atlas tag, a
 * list tag and a like count. It builds on PlayVideoHolder, supplies videoContainer as the player
 * view, and tags itemView so that a vertical-video tap opens the vertical full-screen list.
 * Autoplay is further limited to doc type 9.
 */
package com.selrovel.daily.list.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.widget.span.CenteredImageSpan;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

import app.db.dao.ReadNewsDao;

/**
 * 推荐视频大图卡片
 */
public class RecommendVideoLargeImageHolder extends PlayVideoHolder {
    @BindView(R2.id.ivPicture)
    ImageView ivPicture;
    @BindView(R2.id.ivPlay)
    ImageView ivPlay;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_type2)
    TextView tv_title_type2;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    @BindView(R2.id.tvDuration)
    TextView tvDuration;
    @BindView(R2.id.video_container)
    ViewGroup videoContainer;
    @BindView(R2.id.mIvTag)
    ImageView mIvTag;
    @BindView(R2.id.ivLiveType)
    ImageView ivLiveType;
    @BindView(R2.id.llLive)
    LinearLayout llLive;
    @BindView(R2.id.tvLiveState)
    TextView tvLiveState;

    @BindView(R2.id.tvOther)
    TextView tvOther;
    @BindView(R2.id.mTvZan)
    TextView mTvZan;

    public RecommendVideoLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_large_image);
        ButterKnife.bind(this, itemView);
        // This string must match the one PlayVideoHolder checks in onGoToVerticalVideo.
        itemView.setTag("tag_recommend_video"); //tag 用于进入竖版全屏列表
    }

    @Override
    protected ViewGroup getVideoContainer() {
        return videoContainer;
    }

    @Override
    public boolean isAutoPlayAllowed() {
        // Adds doc type 9 to the base checks, so short videos (11) and live items (8) never
        // autoplay from this card.
        return mData != null && mData.getDoc_type() == 9 && super.isAutoPlayAllowed();
    }

    @Override
    public void bindView() {
        if (mData == null) return;

        // In the selected style the play icon shrinks to 20dp and the title moves to
        // tv_title_type2 with a dot in front.
        if (selected) {
            ViewGroup.LayoutParams layoutParams = ivPlay.getLayoutParams();
            layoutParams.width = DensityUtils.dip2px(20.0F);
            layoutParams.height = DensityUtils.dip2px(20.0F);

            tvTitle.setVisibility(View.GONE);
            tv_title_type2.setVisibility(View.VISIBLE);
            Drawable drawable = itemView.getResources().getDrawable(R.drawable.module_news_item_dot);
            // Two leading spaces: the span covers index 0 and draws the 4dp dot in place of the
            // first space, while the second space keeps a gap before the title.
            CharSequence title = "  " + mData.getList_title();
            Spannable spannable = new SpannableString(title);
            drawable.setBounds(0, 0, DensityUtils.dip2px(4.0F), DensityUtils.dip2px(4.0F));
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title_type2.setText(spannable);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tv_title_type2.setVisibility(View.GONE);

            tvTitle.setText(mData.getList_title());
            // The title is marked selected when ReadNewsDao has a read record for this article id.
            tvTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        }
        ImageLoader.with(ivPicture).load(mData.urlByIndex(0)).apply(ImageOptions.defaultOptions()).into(ivPicture);

        // Doc type 8 hides the play icon and duration before bindLiveInfo, which may show the
        // duration again for a replay. Types 9 and 11 show the play icon and duration, and any
        // other type shows neither.
        if (mData.getDoc_type() == 8) { // 新闻云视音频直播
            llLive.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            bindLiveInfo();
        } else if (mData.getDoc_type() == 9 || mData.getDoc_type() == 11) {
            llLive.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            // video_duration is multiplied by 1000 before formatting, so a value of 95 is passed
            // as 95000.
            tvDuration.setText(TextFormatUtils.formatDuration(mData.getVideo_duration() * 1000));
            TextViewUtils.applyTextStyle(tvDuration);
        } else {
            llLive.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
        }

        if (mData.getDoc_type() == 4){
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.module_news_ic_tag_atlas);
        }else {
            mIvTag.setVisibility(View.GONE);
        }

        //横屏视频点击视频区域时打开详情或播放
        if (isVideoDoc() && !isVerticalVideo()) {
            // The listener is set only for doc type 9 videos that are not vertical; it opens the
            // article or plays inline with isTopic false.
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetailOrPlay(v, false);
                }
            });
        }

        // The list tag shows only for a non-zero layoutType in the unselected style.
        if (layoutType != 0 && !selected) {
            tv_listTag.setVisibility(View.VISIBLE);
            SuperNewsHolder.setListTag(tv_listTag, mData);
        } else {
            tv_listTag.setVisibility(View.GONE);
        }

        String like_count_general = mData.getLike_count_general();
        // The like count shows only when it is non-empty and the card is not selected.
        if (!TextUtils.isEmpty(like_count_general) && !selected) {
            mTvZan.setVisibility(View.VISIBLE);
            mTvZan.setText(like_count_general);
        } else {
            mTvZan.setVisibility(View.GONE);
        }
        TextViewUtils.applyTextStyle(mTvZan);
    }


    // 直播信息
    private void bindLiveInfo() {
        // Live status 0 is a replay with the read count and, when native live info has a positive
        // live_duration, that duration times 1000. Status 1 is live with the read count and no
        // duration. Status 2 is a preview that shows live_notice instead of the read count. Any
        // other value leaves the badge views unchanged.
        if (mData.getLive_status() == 0) {//0 回放
            tvLiveState.setText("回放");
            tvLiveState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
            tvOther.setText(SuperVideoHolder.buildReadCountText(mData));
            TextViewUtils.applyTextStyle(tvOther);
            if (mData.getNative_live_info() != null && mData.getNative_live_info().getLive_duration() > 0) {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(TextFormatUtils.formatDuration(mData.getNative_live_info().getLive_duration() * 1000));
                TextViewUtils.applyTextStyle(tvDuration);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        } else if (mData.getLive_status() == 1) {
            tvLiveState.setText("  直播中");
            tvLiveState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
            tvOther.setText(SuperVideoHolder.buildReadCountText(mData));
            TextViewUtils.applyTextStyle(tvOther);
            tvDuration.setVisibility(View.GONE);
        } else if (mData.getLive_status() == 2) {//预告
            tvLiveState.setText("预告");
            tvOther.setText(mData.live_notice);
            tvLiveState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
            tvDuration.setVisibility(View.GONE);
        }

        // Live type 0 gets the picture icon; every other value gets the live icon.
        if (mData.getLive_type() == 0) {
            ivLiveType.setImageResource(R.mipmap.zjnews_live_listpage_picture_icon);
        } else {
            ivLiveType.setImageResource(R.mipmap.zjnews_live_listpage_live_icon);
        }
    }
}
