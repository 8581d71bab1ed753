/*
 * Shows live-forecast articles in a paged list with a pull-to-refresh header, a load-more footer
 * and an empty page. A first page, from the constructor or from onRefresh, goes through
 * setForecastData, which cancels pending paging, empties the dedupe queue and replaces the items.
 * Later pages come from the ForecastPageLoader and are appended after filterData drops recently
 * seen articles. The footer switches to no-more when a page is null or empty, or is flagged as
 * having no more.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.LiveForecastBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.utils.LimitedQueue;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.news.R;
import lib.core.api.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ForecastListAdapter extends NewsBaseAdapter implements LoadMoreable<LiveForecastBean>, RecyclerScrollable, OnItemClickListener {
    private final ListPresenter headerRefresher;
    private final FooterLoadMore<LiveForecastBean> footerLoadMore;

    /**
     * Header, footer and pageLoader are set up before setForecastData runs, because it writes the
     * footer state.
     */
    public ForecastListAdapter(LiveForecastBean data, RecyclerView recyclerView, ForecastPageLoader pageLoader) {
        super(null);
        this.pageLoader = pageLoader;
        headerRefresher = new ListPresenter(recyclerView, this);
        setHeaderRefresh(headerRefresher.itemView);
        footerLoadMore = new FooterLoadMore<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        setEmptyView(new com.selrovel.core.recycleView.EmptyPageHolder(recyclerView,
                EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
        setOnItemClickListener(this);
        showAppointmentButton = true;
        setForecastData(data);
    }



    /**
     * The host supplies the network calls here. requestNextPage receives the sort number of the
     * last article in the list (null if there is none) and the number of article items loaded so
     * far.
     */
    public interface ForecastPageLoader{
        void requestFirstPage(ResultCallback<LiveForecastBean> callback);
        void requestNextPage(LoadCallback<LiveForecastBean> callback, Long tag, Integer articleSize);
    }

    /**
     * Created by the first setForecastData and cleared by each later call, so deduplication only
     * spans the current run of pages.
     */
    private LimitedQueue recentArticles;
    private ForecastPageLoader pageLoader;


    /**
     * Keeps the items the queue does not already hold, then offers the kept ones to the queue;
     * null or empty input gives a new empty list. Because the queue is updated only after the
     * scan, repeats inside one batch are kept: with A queued, [A, B, B] gives [B, B].
     */
    private List<ArticleBean> filterData(List<ArticleBean> data) {
        List<ArticleBean> filterList = new ArrayList<>();
        if (data == null || data.size() == 0) return filterList;
        for (int i = 0; i < data.size(); i++) {
            ArticleBean item = data.get(i);
            if (!recentArticles.hasElement(item)) {
                filterList.add(item);
            }
        }
        for (int i = 0; i < filterList.size(); i++) {
            recentArticles.offer(filterList.get(i));
        }
        return filterList;
    }

    /**
     * 获取列表中最后一条稿件的排序号
     */
    private Long getLastOneTag() {
        // Walks back from the last entry and returns the sort number of the nearest ArticleBean,
        // or null if the list is empty or holds no article.
        int size = getDataSize();
        Long mSortNumber = null;
        if (size > 0) {
            int position;
            for (int i = 1; i <= size; i++) {
                position = size - i;
                //不能小于0
                if (position < 0) {
                    break;
                }

                Object item = getData(position);
                if (item instanceof ArticleBean) {
                    mSortNumber = ((ArticleBean) item).getSort_number();
                    break;
                }
            }
        }
        return mSortNumber;
    }

    private boolean isNoMore(LiveForecastBean data) {
        return data == null || data.getArticle_list() == null || data.getArticle_list().size() == 0 || !data.isHas_more();
    }


    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }


    @Override
    public void onLoadMoreSuccess(LiveForecastBean data, LoadMoreHelper loadMoreHelper) {
        // Only the no-more state is set here; the items of a non-null page are still appended,
        // even when it is the last page.
        if (isNoMore(data))
            footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);

        if (data != null)
            addData(filterData(data.getArticle_list()), true);
    }


    public void setForecastData(LiveForecastBean data) {
        // Pending load-more is cancelled first, so an older page cannot be appended onto the new
        // first page.
        cancelLoadMore();

        if (recentArticles == null)
            recentArticles = new LimitedQueue(60);
        else
            recentArticles.clear();

        // For null data the list is set to null rather than to an empty list.
        setData(data != null ? filterData(data.getArticle_list()) : null);

        footerLoadMore.setState(isNoMore(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        notifyDataSetChanged();

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Rapid repeat taps are ignored.
        if (ClickGuard.isFastClick()) return;

        // Navigation goes through the fragment that hosts the row when one is found, and otherwise
        // through the view's context.
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment != null) {
            NewsNavigator.openFromFragment(fragment, getData(position));
        } else {
            NewsNavigator.openDetail(itemView.getContext(), getData(position));
        }
    }

    @Override
    public void onLoadMore(LoadCallback<LiveForecastBean> callback) {
        pageLoader.requestNextPage(callback, getLastOneTag(), getArticleItemSize());
    }

    @Override
    public void onRefresh() {
        // onSuccess replaces the whole list, and onAfter hides the header refresh indicator.
        pageLoader.requestFirstPage(new SimpleApiCallback<LiveForecastBean>() {
            @Override
            public void onSuccess(LiveForecastBean data) {
                setForecastData(data);
            }

            @Override
            public void onAfter() {
                headerRefresher.setRefreshing(false);
            }
        });
    }


}
