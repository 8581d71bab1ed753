/*
 * Row holder for one live message. The constructor looks up the time, text and picture-grid views
 * once. bindView fills them from the bound ListBean, formats created_at through CommonUtils, and
 * shows the pictures in a three-column grid only when there are any.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.NativeLiveBean;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoDetailPicAdapter;

/**
 * One live room message: its time, its text and its pictures.
 */
public class VideoLiveHolder extends BaseRecyclerViewHolder<NativeLiveBean.ListBean> {

    private final TextView tvTime;
    private final TextView tvTitle;
    private final RecyclerView rvImgs;

    public VideoLiveHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_video_live_holder);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvImgs = itemView.findViewById(R.id.rv_imgs);
    }

    @Override
    public void bindView() {
        tvTime.setText(CommonUtils.formatTime(getData().getCreated_at()));
        tvTitle.setText(getData().getContent());
        // A null picture list and an empty one are handled alike: the grid is GONE and takes no
        // space in the row.
        if (getData().getPics() == null || getData().getPics().isEmpty()) {
            rvImgs.setVisibility(View.GONE);
        } else {
            rvImgs.setVisibility(View.VISIBLE);
            // A new three-span GridLayoutManager and a new adapter are set on each bind, so a
            // recycled row never keeps the last message's pictures. VideoDetailPicAdapter receives
            // the whole ListBean, not only its picture list.
            rvImgs.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            rvImgs.setAdapter(new VideoDetailPicAdapter(getData()));
        }
    }
}
