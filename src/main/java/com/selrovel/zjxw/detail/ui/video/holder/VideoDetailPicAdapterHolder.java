/*
 * Grid cell holder for one picture URL. The layout's root view is itself the image, and bindView
 * loads getData() into it center-cropped through ImageLoader.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;

/**
 * One picture of a live room message (its URL).
 */
public class VideoDetailPicAdapterHolder extends BaseRecyclerViewHolder<String> {

    public VideoDetailPicAdapterHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_video_img_preview);
    }

    @Override
    public void bindView() {
        // The cast needs module_detail_video_img_preview's root to be an ImageView; any other root
        // throws ClassCastException here.
        ImageLoader.with(itemView).load(getData()).centerCrop().into((ImageView) itemView);
    }
}
