/*
 * Lists a special topic's articles under a load-more footer, on top of NewsAdsAdapter. Pages are
 * fetched by SubjectListTask, using the last article's sort number as the cursor. Each request and
 * each reply is also passed to an optional LoadMoreable owner. setData replaces the list and
 * cancels any pending page, while onLoadMoreSuccess appends. Row holders that supply a scroll
 * listener have it registered on the RecyclerView only while they are attached.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.task.SubjectListTask;
import cn.torvavel.news.biz.core.utils.LimitedQueue;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.callback.ScrollListenerProvider;
import com.selrovel.daily.news.ui.fragment.NewsSpecialFragment;

import java.util.List;

public class NewsSpecialAdapter extends NewsAdsAdapter implements LoadMoreable<DataArticleList> {

    /**
     * The last reply given to setData; a null reply is stored too.
     */
    DataArticleList dataList;
    /**
     * Host fragment, set through setFragment.
     */
    NewsSpecialFragment fragment;

    private final FooterLoadMoreV2<DataArticleList> footerLoadMore;
    private LoadMoreable<DataArticleList> loadListener;
    private RecyclerView recyclerView;

    private LimitedQueue recentCache;

    public NewsSpecialAdapter(DataArticleList dataArticleList, ViewGroup listView, boolean isLongSpecial, LoadMoreable<DataArticleList> loadListener) {
        super(null);
        // The list view must be a RecyclerView; any other ViewGroup fails this cast.
        this.recyclerView = (RecyclerView) listView;
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) listView, this);
        setFooterLoadMore(footerLoadMore.itemView);

        setLongSpecial(isLongSpecial);

        // Runs before loadListener is assigned, which is fine because setData does not use it.
        setData(dataArticleList);

        this.loadListener = loadListener;
    }

    private boolean noMore(DataArticleList listBean) {
        // Only a null reply or has_more false ends paging. An empty page with has_more true keeps
        // the footer idle.
        return listBean == null || !listBean.isHas_more();
    }


    public void addData(List<ArticleBean> datas) {
        addData(datas, true);
    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    /**
     * Walks back from the last row to the nearest ArticleBean and returns its sort number, or null
     * when no row is an article.
     */
    protected Long getLastOneTag() {
        int length = getDataSize();
        if (length > 0) {
            int offset = 1;
            while (length - offset >= 0) {
                Object object = getData(length - offset);
                if (object instanceof ArticleBean) {
                    return ((ArticleBean) object).getSort_number();
                }
                offset++;
            }
        }

        return null;
    }

    public void setFragment(NewsSpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // Tagging the task with this adapter is what lets cancelLoadMore stop it.
        new SubjectListTask(callback).setTag(this).exe(getLastOneTag(), getArticleItemSize());
        // The owner receives the same callback after the task has started.
        if (loadListener != null)
            loadListener.onLoadMore(callback);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The listener is added on attach and removed on detach. Removal only works if the holder
        // returns the same listener object both times.
        if (holder instanceof ScrollListenerProvider) {
            ScrollListenerProvider scrollListenerHolder = ((ScrollListenerProvider) holder);
            if (recyclerView != null)
                recyclerView.addOnScrollListener(scrollListenerHolder.getScrollListener());
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ScrollListenerProvider) {
            ScrollListenerProvider scrollListenerHolder = ((ScrollListenerProvider) holder);
            if (recyclerView != null)
                recyclerView.removeOnScrollListener(scrollListenerHolder.getScrollListener());
        }
    }

    public void setData(DataArticleList dataArticleList) {
        this.dataList = dataArticleList;
        // A null reply is stored but leaves the rows and the footer as they were.
        if (dataList == null) return;
        // Drops a page request still in flight, so it cannot append to the new list.
        cancelLoadMore();

        if (footerLoadMore != null) {
            footerLoadMore.setState(noMore(dataArticleList) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        }

        if (recentCache == null) {
            recentCache = new LimitedQueue(60);
        } else {
            recentCache.clear();
        }
        // Passes the reply's articles to the base list overload without filtering.
        setData(dataList != null ? dataList.getArticle_list() : null);

    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreHelper loadMoreHelper) {

        boolean noMore = noMore(data);
        // The footer goes back to idle when more pages exist.
        if (footerLoadMore != null) footerLoadMore.setState(noMore ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);

        if (data != null) {
            addData(data.getArticle_list());
        }

        // The owner is told only after the rows are appended.
        if (loadListener != null)
            loadListener.onLoadMoreSuccess(data, loadMoreHelper);
    }
}
