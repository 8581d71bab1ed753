/*
 * RecommendNewsLargeImageHolder shows a news item as a large picture with a title, built on
 * VideoViewHolder's player support. Depending on doc type, it adds live badge details or a play
 * icon with a duration. bindView sets the visibility of the three overlays on every bind, and
 * bindLiveInfo then refines the live case. getVideoContainer gives the base class the view it
 * plays into. canAutoPlay limits autoplay to doc type 9.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.helper.NewsItemHolder;
import com.selrovel.daily.news.ui.holder.VideoViewHolder;
import com.selrovel.daily.news.utils.time.TimeFormatUtils;

public class RecommendNewsLargeImageHolder extends VideoViewHolder {


    @BindView(R2.id.video_container)
    ViewGroup videoContainer;
    @BindView(R2.id.iv_picture)
    ImageView ivPicture;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.tv_live_state)
    TextView tvLiveState;
    @BindView(R2.id.ll_live)
    LinearLayout llLive;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_live_type)
    ImageView ivLiveType;


    public RecommendNewsLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_large_image);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected ViewGroup getVideoContainer() {
        return videoContainer;
    }

    @Override
    public void bindView() {
        if (newsItem == null) return;
        tvTitle.setText(newsItem.getList_title());
        // The selected state marks the title as already read, based on the stored read record for
        // this item id.
        tvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(newsItem.getId()));
        ImageLoader.with(ivPicture).load(newsItem.urlByIndex(0)).apply(ImageOptions.getDefault()).into(ivPicture);
        // doc type 8: live, 9 and 11: playable media
        if (newsItem.getDoc_type() == 8) {
            llLive.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);

            // This runs after tvDuration has been hidden, so the duration reappears only if
            // bindLiveInfo shows it.
            bindLiveInfo();
        } else if (newsItem.getDoc_type() == 9||newsItem.getDoc_type() == 11) {
            llLive.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            // The duration value is multiplied by 1000 and then truncated to long before
            // formatting, so 75.5 becomes 75500.
            tvDuration.setText(TimeFormatUtils.formatDuration((long) (newsItem.getVideo_duration() * 1000)));
            NewsItemHolder.applyDurationStyle(tvDuration);
        } else {
            llLive.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
        }

        // While the video is playing or paused, the container's current click listener is left in
        // place. Otherwise, clicks go to onVideoContainerClick.
        if (!isVideoPlaying() && !isVideoPaused()) {
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoContainerClick(v);
                }
            });
        }
    }

    private void bindLiveInfo() {
        // Status 0 is the only case that can show a duration, and only when native live info
        // exists with a positive length.
        if (newsItem.getLive_status() == 0) {
            tvLiveState.setText("回放");
            if (newsItem.getNative_live_info() != null && newsItem.getNative_live_info().getLive_duration() > 0) {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(TimeFormatUtils.formatDuration((long) (newsItem.getNative_live_info().getLive_duration() * 1000)));
                NewsItemHolder.applyDurationStyle(tvDuration);
            }
        } else {
            // Status values other than 0, 1 or 2 leave the label text as it was.
            if (newsItem.getLive_status() == 1) {
                tvLiveState.setText("直播中");
            } else if (newsItem.getLive_status() == 2) {
                tvLiveState.setText("预告");
            }
        }

        // Live type 0 picks the picture icon, and any other value picks the live icon.
        if (newsItem.getLive_type() == 0) {
            ivLiveType.setImageResource(R.mipmap.zjnews_live_listpage_picture_icon);
        } else {
            ivLiveType.setImageResource(R.mipmap.zjnews_live_listpage_live_icon);
        }
    }

    @Override
    public boolean canAutoPlay() {
        // Doc type 11 shows a play icon but never autoplays. Only type 9 defers to the base
        // class's rules.
        if (newsItem != null && newsItem.getDoc_type() == 9) {
            return super.canAutoPlay();
        }
        return false;
    }
}
