/*
 * Lists focus items in a RecyclerView with pull-to-refresh, an empty page and load-more. The
 * constructor sets up the footer, empty view and header, then calls resetData. Pulling down sends
 * an unpaged request whose result replaces the list. The footer's onLoadMore sends the last item's
 * sort number as a cursor, and onLoadMoreSuccess appends the page. A page with fewer than 20 items
 * marks the end. All requests are tagged with this adapter, so cancelLoadMore drops any pending
 * one.
 */
package com.selrovel.daily.find.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.span.RoundedTextSpan;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.find.bean.DataFocusList;
import com.selrovel.daily.find.request.NoticeFocusListRequest;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

public class NoticeBoardAdapter extends BaseRecyclerAdapter<FocusBean>
        implements LoadMoreable<DataFocusList>, RecyclerScrollable {
    /**
     * 下一页加载
     */
    private final FooterLoadMore<DataFocusList> footerLoadMore;

    /**
     * 顶部刷新
     */
    private final ListPresenter headerRefresh;

    public NoticeBoardAdapter(RecyclerView container, DataFocusList data) {
        super(null);
        // The footer must exist before resetData at the end of the constructor, which sets its
        // state.
        footerLoadMore = new FooterLoadMore<>(container, this);
        setFooterLoadMore(footerLoadMore.itemView);
        // The empty view shows an icon and the text for "no content yet".
        setEmptyView(new EmptyPageHolder(container,
                EmptyPageHolder.Builder.create()
                        .resId(R.mipmap.zjnews_news_empty_icon)
                        .content("暂无内容")).itemView);

        headerRefresh = new ListPresenter(container, this);
        this.setHeaderRefresh(headerRefresh.itemView);

        resetData(data);
    }

    /**
     * Returns null rather than 0 for an empty list, so the first page request carries no cursor
     * value.
     */
    private Long getLastOneTag() {
        int n = this.getDataSize();
        if (n > 0) {
            return getData(n - 1).getSort_number();
        }
        return null;
    }

    /**
     * A full page is 20 items: a page of 20 may have more behind it, while 19, an empty list or
     * null data ends loading.
     */
    private boolean isNoMoreData(DataFocusList data) {
        /* 无数据、无列表或不足20条 */
        return data == null ||
                data.getFocus_list() == null ||
                data.getFocus_list().size() < 20;
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeBoardAdapter.ViewHolder(parent);
    }

    @Override
    public void onLoadMore(LoadCallback<DataFocusList> callback) {
        // Requests the page after the current last item; cancelLoadMore can cancel it through the
        // tag.
        new NoticeFocusListRequest(callback).setTag(this).exe(getLastOneTag());
    }

    @Override
    public void onLoadMoreSuccess(DataFocusList data, LoadMoreHelper helper) {
        // The end state is set before appending, the reverse of the order in resetData.
        if (isNoMoreData(data)) {
            footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        addData(data != null ? data.getFocus_list() : null, true);
    }

    public void resetData(DataFocusList data) {
        cancelLoadMore();
        setData(data != null ? data.getFocus_list() : null);
        // The footer state is 2 when the list is short or missing, and 0 otherwise.
        footerLoadMore.setState(isNoMoreData(data) ?
                2 : 0);
    }

    @Override
    public void onRefresh() {
        // A refresh sends no cursor. On success it resets the data, which also cancels pending
        // requests tagged with this adapter, and then redraws every row.
        new NoticeFocusListRequest(new SimpleApiCallback<DataFocusList>() {
            @Override
            public void onSuccess(DataFocusList data) {
                resetData(data);
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                // Runs in the onAfter hook, so the refresh indicator is cleared there and not only
                // in onSuccess.
                if (headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }
        }).setTag(this).exe();
    }

    /**
     * One row: a cover picture plus a title that may be prefixed with a tag on a rounded
     * background.
     */
    static class ViewHolder extends BaseRecyclerViewHolder<FocusBean> {

        @BindView(R2.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_news_item_notice_board);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // With no data the row is left as it was, so a recycled row keeps its old content.
            if (mData != null) {
                // 封面图
                ImageLoader.with(mIvPicture)
                        .load(mData.getImage_url())
                        .apply(ImageOptions.getDefault())
                        .into(mIvPicture);

                // 标签加圆角背景，拼在标题前
                String tag = mData.getTag();
                if (TextUtils.isEmpty(tag)) {
                    mTvTitle.setText(mData.getTitle());
                } else {
                    // The tag is joined directly to the title. For example, a two-character tag
                    // takes up indices 0 to 1 of the text.
                    String content = tag + mData.getTitle();
                    SpannableString spannableString = new SpannableString(content);
                    // The ad tag "广告" gets one colour resource and every other tag the other.
                    RoundedTextSpan span = new RoundedTextSpan(mTvTitle.getContext(),
                            "广告".equals(tag) ? R.color._4d95fa_315277 : R.color._f44b50_8e3636,
                            3.0F,
                            1.0F,
                            3.0F,
                            1.0F,
                            0.0F,
                            3.0F,
                            11.0F);
                    // The span covers exactly the tag's characters; it is exclusive at both ends,
                    // so it does not spread to text inserted at its edges.
                    spannableString.setSpan(span, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mTvTitle.setText(spannableString);
                }
            }
        }
    }
}
