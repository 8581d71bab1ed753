/*
 * Shows a paged history list of ArticleBean items with a load-more footer. setHistory cancels
 * pending requests, sets the footer state and replaces the data. Each later page is requested
 * through onLoadMore, using the sort_number of the last article as the cursor. onLoadMoreSuccess
 * then marks the new items visible and appends them. Requests are tagged with the adapter so that
 * cancelLoadMore can drop them.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.find.bean.DataHistoryList;
import com.selrovel.daily.find.request.JoinedActivityListRequest;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史 列表 Adapter
 *
 */

public class FindHistoryAdapter extends NewsBaseAdapter implements LoadMoreable<DataHistoryList> {
    private final FooterLoadMoreV2<DataHistoryList> footerLoadMore;

    public FindHistoryAdapter(DataHistoryList list, ViewGroup container) {
        super(null);
        // The container must be a RecyclerView, because the footer is built on it.
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) container, this);
        setFooterLoadMore(footerLoadMore.itemView);
        // Called after the footer exists, since setHistory sets its state.
        setHistory(list);
    }

    private Long getLastOneTag() {
        int count;
        if ((count = getDataSize()) > 0) {
            // Walks back from the last entry and returns the sort_number of the first ArticleBean
            // found, or null when there is no article.
            for (int i = 1; count - i >= 0; i++) {
                Object object = getData(count - i);
                if (object instanceof ArticleBean) {
                    return ((ArticleBean) object).getSort_number();
                }
            }
        }
        return null;
    }

    private DataHistoryList markVisible(DataHistoryList list) {
        if (list != null && list.getList() != null) {
            // Each item is marked visible and copied into a new list.
            List<ArticleBean> source = new ArrayList<>();
            for (ArticleBean bean : list.getList()) {
                bean.setVisible(true);
                source.add(bean);
            }
            list.setList(source);
        }
        return list;
    }

    private boolean isListEmpty(DataHistoryList list) {
        return list == null || list.getList() == null || list.getList().size() == 0;
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(DataHistoryList data, LoadMoreHelper helper) {
        data = markVisible(data);
        // An empty page sets the no-more state, but a non-null result is still appended.
        if (isListEmpty(data)) helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        if (data != null) addData(data.getList(), true);
    }

    public void setHistory(DataHistoryList list) {
        cancelLoadMore();
        // An empty initial list starts in the no-more state.
        footerLoadMore.setState(isListEmpty(list) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        setData(list.getList());
    }

    /**
     * 更多回调
     *
     */
    @Override
    public void onLoadMore(LoadCallback<DataHistoryList> callback) {
        // Tagging the request with this adapter lets cancelLoadMore cancel it.
        new JoinedActivityListRequest(callback).setTag(this).exe(getLastOneTag());
    }
}
