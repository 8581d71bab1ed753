/*
 * Footer row under the channel tabs that shows either a no-more label or the has-more and
 * click-to-add labels, depending on where its item sits in the supplied list.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

import java.util.List;

public class ChannelTabMoreHolder extends BaseRecyclerViewHolder {

    @BindView(R2.id.tv_has_more)
    TextView mTvHasMore;
    @BindView(R2.id.tv_click_add)
    TextView mTvClickAdd;
    @BindView(R2.id.tv_no_more)
    TextView mTvNoMore;

    private List items;

    public ChannelTabMoreHolder(ViewGroup parent, List items) {
        super(BaseRecyclerViewHolder.inflate(R.layout.module_news_channel_tab_more, parent, false));
        ButterKnife.bind(this, itemView);
        this.items = items;
    }

    @Override
    public void bindView() {
        itemView.setEnabled(false);
        // No-more shows for a null or empty list, or when mData's first occurrence is the last
        // element, e.g. index 2 in a list of 3; an item absent from a non-empty list gives -1 and
        // shows the has-more labels.
        if (null == items || items.isEmpty() || items.indexOf(mData) == items.size() - 1) {
            mTvNoMore.setVisibility(View.VISIBLE);
            mTvClickAdd.setVisibility(View.GONE);
            mTvHasMore.setVisibility(View.GONE);
        } else {
            mTvNoMore.setVisibility(View.GONE);
            mTvClickAdd.setVisibility(View.VISIBLE);
            mTvHasMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the list and rebinds at once, so visibility follows the new list without an adapter
     * refresh.
     */
    public void updateItems(List items) {
        this.items = items;
        bindView();
    }
}
