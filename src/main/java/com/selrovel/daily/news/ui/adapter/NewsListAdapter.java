/*
 * Drives a news channel list: a pull-to-refresh header, a banner header, an empty page and a
 * load-more footer wrap the base adapter's article rows. Refresh and paging requests go out
 * through the DataSource2 supplied by the owner. Replies come back into setData or
 * onLoadMoreSuccess. Both paths pass articles through filterData, which drops items already held
 * in recentCache. A refresh clears that cache first, so articles are hidden only if they repeat
 * since the last refresh. The sort number of the last article row is the paging cursor.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.utils.LimitedQueue;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.RecyclerViewHolder;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.HeaderBannerHolder;
import com.selrovel.daily.news.R;

import lib.core.api.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends NewsBaseAdapter implements LoadMoreable<DataArticleList>, RecyclerScrollable
        , RecyclerViewHolder.OnItemClickListener {

    private final ListPresenter headerRefresh;
    private final FooterLoadMore<DataArticleList> footerLoadMore;
    private DataSource2 listener;
    private final HeaderBannerHolder headerBanner;
    /**
     * Articles shown since the last refresh. It is created on the first setData with 60 passed to
     * LimitedQueue, and cleared on each later setData.
     */
    private LimitedQueue recentCache;

    public NewsListAdapter(DataArticleList dataArticleList, RecyclerView listView, DataSource2 listener) {
        super(null);
        this.listener = listener;
        headerRefresh = new ListPresenter(listView, this);
        setHeaderRefresh(headerRefresh.itemView);

        footerLoadMore = new FooterLoadMore<>(listView, this);
        setFooterLoadMore(footerLoadMore.itemView);

        headerBanner = new HeaderBannerHolder(listView, this);
        addHeaderView(headerBanner.itemView);

        EmptyPageHolder emptyView = new EmptyPageHolder(listView, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容"));
        setEmptyView(emptyView.itemView);

        setOnItemClickListener(this);

        // This must run last, because setData(DataArticleList) uses headerBanner, footerLoadMore
        // and recentCache, so those have to exist first.
        setData(dataArticleList);
    }

    /**
     * Returns a new list holding only articles not yet in recentCache, then records them there.
     * Null or empty input gives an empty list. New items are recorded only after the whole check,
     * so each batch is compared against earlier batches, not against itself.
     */
    private List<ArticleBean> filterData(List<ArticleBean> data) {
        List<ArticleBean> datas = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return datas;
        }

        for (int i = 0; i < data.size(); i++) {
            ArticleBean bean = data.get(i);
            if (!recentCache.hasElement(bean)) {
                datas.add(bean);
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            recentCache.offer(datas.get(i));
        }

        return datas;
    }

    /**
     * Walks back from the last row toward the first and returns the sort number of the first
     * ArticleBean it meets, skipping other row types. It returns null when no row is an article.
     * Example: rows [article with sort 9, other row] checks index 1, skips it, and returns 9 from
     * index 0.
     */
    private Long getLastOneTag() {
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

    /**
     * True when the reply is null, carries no articles, or reports has_more as false.
     */
    private boolean noMore(DataArticleList listBean) {
        return listBean == null || listBean.getArticle_list() == null || listBean.getArticle_list().size() == 0 || !listBean.isHas_more();
    }

    private void setData(DataArticleList listBean) {
        // Drops any load-more reply still pending, so it cannot append to the fresh list.
        cancelLoadMore();
        // With no reply the banner gets an empty list. The carousel flag defaults to true when the
        // reply or its channel is missing.
        headerBanner.bindData(listBean != null ? listBean.getFocus_list() : new ArrayList(),
                listBean != null && listBean.getChannel() != null ? listBean.getChannel().isFocus_carousel() : true);

        // Emptying the cache lets a refresh show again articles seen before it.
        if (recentCache == null) {
            recentCache = new LimitedQueue(60);
        } else {
            recentCache.clear();
        }
        // Calls the base adapter's list overload; a null reply passes null.
        setData(listBean != null ? filterData(listBean.getArticle_list()) : null);
        // Footer state is 2 when noMore holds, else 0.
        footerLoadMore.setState(noMore(listBean) ? 2 : 0);
    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Taps that ClickGuard reports as too fast are ignored.
        if (ClickGuard.isFastClick()) return;
        // Opens the article through its host fragment when the row sits in one, otherwise directly
        // from the view's context.
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment != null) {
            NewsNavigator.openFromFragment(fragment, getData(position));
        } else {
            NewsNavigator.openDetail(itemView.getContext(), getData(position));
        }
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // The owner fetches the next page. The cursor is the last article's sort number (null if
        // there is none), and the size is the value of getArticleItemSize.
        listener.loadMore(callback, getLastOneTag(), getArticleItemSize());
    }

    @Override
    public void onRefresh() {
        listener.refresh(new SimpleApiCallback<DataArticleList>() {
            @Override
            public void onAfter() {
                // Stops the header's refresh indicator once the request finishes.
                headerRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(DataArticleList data) {
                // A successful refresh replaces the whole list and clears recentCache.
                setData(data);
            }
        });
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreHelper loadMoreHelper) {
        // Sets footer state 2 but still appends whatever came back.
        if (noMore(data)) {
            footerLoadMore.setState(2);
        }
        if (data != null) {
            // Appended articles go through filterData, so ones already shown since the last
            // refresh are dropped.
            addData(filterData(data.getArticle_list()), true);
        }
    }

    /**
     * Owner-supplied loader for both requests; refresh results return through the given
     * ResultCallback.
     */
    public interface DataSource2 {

        void refresh(ResultCallback<DataArticleList> callback);

        void loadMore(LoadCallback<DataArticleList> callback, Long nextTag, Integer pageSize);

    }
}
