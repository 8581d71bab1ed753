/*
 * Paged search results. refreshData replaces the whole list with a first page. When the footer
 * asks for more, onLoadMore sends a request built from the current item count, keyword, request
 * type, page size and last time stamp. onLoadMoreSuccess then appends the page and keeps its time
 * stamp. The footer switches to no-more whenever a page is null, empty or has has_more false.
 */
package com.selrovel.daily.search.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.search.bean.SearchRequest;
import com.selrovel.daily.search.bean.SearchResponse;

@Deprecated
public class ArticleAdapter extends NewsBaseAdapter implements LoadMoreable<SearchResponse> {

    /**
     * Sent with each load-more request and replaced on every refresh.
     */
    int requestType;
    private final FooterLoadMore<SearchResponse> loadMore;
    /**
     * Time stamp of the latest page, sent with the next load-more request. It stays null until a
     * page supplies one.
     */
    private Long timeStamp;

    public ArticleAdapter(SearchResponse result, ViewGroup viewGroup, int requestType, int pageSize) {
        super(null);
        this.requestType = requestType;
        this.pageSize = pageSize;
        // The footer must exist before refreshData below, because refreshData sets its state.
        this.loadMore = new FooterLoadMore<>(viewGroup, this);
        setFooterLoadMore(loadMore.itemView);
        refreshData(result, requestType);
    }

    private boolean isNoMore(SearchResponse response) {
        // For example, a page with ten articles but has_more false still counts as no more.
        return response == null || response.article_list == null || response.article_list.size() == 0 || !response.has_more;
    }

    private void removeListTitleHidded(SearchResponse result) {
        if (result == null || result.article_list == null)
            return;
        for (ArticleBean news : result.article_list) {
            // Only the value 1 is reset to 0. This runs on refreshed pages, not on appended ones.
            if (news.getList_title_hiddened() == 1) {
                news.setList_title_hiddened(0);
            }
        }
    }

    private String querey;

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse response, LoadMoreHelper helper) {
        // The footer state is set even for a null page; items are appended only when response is
        // non-null.
        if (isNoMore(response)) {
            loadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        if (response != null) {
            // Replaced even when the new page carries no time stamp.
            timeStamp = response.time_stamp;
            if (response.article_list != null) {
                for (ArticleBean article : response.article_list) {
                    article.setVisible(true);
                }
            }
            if (response.author_search_data != null) {
                response.author_search_data.setVisible(true);
            }
            addData(response.article_list, true);
        }
    }

    public void refreshData(SearchResponse result, int requestType) {
        this.requestType = requestType;
        if (isNoMore(result)) {
            loadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
        } else {
            loadMore.setState(LoadMoreHelper.TYPE_IDLE);
        }
        // Cancels any pending page, so a result meant for the old list is never appended to the
        // new one.
        cancelLoadMore();

        removeListTitleHidded(result);
        setData(result != null ? result.article_list : null);
        timeStamp = null;
        if (result != null) {
            timeStamp = result.time_stamp;
        }
    }

    /**
     * Should be set before the first load-more, or the request carries a null keyword.
     */
    public void setKeyword(String keyword) {
        querey = keyword;
    }

    int pageSize;

    @Override
    public void onLoadMore(LoadCallback<SearchResponse> callback) {
        SearchRequest request = new SearchRequest();
        // The offset is the current item count: with 20 items shown, the next request asks from
        // offset 20.
        request.offset = getDataSize();
        request.keyword = querey;
        request.requestType = requestType;
        request.timeStamp = timeStamp;
        request.pageSize = pageSize;
        // Tagged with this adapter so cancelLoadMore can find and cancel it.
        new com.selrovel.daily.search.request.SearchRequest<SearchResponse>(callback).setTag(this).exe(request);
    }
}
