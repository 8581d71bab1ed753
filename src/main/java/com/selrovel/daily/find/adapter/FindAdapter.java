/*
 * Shows the discovery article list in a RecyclerView and loads further pages. The constructor
 * builds the footer loader and calls resetData, which replaces the items and sets the footer state
 * from has_more. When the footer asks for more, onLoadMore requests the page after the last item's
 * sort number. onLoadMoreSuccess appends that page, marks the end and passes the page on to the
 * hosting FindFragment. Page requests are tagged with this adapter so cancelLoadMore can drop
 * them.
 */
package com.selrovel.daily.find.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.find.FindFragment;
import com.selrovel.daily.find.bean.DataFindList;
import com.selrovel.daily.find.request.DiscoveryListRequest;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

public class FindAdapter extends NewsBaseAdapter implements LoadMoreable<DataFindList> {
    /*下一页加载*/
    private FooterLoadMoreV2<DataFindList> footerLoadMore;
    private ViewGroup hostView;

    public FindAdapter(DataFindList data, ViewGroup hostView) {
        super(null);
        // Built before resetData runs, because resetData sets the footer's state. The host view
        // must be a RecyclerView.
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) hostView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        resetData(data);
        this.hostView = hostView;
    }

    /**
     * Cursor for the next page: the last item's sort number, or 0 when the list is empty or ends
     * with a non-article. For example, a last article numbered 1500 makes the next request start
     * from 1500.
     */
    private long getLastSortNumber() {
        int count = getDataSize();
        if (count > 0) {
            Object object = getData(count - 1);
            if (object instanceof ArticleBean) {
                return ((ArticleBean) object).getSort_number();
            }
        }
        return 0;
    }

    private boolean isNoMoreData(DataFindList data) {
        return data == null ||
                data.getArticle_list() == null ||
                !data.isHas_more();
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(DataFindList data, LoadMoreHelper helper) {
        // The page is appended before the end check, so its items show even when it is the last
        // page.
        addData(data != null ? data.getArticle_list() : null, true);
        if (isNoMoreData(data)) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(hostView);
        if (fragment instanceof FindFragment) {
            DataArticleList articleList = new DataArticleList();
            articleList.setArticle_list(data != null ? data.getArticle_list() : null);
            ((FindFragment) fragment).onLoadMoreSuccess(articleList, helper);
        }
    }

    public void resetData(DataFindList data) {
        // Drops any page request still pending for the old list, so it cannot be appended after
        // the reset.
        cancelLoadMore();
        setData(data != null ? data.getArticle_list() : null);
        // The footer state is 2 when there is nothing more to load and 0 otherwise.
        footerLoadMore.setState(isNoMoreData(data) ?
                2 : 0);
    }

    @Override
    public void onLoadMore(LoadCallback<DataFindList> callback) {
        new DiscoveryListRequest(callback).setTag(this)
                .exe(getLastSortNumber(), getArticleItemSize());
    }
}
