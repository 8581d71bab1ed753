/*
 * Lists ColumnBean entries from a ColumnContentResponse with one holder type and a load-more
 * footer. Paging is handed to the listener: onLoadMore forwards the request, and onLoadMoreSuccess
 * forwards the result after setting the footer state. The adapter adds no items of its own during
 * paging. updateData replaces the list while refreshData appends to it, and both cancel pending
 * paging first.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.ColumnContentResponse;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.JColumnNewListHolder;
import com.selrovel.daily.news.R;

public class JRecommendColumnAdapter extends BaseRecyclerAdapter<ColumnBean> implements LoadMoreable<ColumnContentResponse> {
    /**
     * May be null; load-more requests and results are then dropped.
     */
    private LoadMoreable<ColumnContentResponse> listener;

    public final FooterLoadMoreV2<ColumnContentResponse> footerLoadMore;


    /**
     * data must be non-null here and in updateData, refreshData and onLoadMoreSuccess, since each
     * one dereferences it through isNoMore or the column list.
     */
    public JRecommendColumnAdapter(ColumnContentResponse data, RecyclerView recyclerView, LoadMoreable<ColumnContentResponse> listener) {
        super(data.getColumn_choice_list());
        this.listener = listener;

        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        // The initial footer state comes from this first response.
        footerLoadMore.setState(isNoMore(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        ((FrameLayout) footerLoadMore.findViewById(com.selrovel.core.R.id.layout_no_more)).setBackgroundResource(R.color._f1f1f1);
        setFooterLoadMore(footerLoadMore.itemView);
    }

    private boolean isNoMore(ColumnContentResponse data) {
        return data.isNoMore();
    }


    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    /**
     * Replaces the items, whereas refreshData below appends them.
     */
    public void updateData(ColumnContentResponse data) {
        cancelLoadMore();
        footerLoadMore.setState(isNoMore(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        setData(data.getColumn_choice_list());
    }

    public void refreshData(ColumnContentResponse data) {
        cancelLoadMore();
        footerLoadMore.setState(isNoMore(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        addData(data.getColumn_choice_list(), true);
    }

    @Override
    public void onLoadMoreSuccess(ColumnContentResponse data, LoadMoreHelper loadMoreHelper) {
        // Only the footer state changes here; adding the page's columns is left to the listener.
        boolean isNoMore = isNoMore(data);
        footerLoadMore.setState(isNoMore ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        if (listener != null)
            listener.onLoadMoreSuccess(data, loadMoreHelper);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same holder, built with a null second argument.
        return new JColumnNewListHolder(parent,null);
    }

    @Override
    public void onLoadMore(LoadCallback<ColumnContentResponse> callback) {
        if (listener != null)
            listener.onLoadMore(callback);
    }

}
