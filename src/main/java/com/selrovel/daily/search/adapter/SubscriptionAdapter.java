/*
 * Shows subscription columns found by a search, one row per ColumnBean, and pages through further
 * results with a FooterLoadMoreV2 footer. The constructor passes the first response to
 * bindResponse, which records listType and timeStamp and adds its columns. onLoadMore asks for the
 * next page using the keyword from setKeyword, listType, sourceType and the current item count,
 * and onLoadMoreSuccess appends the returned columns. Each ColumnViewHolder highlights matched
 * text in the name, shows the subscribed state and forwards subscribe taps to the
 * OnSubscribeListener. Requests are tagged with the adapter so cancelLoadMore can stop them.
 */
package com.selrovel.daily.search.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.model.HighLightBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.widget.span.HighLightSpan;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.R2;
import com.selrovel.daily.search.bean.ColumnBean;
import com.selrovel.daily.search.bean.SearchResponse;
import com.selrovel.daily.search.request.SearchRequest;

public class SubscriptionAdapter extends BaseRecyclerAdapter<ColumnBean> implements LoadMoreable<SearchResponse> {
    private SearchResponse searchResponse;
    /**
     * Taken from the latest response and returned with each load-more request.
     */
    private Long timeStamp;
    private String keyword;
    private OnSubscribeListener subscribeListener;
    private FooterLoadMoreV2<SearchResponse> footerLoadMore;
    /**
     * listType is sent as searchType, and sourceType as channelId, in load-more requests.
     */
    int listType, sourceType;

    public SubscriptionAdapter(SearchResponse searchResponse, RecyclerView recyclerView, int listType, int type) {
        // searchResponse must be non-null, because its columns are read here before bindResponse
        // runs.
        super(searchResponse.columns);
        this.listType = listType;
        this.sourceType = type;
        bindResponse(searchResponse, listType);
        // Unlike SearchSailAdapter, this adapter always attaches the footer, even when the first
        // page is empty.
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    /**
     * Lets the owner switch the footer between idle and no-more without a request, using the same
     * states that onLoadMoreSuccess sets from has_more.
     */
    public void setLoadMoreEnabled(boolean mLoadMoreEnabled) {
        if (footerLoadMore != null) {
            // 0: more can be loaded, 2: no more data
            if (mLoadMoreEnabled == false) {
                footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
            } else {
                footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
            }
        }
    }


    @Override
    public void onLoadMoreSuccess(SearchResponse responseDTO, LoadMoreHelper helper) {
        timeStamp = responseDTO.time_stamp;
        if (responseDTO.has_more) {
            helper.setState(LoadMoreHelper.TYPE_IDLE);
        } else {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        addData(responseDTO.columns, true);

    }

    public void bindResponse(SearchResponse searchResponse, int listType) {
        this.listType = listType;
        this.searchResponse = searchResponse;
        this.timeStamp = searchResponse != null ? searchResponse.time_stamp : null;
        addData(this.searchResponse.columns, true);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSubscribeListener(OnSubscribeListener listener) {
        subscribeListener = listener;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_search_item_column, parent, false);
        // The listener is captured when a holder is created, so setSubscribeListener must be
        // called before rows are first laid out. Holders that already exist keep the old listener.
        return new ColumnViewHolder(view, subscribeListener);
    }

    @Override
    public void onLoadMore(LoadCallback<SearchResponse> callback) {
        com.selrovel.daily.search.bean.SearchRequest bean = new com.selrovel.daily.search.bean.SearchRequest();
        bean.keyword = keyword;
        bean.searchType = listType;
        bean.channelId = String.valueOf(sourceType);
        // Every item is a column, so the item count is the offset: after 10 columns the next
        // request starts at offset 10.
        bean.offset = getDataSize();
        bean.timeStamp = timeStamp;
        new SearchRequest<>(callback)
                .setTag(this)
                .exe(bean);

    }

    protected static class ColumnViewHolder extends BaseRecyclerViewHolder<ColumnBean> {
        @BindView(R2.id.column_imageView)
        ImageView mImageView;
        @BindView(R2.id.column_title_view)
        TextView mTitleView;
        @BindView(R2.id.column_subscribe_btn)
        TextView mSubscribeBtn;
        @BindView(R2.id.padding_view)
        View mPaddingView;

        private OnSubscribeListener subscribeListener;

        public ColumnViewHolder(View itemView, OnSubscribeListener subscribeListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.subscribeListener = subscribeListener;
        }

        @Override
        public void bindView() {
            SpannableString spannableString = new SpannableString(mData.name);
            // Each highlight range is checked by isHighlightValid first. Ranges it rejects are
            // skipped, which leaves that part of the name unstyled.
            if (mData.getHighlight_fields() != null && mData.getHighlight_fields() != null && !mData.getHighlight_fields().isEmpty()) {
                for (HighLightBean bean : mData.getHighlight_fields()) {
                    if (isHighlightValid(bean, spannableString.length(), mData.name))
                        spannableString.setSpan(new HighLightSpan(R.color._d12324, mTitleView.getContext()), bean.getStart(), bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTitleView.setText(spannableString);
            // The selected state and the label both follow subscribed, so the button's look and
            // text change together.
            mSubscribeBtn.setSelected(mData.subscribed);
            mSubscribeBtn.setText(mData.subscribed ? "已订阅" : "订阅");
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            requestOptions.placeholder(R.mipmap.column_placeholder_big);
            ImageLoader.with(itemView).load(mData.pic_url).apply(requestOptions).into(mImageView);
        }

        boolean isHighlightValid(HighLightBean bean, int length, String name) {


            // Accepts a range that starts at or after 0, ends within the name, and whose content
            // appears in the name at its start index. For "Daily News" (length 10), start 6, end
            // 10 and content "News" pass, while start 5 with the same content fails.
            return name != null && bean != null && (bean.getStart() >= 0 && bean.getEnd() <= length) && name.startsWith(bean.getContent(), bean.getStart());
        }

        public void hidePadding() {
            mPaddingView.setVisibility(View.GONE);
        }

        @OnClick(R2.id.column_subscribe_btn)
        public void onSubscribe() {
            if (subscribeListener != null) {
                subscribeListener.onSubscribeClick(getData());
            }
        }
    }


    public interface OnSubscribeListener {
        void onSubscribeClick(ColumnBean columnBean);
    }
}
