/*
 * Holder that shows either a "no more" hint or the "has more" and "click to add" hints. The choice
 * depends on whether its bound item is the last entry of the channel list it was given.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

import java.util.List;

public class ChannelTabMoreHolder extends BaseRecyclerViewHolder {
    @BindView(R2.id.tv_has_more)
    TextView mTvHasMore;
    @BindView(R2.id.tv_click_add)
    TextView mTvClickAdd;
    @BindView(R2.id.tv_no_more)
    TextView mTvNoMore;

    private List channels;

    public ChannelTabMoreHolder(ViewGroup parent, List channels) {
        super(inflate(R.layout.module_news_channel_tab_more, parent, false));
        ButterKnife.bind(this, itemView);
        this.channels = channels;
    }

    @Override
    public void bindView() {
        itemView.setEnabled(false);
        if (null != channels && !channels.isEmpty()) {
            // indexOf uses equals and takes the first match. With four channels the row switches
            // to "no more" only when data is found at index 3, and an item not in the list counts
            // as "has more".
            if (channels.indexOf(data) == channels.size() - 1) {
                mTvNoMore.setVisibility(View.VISIBLE);
                mTvClickAdd.setVisibility(View.GONE);
                mTvHasMore.setVisibility(View.GONE);
            } else {
                mTvNoMore.setVisibility(View.GONE);
                mTvClickAdd.setVisibility(View.VISIBLE);
                mTvHasMore.setVisibility(View.VISIBLE);
            }
        } else {
            mTvNoMore.setVisibility(View.VISIBLE);
            mTvClickAdd.setVisibility(View.GONE);
            mTvHasMore.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds at once with the current data, so the hints follow the new list without waiting for
     * the adapter.
     */
    public void setChannels(List channels) {
        this.channels = channels;
        bindView();
    }
}
