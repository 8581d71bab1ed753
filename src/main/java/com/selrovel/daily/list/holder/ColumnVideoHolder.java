/*
 * Binds a video column row. It loads the first image URL, sets the title through the shared
 * helper, and shows a formatted duration label only when the data reports a positive duration. A
 * second constructor takes any layout that carries the same ids.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.TextFormatUtils;

/**
 * desc   :  视频
 */

public class ColumnVideoHolder extends SuperNewsHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_tag)
    @Nullable
    ImageView mIvTag;
    @BindView(R2.id.tv_video_Time)
    TextView tv_video_Time;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    
    public ColumnVideoHolder(ViewGroup parent) {
        // Uses the default video column layout.
        this(parent, R.layout.module_news_item_column_video);
    }

    /**
     * Lets other layouts reuse this binding logic. Any layout passed here must still contain every
     * non-nullable id.
     */
    public ColumnVideoHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {

        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            ImageLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(ImageOptions.defaultOptions()).into(mIvPicture);
        }

        bindTitle(mTvTitle);

        // A zero or negative duration hides the time label entirely.
        if (mData.getVideo_duration() <= 0) {
            tv_video_Time.setVisibility(View.GONE);
        } else {
            // Shows the label again, since a recycled row may have hidden it. The value is
            // multiplied by 1000 before formatting, so 90 becomes 90000.
            tv_video_Time.setVisibility(View.VISIBLE);
            //单位 秒
            tv_video_Time.setText(TextFormatUtils.formatDuration(mData.getVideo_duration() * 1000));
        }


    }
    
}
