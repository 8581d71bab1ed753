/*
 * Feeds a RecyclerView of search filter options and draws each option as either a header row or a
 * plain channel row, depending on its selected flag. getAbsItemViewType and isTopItem both read
 * that flag, and onAbsCreateViewHolder turns the resulting type into a TagViewHolder or a
 * ContentViewHolder. A header whose text is "首页频道" can show a show-all control while
 * showAllEnabled is true, and tapping it calls the OnShowAllClickListener given to the
 * constructor.
 */
package com.selrovel.daily.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.bean.SearchFilter;
import com.selrovel.daily.search.bean.SearchFilter.FilterOption;

import java.util.List;

public class SearchFilterAdapter extends BaseRecyclerAdapter<SearchFilter.FilterOption> {
    /**标题*/
    private static final int TYPE_TAG = 0;
    /**标题下的内容*/
    private static final int TYPE_CONTENT = 1;
    /**
     * TagViewHolder.bindView reads this when a row is bound, so a change shows only on header rows
     * bound after it.
     */
    private boolean showAllEnabled = true;
    private OnShowAllClickListener listener;

    public SearchFilterAdapter(List<SearchFilter.FilterOption> datas, OnShowAllClickListener listener) {
        super(datas);
        this.listener = listener;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Options with selected true become header rows (TYPE_TAG) and all others become content
        // rows, so selected marks section titles, not a user choice.
        if (!datas.get(position).selected) {
            return TYPE_CONTENT;
        }
        return TYPE_TAG;
    }

    /**
     * Gives the same answer as checking for the TYPE_TAG view type, for callers that need to know
     * whether a position is a header.
     */
    public boolean isTopItem(int position) {
        FilterOption item = getData(position);
        return item.selected;
    }

    public boolean isShowAllEnabled() {
        return showAllEnabled;
    }

    public void setShowAllEnabled(boolean showAllEnabled) {
        this.showAllEnabled = showAllEnabled;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TAG) {
            return new TagViewHolder(parent);
        } else {
            return new ContentViewHolder(parent);
        }
    }

    class TagViewHolder extends BaseRecyclerViewHolder<FilterOption> {

        public TagViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_search_filter_tag_item);
        }

        @Override
        public void bindView() {
            TextView tvMainChannel = itemView.findViewById(R.id.tv_main_channel);
            TextView tvShowAll = itemView.findViewById(R.id.tv_show_all);
            tvMainChannel.setText(mData.value);
            // The show-all control appears only on the header with exactly this text, and only
            // while showAllEnabled is true. Any other header sets it to GONE, which also resets a
            // recycled view.
            if (mData.value.equals("首页频道") && showAllEnabled) {
                tvShowAll.setVisibility(View.VISIBLE);
                tvShowAll.setOnClickListener(v -> {
                    // A null listener is allowed; the tap then does nothing.
                    if (listener != null) {
                        listener.onShowAllClick();
                    }
                });
            } else {
                tvShowAll.setVisibility(View.GONE);
            }

        }
    }

    class ContentViewHolder extends BaseRecyclerViewHolder<FilterOption> {

        public ContentViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_search_filter_content_item);
        }

        @Override
        public void bindView() {
            TextView tvChanelName=itemView.findViewById(R.id.tv_channel);
            tvChanelName.setText(mData.value);
        }
    }

    public interface OnShowAllClickListener {
        void onShowAllClick();
    }

}
