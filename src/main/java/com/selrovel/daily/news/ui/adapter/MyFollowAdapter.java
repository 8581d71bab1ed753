/*
 * Drives the tracking-page article list on top of FollowBaseAdapter's view types, with a
 * pull-to-refresh header, a load-more footer and an empty page. The private
 * setData(DataArticleList) handles the first page, from the constructor and from onRefresh. It
 * cancels pending paging, clears the dedupe queue and replaces the items. Next pages come from the
 * MyFollowPageLoader and are appended after filterData drops recently seen articles. Clicks open
 * the detail screen, and for articles they also send a content-click analytics event.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.DataArticleList;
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
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.type.DocType;
import lib.core.api.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MyFollowAdapter extends FollowBaseAdapter implements LoadMoreable<DataArticleList>, RecyclerScrollable, OnItemClickListener {

    /**
     * The host supplies the network calls here. requestNextPage gets the sort number of the last
     * article shown (null if none) and the count of article items.
     */
    public interface MyFollowPageLoader {

        void requestFirstPage(ResultCallback<DataArticleList> callback);

        void requestNextPage(LoadCallback<DataArticleList> callback, Long maxSortNumber, Integer size);
    }


    /**
     * Created by the first private setData and cleared by every later call.
     */
    private LimitedQueue recentArticles;
    private MyFollowPageLoader pageLoader;

    private final ListPresenter headerRefresher;
    private final FooterLoadMore<DataArticleList> footerLoadMore;

    /**
     * Header, footer and pageLoader are set before setData(data), which writes the footer state;
     * the call resolves to the private DataArticleList overload.
     */
    public MyFollowAdapter(DataArticleList data, RecyclerView recyclerView, MyFollowPageLoader pageLoader) {
        super(null);
        this.pageLoader = pageLoader;
        headerRefresher = new ListPresenter(recyclerView, this);
        setHeaderRefresh(headerRefresher.itemView);
        footerLoadMore = new FooterLoadMore<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        setEmptyView(new com.selrovel.core.recycleView.EmptyPageHolder(recyclerView,
                EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
        setOnItemClickListener(this);
        setData(data);
    }

    /**
     * Keeps the items the queue does not already hold, then offers the kept ones; null or empty
     * input gives an empty list. Repeats inside one batch survive, because the queue is only
     * updated after the scan.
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
        // so column widgets or lists at the end are skipped; it returns null when there is no
        // article.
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

    /**
     * True for a null response, a null or empty article list, or has_more false.
     */
    private boolean noMore(DataArticleList datas) {
        return datas == null || datas.getArticle_list() == null || datas.getArticle_list().size() == 0 || !datas.isHas_more();
    }

    private void setData(DataArticleList datas) {
        // Cancelling first stops an older load-more page from being appended onto the new first
        // page.
        cancelLoadMore();

        if (recentArticles == null)
            recentArticles = new LimitedQueue(60);
        else
            recentArticles.clear();

        // The conditional expression has type List, so this calls the inherited setData rather
        // than this method again.
        setData(datas != null ? filterData(datas.getArticle_list()) : null);
        footerLoadMore.setState(noMore(datas) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);

        notifyDataSetChanged();

    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (ClickGuard.isFastClick()) return;

        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment != null) {
            NewsNavigator.openFromFragment(fragment, getData(position));
        } else {
            NewsNavigator.openDetail(itemView.getContext(), getData(position));
        }

        if (getData(position) instanceof ArticleBean){
            ArticleBean bean = (ArticleBean) getData(position);
            // contentId is the mlf_id, except for doc_type 10, which uses guid; objectID uses
            // mlf_id in every case.
            String contentId = String.valueOf(bean.getMlf_id());
            if (bean.getDoc_type() == 10) {
                contentId = String.valueOf(bean.guid);
            }
            // Special-topic articles get their own action name, and every other doc type shares
            // one.
            boolean isTopic = bean.getDoc_type() == DocType.SPECIAL ? true : false;
            Analytics.newBuilder(itemView.getContext(), "200007", "AppContentClick", false)
                    .actionName(isTopic ? "专题新闻列表点击" :"新闻列表点击（除专题外的其他稿件类型）")
                    .objectID(String.valueOf(bean.getMlf_id()))
                    .objectName(bean.getDoc_title())
                    .objectType(ObjectType.C01)
                    .classifyID(bean.getChannel_id())
                    .classifyName(bean.getChannel_name())
                    .pageType("我的追踪页")
                    .contentID(contentId)
                    .selfObjectID(String.valueOf(bean.getId()))
                    .newsTitle(bean.getDoc_title())
                    .selfChannelID(bean.getChannel_id())
                    .channelName(bean.getChannel_name())
                    .objectTypeCode("C01")
                    .linkUrl(bean.getUrl())
                    .pageUrl(bean.getUrl())
                    .columnID(bean.getColumn_id())
                    .newsID(String.valueOf(bean.getId()))
                    .build()
                    .send();
        }
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // If the list ends [article with sort number 50, ColumnWidget], the loader gets 50 and the
        // number of article entries.
        pageLoader.requestNextPage(callback, getLastOneTag(), getArticleItemSize());
    }

    @Override
    public void onRefresh() {
        // onSuccess replaces the list through the private setData, and onAfter hides the header
        // refresh indicator.
        pageLoader.requestFirstPage(new SimpleApiCallback<DataArticleList>() {
            @Override
            public void onAfter() {
                headerRefresher.setRefreshing(false);
            }

            @Override
            public void onSuccess(DataArticleList data) {
                setData(data);
            }
        });
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList datas, LoadMoreHelper loadHelper) {
        // Only the no-more state is set here; a non-null page is still filtered and appended, even
        // when it is the last.
        if (noMore(datas))
            footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
        if (datas != null)
            addData(filterData(datas.getArticle_list()), true);
    }
}
