/*
 * Lists matching columns in search results. The constructor cuts the list to fifteen entries and,
 * when there were more, appends a MoreColumnBean marker. getAbsItemViewType gives the marker its
 * own view type, and its holder opens a more page carrying the channel, keyword and search type.
 * Each normal row loads the column icon, highlights the matched parts of the name using server
 * ranges, and opens the column's URL when tapped.
 */
package com.selrovel.daily.search.adapter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.model.HighLightBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.widget.span.HighLightSpan;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.R2;
import com.selrovel.daily.search.bean.ColumnBean;
import com.selrovel.daily.search.bean.MoreColumnBean;

import java.util.List;

/**
 * 栏目列表适配器,超过15个时末尾显示更多
 */
public class SailItemAdapter extends BaseRecyclerAdapter<ColumnBean> {
    /**
     * The marker row's view type, chosen whenever the item is a MoreColumnBean.
     */
    private static final int TYPE_MORE = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Largest number of columns shown before the more row is added.
     */
    private static final int MAX_ITEMS = 15;
    private String channelName;
    private String keyword;
    /**
     * Passed on to the more page together with channelName and keyword.
     */
    private int searchType;

    public SailItemAdapter(List<ColumnBean> data, String channelName, int searchType, String keyword) {
        super(null);
        this.channelName = channelName;
        this.searchType = searchType;
        this.keyword = keyword;
        // A list longer than the cap is cut and given a marker: 20 columns show as 15 rows plus a
        // more row, 16 in all. Exactly 15 gets no more row.
        if (data != null && data.size() > MAX_ITEMS) {
            data = data.subList(0, MAX_ITEMS);
            data.add(new MoreColumnBean());
        }
        addData(data, true);
    }

    @Override
    public int getAbsItemViewType(int position) {
        if (getData(position) instanceof MoreColumnBean) {
            return TYPE_MORE;
        }
        return TYPE_ITEM;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new MoreViewHolder(parent);
        }
        return new SailItemViewHolder(parent);
    }

    class SailItemViewHolder extends BaseRecyclerViewHolder<ColumnBean> {
        @BindView(R2.id.sail_icon_view)
        ImageView mIconView;
        @BindView(R2.id.sail_title_view)
        TextView mTitleView;

        public SailItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_search_sail_item);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Accepts a range only when it lies within the name and the name at start begins with the
         * range's content, so stale ranges add no span.
         */
        private boolean isValidHighlight(HighLightBean bean, int length, String titleString) {
            return titleString != null && bean != null && bean.getStart() >= 0 && bean.getEnd() <= length &&
                    titleString.startsWith(bean.getContent(), bean.getStart());
        }

        @Override
        public void bindView() {
            // The icon is center-cropped and shows the column placeholder while it loads.
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.placeholder(R.mipmap.column_placeholder_big);
            ImageLoader.with(itemView).load(mData.pic_url).apply(options).into(mIconView);
            // The name is used as the base text for the highlight spans.
            SpannableString mSpanString = new SpannableString(mData.name);
            if (mData.getHighlight_fields() != null && mData.getHighlight_fields() != null && !mData.getHighlight_fields().isEmpty()) {
                for (HighLightBean highLight : mData.getHighlight_fields()) {
                    if (isValidHighlight(highLight, mSpanString.length(), mData.name)) {
                        mSpanString.setSpan(new HighLightSpan(R.color._d12324, mTitleView.getContext()),
                                highLight.getStart(), highLight.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            mTitleView.setText(mSpanString);
            // The listener reads mData at click time, and a column with an empty URL ignores the
            // tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mData != null && !TextUtils.isEmpty(mData.url)) {
                        Nav.fromContext(itemView.getContext()).to(mData.url);
                    }
                }
            });
        }
    }

    /**
     * Holds the single more row; its click handler is wired by the ButterKnife binding.
     */
    class MoreViewHolder extends BaseRecyclerViewHolder {
        public MoreViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_search_item_sail_more);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Empty because the more row shows no item data.
         */
        @Override
        public void bindView() {

        }

        @OnClick(R2.id.search_sail_more)
        public void onMoreClick(View view) {
            // These three extras are the only state the more page receives from this adapter.
            Bundle params = new Bundle();
            params.putString("channel_name", channelName);
            params.putString("keyword", keyword);
            params.putInt("search_type", searchType);
            Nav.fromContext(view.getContext())
                    .setExtras(params)
                    .toPath("/search/sail/more");
        }
    }
}
