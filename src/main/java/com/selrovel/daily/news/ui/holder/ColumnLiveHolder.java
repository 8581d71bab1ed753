/*
 * Shows one live-stream entry in a column list: its first picture at small-image size, its title,
 * a state label and an icon for the kind of stream.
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
 * 专栏 - 直播
 */
public class ColumnLiveHolder extends NewsBaseHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_live_type)
    ImageView mIvLiveType;
    @BindView(R2.id.tv_state)
    TextView mTvState;

    public ColumnLiveHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_column_live);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        ImageLoader.with(mIvPicture).load(article.urlByIndex(0)).apply(ImageOptions.smallImageOptions()).into(mIvPicture);
        bindTitle(mTvTitle);
        // A live_status of 0 shows the replay label; any other value shows the live-now label.
        if (article.getLive_status() == 0) {
            mTvState.setText("直播回放");
        } else {
            mTvState.setText("直播中");
        }

        // Only a live_type of 0 gets the image-and-text icon; every other value gets the video
        // icon.
        if (article.getLive_type() == 0) {//图文直播
            mIvLiveType.setImageResource(R.mipmap.module_news_ic_live_type_image_text);
        } else {//视频直播
            mIvLiveType.setImageResource(R.mipmap.module_news_ic_live_type_video);
        }
    }
}
