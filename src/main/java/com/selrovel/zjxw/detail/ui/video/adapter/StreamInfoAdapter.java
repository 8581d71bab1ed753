/*
 * Shows a live info bean's stream infos as rows with a picture and a name, and passes a tapped row
 * to the screen that hosts the list. The constructor gives the adapter its data from
 * getStream_infos. Each created holder inflates the row layout and binds its two views, and
 * bindView then fills them from the holder's current item. A tap reaches the host only when the
 * view's context implements OnStreamInfoClickListener; otherwise it is ignored.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.NativeLiveInfoBean;
import cn.torvavel.news.biz.core.model.type.StreamStatus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

public class StreamInfoAdapter extends BaseRecyclerAdapter<NativeLiveInfoBean.StreamInfoBean> {

    public StreamInfoAdapter(NativeLiveInfoBean liveInfoBean) {
        super(liveInfoBean.getStream_infos());
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StreamInfoAdapter.StreamInfoViewHolder(viewGroup);
    }

    public class StreamInfoViewHolder extends BaseRecyclerViewHolder<NativeLiveInfoBean.StreamInfoBean> {

        @BindView(R2.id.live_stream_info_pic)
        ImageView mPicView;
        @BindView(R2.id.live_stream_info_text)
        TextView mTextView;

        public StreamInfoViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_stream_info);
            // This binding must follow super, which supplies itemView, because bindView uses both
            // fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Copies the bean's selected flag onto the picture view's selected state.
            mPicView.setSelected(getData().isSelected());
            // Live streams show the current frame, others the replay cover
            String url = getData().getStream_status() == StreamStatus.STREAM_DOING ? getData().getFrame_img() : getData().getReplay_cover();
            // Memory and disk caching are both off, so each bind loads the image again instead of
            // reusing a stored copy.
            ImageLoader.with(itemView).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(ImageOptions.getInstance().getDefault()).into(mPicView);
            mTextView.setText(getData().getName());
            // A new listener is set on every bind, replacing the one left from the item this
            // holder showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof OnStreamInfoClickListener) {
                        ((OnStreamInfoClickListener) v.getContext()).onStreamInfoClick(getData());
                    }
                }
            });
        }
    }

    /**
     * Implemented by the hosting context to react when a stream item is clicked.
     */
    public interface OnStreamInfoClickListener {
        void onStreamInfoClick(NativeLiveInfoBean.StreamInfoBean data);
    }
}
