/*
 * Lists ColumnBean entries with a load-more footer, where showChoiceList decides whether they come
 * from the column choice list or from the plain columns. Paging is delegated to the listener,
 * which receives load-more requests and results. The adapter itself only updates the footer state
 * and, through refreshData, appends new entries. The footer's no-more area is painted dark grey,
 * and a failure there is logged without stopping setup.
 */
package com.selrovel.daily.news.ui.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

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
import com.selrovel.daily.list.holder.news.JColumnListHolder;
import com.selrovel.daily.news.R;

public class JRecommendColumnPageAdapter extends BaseRecyclerAdapter<ColumnBean> implements LoadMoreable<ColumnContentResponse> {
    private LoadMoreable<ColumnContentResponse> listener;

    public final FooterLoadMoreV2<ColumnContentResponse> footerLoadMore;

    /**
     * Read by both the constructor and refreshData, so appended pages come from the same list as
     * the first page.
     */
    private boolean showChoiceList = true;
    int viewTypeOffset = -1001;

    public JRecommendColumnPageAdapter(ColumnContentResponse data, RecyclerView recyclerView, LoadMoreable<ColumnContentResponse> listener,boolean showChoiceList) {
        super(showChoiceList?data.getColumn_choice_list():data.getColumns());
        this.showChoiceList = showChoiceList;
        this.listener = listener;

        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        footerLoadMore.setState(isNoMore(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        // If the no-more view is not found the call throws, the stack trace is printed, and the
        // footer is still attached.
        try {
            footerLoadMore.itemView.findViewById(R.id.layout_no_more).setBackgroundColor(Color.parseColor("#4A4A4A"));
        }catch (Exception e){
            e.printStackTrace();
        }
        setFooterLoadMore(footerLoadMore.itemView);
    }

    private boolean isNoMore(ColumnContentResponse data) {
        return data.isNoMore();
    }


    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    /**
     * Cancels pending paging and appends the entries rather than replacing them.
     */
    public void refreshData(ColumnContentResponse data) {
        cancelLoadMore();
        footerLoadMore.setState(isNoMore(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        addData(showChoiceList?data.getColumn_choice_list():data.getColumns(), true);
    }

    @Override
    public void onLoadMoreSuccess(ColumnContentResponse data, LoadMoreHelper loadMoreHelper) {
        // The result goes on to the listener; no entries are added here.
        boolean isNoMore = isNoMore(data);
        footerLoadMore.setState(isNoMore ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        if (listener != null)
            listener.onLoadMoreSuccess(data, loadMoreHelper);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new JColumnListHolder(parent,null);
    }

    @Override
    public void onLoadMore(LoadCallback<ColumnContentResponse> callback) {
        if (listener != null)
            listener.onLoadMore(callback);
    }
}
