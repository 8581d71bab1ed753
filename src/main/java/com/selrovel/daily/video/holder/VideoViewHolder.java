/*
 * Video list row with its padding removed; tapping the video view sends an article action request
 * carrying the bound item's id.
 */
package com.selrovel.daily.video.holder;

import android.view.View;
import android.view.ViewGroup;

import com.selrovel.daily.list.holder.NewsVideoHolder;
import com.selrovel.daily.video.request.ArticleActionRequest;

/**
 * @describe 视频ViewHolder
 */
public class VideoViewHolder extends NewsVideoHolder implements View.OnClickListener {
    public VideoViewHolder(ViewGroup parent) {
        super(parent);
        itemView.setPadding(0, 0, 0, 0);
        mVideoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reads mData at click time, so the id sent is that of the item bound most recently.
        new ArticleActionRequest(null).exe(mData.getId());
    }
}
