/*
 * Shows a vertical full-screen video pager. It starts from a list that launch hands over through
 * ArticleListHolder's extra articles and then pages in hot videos from RecommendHotVideoTask.
 * initData reads the target article from the intent, drops invisible articles, clears the holder
 * slot, seeds hotVideoParam with the id parsed from the target's url and its sort number, and sets
 * the start position. setupPlayer loads the handed-over list and scrolls to the target. Later
 * pages start from the last loaded sort number with an empty id. Every loaded list is marked as
 * having more, so paging keeps going.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.ArticleListHolder;

import com.obribex.dailyplayer.bean.RecommendHotVideoParam;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.ui.holder.HandGuideHolder;
import com.obribex.dailyplayer.utils.task.RecommendHotVideoTask;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.LoadMoreHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendVideoListFullScreenActivity extends BaseVerticalFullScreenActivity {
    // 传入进来的所有文章列表
    private List<ArticleBean> articleList;
    // 当前点击跳转到全屏页的文章
    private ArticleBean targetArticle;
    /**
     * Position of the target article in articleList; 0 when the list or the target is missing or
     * no id matches.
     */
    private int currentIndex;
    /**
     * Request parameters reused for every hot-video call; id and start are overwritten before each
     * request.
     */
    protected RecommendHotVideoParam hotVideoParam;

    // 过滤掉不可见的使用
    private void removeInvisible(List<ArticleBean> articles) {
        // Removes items in place through the iterator, so the list passed in must be modifiable; a
        // null list is left alone.
        if (articles == null) {
            return;
        }
        Iterator<ArticleBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isVisible()) {
                iterator.remove();
            }
        }
    }

    private static int indexOfArticle(List<ArticleBean> list, ArticleBean article) {
        // Matches on id only and returns 0 when nothing matches, so an unknown target opens on the
        // first article.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), article.getId())) {
                return i;
            }
        }
        return 0;
    }

    private String parseIdFromUrl(String url) {
        // Returns an empty string for an empty url or a url without a non-empty id query
        // parameter; for example a url ending in ?id=abc gives abc.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return !TextUtils.isEmpty(uri.getQueryParameter("id")) ? uri.getQueryParameter("id") : "";
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    public static void launch(Context context, List articles, ArticleBean targetArticle) {
        // The list goes through the singleton holder, not the bundle; initData reads it back and
        // then clears it.
        ArticleListHolder.getInstance().setExtraArticles(articles);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", targetArticle);
        Nav.fromContext(context).setExtras(bundle).to("/short/video/vertical/RecommendVideoListFullScreenActivity");
    }


    protected boolean addHeaderIfNeeded(VerticalVideoBean data) {
        // Returns false for empty data. When the first item's id differs from the target's id, a
        // hand guide header is added and false is returned. true means no header was added.
        if (data == null || data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
            return false;
        }
        String firstId = data.getArticle_list().get(0).getId();

        // 首条数据不是目标文章, 增加横滑引导
        if (targetArticle != null && !TextUtils.equals(firstId, targetArticle.getId())) {
            pageAdapter.addHeaderView(new HandGuideHolder(mRecyclerView).getItemView());
            return false;
        }

        return true;
    }

    @Override
    public void onLoadMoreSuccess(VerticalVideoBean data, LoadMoreHelper loadMoreHelper) {
        // 网络请求返回数据, 取热门视频列表
        data.setArticle_list(data.getHot_video_article_list());
        if (data.getArticle_list() == null) {
            data.setArticle_list(new ArrayList<>());
        }
        onVideoListLoaded(data);

        // 如果正好处于自动加载更多前一个, 则自动滚动到对应的视频位置
        if (data != null && data.getArticle_list() != null && !data.getArticle_list().isEmpty() && currentPosition == pageAdapter.getDataSize() - 1) {
            mRecyclerView.smoothScrollToPosition(currentPosition + 1);
        }
    }

    @Override
    protected void onVideoListLoaded(VerticalVideoBean data) {
        // Forces has_more to true for every list, the first one included, so the base class keeps
        // asking for further pages.
        data.setHas_more(true);
        super.onVideoListLoaded(data);
    }

    /**
     * 得到当前列表中最后一条新闻的sort_number
     */
    public Long findLastSortNumber() {
        // Walks the base class's articles from the end and returns the sort number of the last
        // ArticleBean. Returns null when the list is empty or holds no ArticleBean.
        if (articles.size() > 0) {
            for (int i = articles.size() - 1; i >= 0; i--) {
                if (articles.get(i) instanceof ArticleBean) {
                    return articles.get(i).getSort_number();
                }
            }
        }
        return null;
    }


    @Override
    protected void loadMoreData(LoadCallback<VerticalVideoBean> callback) {
        // A request that has run and is not yet cancelled is cancelled before a new one starts, so
        // apiService refers only to the newest request.
        if (apiService != null && !apiService.isCanceled() && apiService.isExecuted()) {
            apiService.cancel();
            apiService = null;
        }
        // Clears the id set in initData; follow-up pages continue from the last loaded sort
        // number.
        hotVideoParam.setId("");
        hotVideoParam.setStart(findLastSortNumber());
        apiService = new RecommendHotVideoTask(callback).setTag(this).setShortestTime(0).exe(hotVideoParam);
    }

    @Override
    protected void initData() {
        Log.d("jumpFullVideo", "RecommendVideoListFullScreenActivity");
        hotVideoParam = new RecommendHotVideoParam();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.getSerializable("data") != null) {
                targetArticle = (ArticleBean) bundle.getSerializable("data");
            }
        }
        articleList = ArticleListHolder.getInstance().getExtraArticles();
        removeInvisible(articleList);
        // Clears the holder slot after reading it, so the list is taken only once.
        ArticleListHolder.getInstance().setExtraArticles(null);
        if (targetArticle != null) {
            String id = parseIdFromUrl(targetArticle.getUrl());
            hotVideoParam.setId(id);
            hotVideoParam.setStart(targetArticle.getSort_number());
        }
        if (articleList != null && targetArticle != null) {
            currentIndex = indexOfArticle(articleList, targetArticle);
        }
        setCurrentPosition(currentIndex);

    }


    @Override
    protected void setupPlayer() {
        if (articleList != null) {
            VerticalVideoBean bean = new VerticalVideoBean();
            bean.setArticle_list(articleList);
            onVideoListLoaded(bean);
            // Scrolls only when the target is past the first item; a null articleList means
            // nothing is loaded here.
            if (currentIndex > 0) {
                mRecyclerView.scrollToPosition(currentIndex);
            }
        }
    }


    @Override
    protected void loadNextPage() {
        // Unlike loadMoreData, this cancels any request not yet cancelled, whether or not it has
        // run.
        if (apiService != null && !apiService.isCanceled()) {
            apiService.cancel();
            apiService = null;
        }
        hotVideoParam.setId("");
        hotVideoParam.setStart(findLastSortNumber());
        apiService = new RecommendHotVideoTask(new SimpleApiCallback<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean bean) {
                // Same mapping as onLoadMoreSuccess: the hot list becomes article_list, with an
                // empty list when it is null.
                bean.setArticle_list(bean.getHot_video_article_list());
                if (bean.getArticle_list() == null) {
                    bean.setArticle_list(new ArrayList<>());
                }
                onVideoListLoaded(bean);
            }
        }).setTag(this).setShortestTime(0).exe(hotVideoParam);
    }
}
