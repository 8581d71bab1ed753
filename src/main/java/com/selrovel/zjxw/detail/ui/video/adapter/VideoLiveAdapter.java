/*
 * Adapter for the live message list. Every row, whatever its view type, is a VideoLiveHolder, and
 * the list passed in becomes BaseRecyclerAdapter's data.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.NativeLiveBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.ui.video.holder.VideoLiveHolder;

import java.util.List;

/**
 * The live room's messages, newest first as the server sends them.
 */
public class VideoLiveAdapter extends BaseRecyclerAdapter<NativeLiveBean.ListBean> {

    public VideoLiveAdapter(List<NativeLiveBean.ListBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same holder layout.
        return new VideoLiveHolder(viewGroup);
    }
}
