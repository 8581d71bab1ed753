/*
 * Binds a live-stream column row. Besides loading the first image and setting the title, it maps
 * the data's live status to a label text and a matching background drawable on the state view.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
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

/**
 * desc   : Live直播
 */

public class ColumnLiveHolder extends SuperNewsHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.iv_live_type)
    ImageView mIvLiveType;
    @BindView(R2.id.tv_state)
    TextView mTvState;
    @BindView(R2.id.ll_liveState)
    View ll_liveState;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;

    public ColumnLiveHolder(ViewGroup parent) {
        // Inflates the live column layout, then lets ButterKnife fill all seven annotated fields.
        // A missing id throws here.
        super(parent, R.layout.module_news_item_column_live);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {

        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            ImageLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(ImageOptions.defaultOptions()).into(mIvPicture);
        }
        bindTitle(mTvTitle);

        //直播状态
        if (mData.getLive_status() == 0) {
            // Status 0 selects the playback label and its drawable.
            mTvState.setText("回放");
            mTvState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
        } else if (mData.getLive_status() == 1) {
            // Status 1 selects the live label and its drawable.
            mTvState.setText("  直播中");
            mTvState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
        } else {
            // Any other status value, including negatives or values above 1, falls through to the
            // preview label.
            mTvState.setText("预告");
            mTvState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
        }
    }
}
