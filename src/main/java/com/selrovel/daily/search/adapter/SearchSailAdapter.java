/*
 * Lists search results for one channel: an optional horizontal strip of columns on top, then
 * article rows, with paging through a load-more footer. The constructor puts the first
 * SearchResponse into one mixed list and places the response object itself in front when it has
 * columns. getAbsItemViewType maps that object to SailViewHolder and leaves articles to
 * NewsSearchAdapter. onLoadMore builds the next request from the article count, keyword and
 * timeStamp, and onLoadMoreSuccess stores the new timeStamp, updates the footer state and appends
 * the articles. Requests carry the adapter as their tag, so cancelLoadMore can drop them.
 */
package com.selrovel.daily.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.bean.ColumnBean;
import com.selrovel.daily.search.bean.SearchResponse;
import com.selrovel.daily.search.request.SearchRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchSailAdapter extends NewsSearchAdapter implements LoadMoreable<SearchResponse> {
    /**
     * View type for the column strip row. It must differ from the types NewsSearchAdapter returns
     * for articles, or onAbsCreateViewHolder would take those rows too.
     */
    private final static int TYPE_SAIL = 1000;

    private FooterLoadMore<SearchResponse> footerLoadMore;
    private String channelName;
    private int channelId;

    public SearchSailAdapter(SearchResponse searchResponse, RecyclerView recyclerView, String channelName, int channelId) {
        super(null, recyclerView, 0, channelId);
        this.channelName = channelName;
        this.channelId = channelId;
        // timeStamp is inherited and sent back with every load-more request, so it is seeded here
        // from the first page.
        timeStamp = searchResponse.time_stamp;
        List<Object> objects = new ArrayList<>();
        List<ColumnBean> columnBeans = searchResponse.columns;
        if (columnBeans != null && columnBeans.size() > 0) {
            // The whole response is stored as a single row, so SailViewHolder can read its columns
            // list.
            objects.add(searchResponse);
        }
        List<ArticleBean> articleList = searchResponse.article_list;
        // The load-more footer is attached only when the first page has articles. Otherwise
        // footerLoadMore stays null and no paging footer is shown.
        if (articleList != null && articleList.size() > 0) {
            objects.addAll(searchResponse.article_list);
            footerLoadMore = new FooterLoadMore<>(recyclerView, this);
            setFooterLoadMore(footerLoadMore.getItemView());
        }
        // Raw cast because one data list holds both SearchResponse and ArticleBean objects.
        this.addData((List) objects, true);
    }

    @Override
    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }


    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof SearchResponse) {
            return TYPE_SAIL;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse searchResponse, LoadMoreHelper loadMoreHelper) {
        timeStamp = searchResponse.time_stamp;
        // 0: more can be loaded, 2: no more data
        if (searchResponse.has_more) {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_IDLE);
        } else {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        addData(searchResponse.article_list, true);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SAIL) {
            return new SailViewHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    @Override
    public void onLoadMore(LoadCallback<SearchResponse> callback) {
        // Only ArticleBean rows count toward the offset, so the column strip row is left out: a
        // strip plus 20 articles sends offset 20.
        int offset = 0;
        for (Object object : datas) {
            if (object instanceof ArticleBean) {
                offset++;
            }
        }
        com.selrovel.daily.search.bean.SearchRequest bean = new com.selrovel.daily.search.bean.SearchRequest();
        bean.keyword = keyword;
        // searchType is fixed at 1 here, while SubscriptionAdapter sends its listType.
        bean.searchType = 1;
        bean.channelId = String.valueOf(channelId);
        bean.offset = offset;
        bean.timeStamp = timeStamp;
        new SearchRequest<>(callback)
                .setTag(this)
                .exe(bean);
    }

    class SailViewHolder extends BaseRecyclerViewHolder<SearchResponse> {
        RecyclerView sailRecyclerView;

        public SailViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.module_search_item_sail);
        }

        @Override
        public void bindView() {
            sailRecyclerView = itemView.findViewById(R.id.search_sail_recycler);
            sailRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // A new layout manager and SailItemAdapter are built on every bind, so a recycled
            // holder always shows the columns of the response it was last bound to.
            sailRecyclerView.setAdapter(new SailItemAdapter(mData.columns, channelName, channelId, keyword));
        }


    }
}
