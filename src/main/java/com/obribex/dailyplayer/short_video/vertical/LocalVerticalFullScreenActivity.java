/*
 * Shows a vertical full-screen pager of video articles taken from ArticleListHolder's cached
 * articles, starting at the article passed in the launching intent. initData reads that article
 * and keeps only non-ad articles of doc type 9. setupPlayer gives this list to the base class,
 * then finds the starting article in the adapter data (or inserts it) and scrolls to it.
 * registerReceivers sends a load-more broadcast. A local broadcast with action
 * vertical_loadmore_fin makes the receiver rebuild the list from the holder and reload the
 * adapter. onDestroy empties the shared cache, cancels ArticleListLoader and unregisters the
 * receiver.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.receiver.VerticalVideoLoadMoreReceiver;
import cn.torvavel.news.biz.core.utils.ArticleListHolder;

import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.utils.ArticleListLoader;
import com.obribex.dailyplayer.utils.UniqueArticleQueue;
import com.selrovel.core.load.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public class LocalVerticalFullScreenActivity extends BaseVerticalFullScreenActivity {

    /** 当前进入时的文章 */
    private ArticleBean currentArticle;

    /** 显示文章列表 */
    private List<ArticleBean> articleList;

    /**
     * Created in onStart and kept so the next onStart can replace it and onDestroy can unregister
     * it.
     */
    private BroadcastReceiver loadMoreReceiver;
    /**
     * Adapter position of the starting article, set in setupPlayer; it stays 0 when the intent
     * carries no article.
     */
    private int currentIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared list lives in a singleton that outlives this activity, so it is reset to an
        // empty list when the screen ends.
        ArticleListHolder.getInstance().setCachedArticles(new ArrayList<>());
        if (ArticleListLoader.getInstance() != null) {
            ArticleListLoader.getInstance().cancelLoading();
        }
        if (loadMoreReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loadMoreReceiver);
        }
    }


    @Override
    protected void initData() {
        // The article is optional; without a data extra currentArticle stays null and no seek
        // position or start index is taken from it.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.getSerializable("data") != null) {
                currentArticle = (ArticleBean) bundle.getSerializable("data");
            }
        }
        // The page list comes from the shared holder, not the intent; filterVideoArticles returns
        // an empty list when the holder returns null.
        articleList = filterVideoArticles(ArticleListHolder.getInstance().getCachedArticles());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times over the activity's life, so the receiver from an earlier
        // start is unregistered first, leaving one registration at a time.
        if (loadMoreReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loadMoreReceiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("vertical_loadmore_fin");
        loadMoreReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null holder list keeps the previous articleList; otherwise the list is rebuilt
                // from the whole shared list, not only from newly added items.
                if (ArticleListHolder.getInstance().getCachedArticles() != null) {
                    List<ArticleBean> newArticles = ArticleListHolder.getInstance().getCachedArticles();
                    articleList = filterVideoArticles(newArticles);
                }
                VerticalVideoBean bean = new VerticalVideoBean();
                bean.setArticle_list(articleList);
                // Restores the starting article's saved progress from PlayerCache into
                // seekPosition before the list is reloaded.
                if (currentArticle != null) {
                    String url = currentArticle.getVideo_url();
                    seekPosition = PlayerCache.get().getPlayerSettingBean(url).getProgress();
                }

                onVideoListLoaded(bean);
                pageAdapter.notifyDataSetChanged();
                layoutManager.setLoading(false);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(loadMoreReceiver, filter);
    }


    @Override
    public void registerReceivers() {
        super.registerReceivers();
        // Right after the base receivers are registered, sends the LOADMORE action defined by
        // VerticalVideoLoadMoreReceiver through the local broadcast manager.
        Intent intent = new Intent(VerticalVideoLoadMoreReceiver.Companion.getLOADMORE());
        LocalBroadcastManager.getInstance(LocalVerticalFullScreenActivity.this).sendBroadcast(intent);
    }

    @Override
    protected void setupPlayer() {
        VerticalVideoBean bean = new VerticalVideoBean();
        bean.setArticle_list(articleList);
        if (currentArticle != null) {
            String url = currentArticle.getVideo_url();
            seekPosition = PlayerCache.get().getPlayerSettingBean(url).getProgress();
        }
        onVideoListLoaded(bean);

        if (currentArticle != null) {
            // The search runs on the adapter's data as filtered by onVideoListLoaded. A missing
            // article is inserted at position 0 of that same list.
            currentIndex = findOrInsertIndex(pageAdapter.getData(), currentArticle);
        }
        setCurrentPosition(currentIndex);
        pageAdapter.notifyDataSetChanged();
        // Position 0 is already showing, so scrolling is needed only for later positions.
        if (currentIndex > 0) {
            mRecyclerView.scrollToPosition(currentIndex);
        }
        layoutManager.setLoading(false);
    }

    /**
     * 查找当前点开的视频在list中的位置，找不到则插入到list的0位，并返回0
     */
    private static int findOrInsertIndex(List<ArticleBean> list, ArticleBean article) {
        // A match needs equal id, url and video_url. For list [A, B] and an article equal to B the
        // result is 1. An article that matches no item turns the list into [article, A, B] and
        // returns 0. equals is called on each item's values, so those getters must not return
        // null.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(article.getId())
                    && list.get(i).getUrl().equals(article.getUrl())
                    && list.get(i).getVideo_url().equals(article.getVideo_url())) {
                return i;
            }
        }
        list.add(0, article);
        return 0;
    }

    /**
     * 取出视频文章
     */
    private List<ArticleBean> filterVideoArticles(List tmpArticleList) {
        List<ArticleBean> videoList = new ArrayList<>();
        if (tmpArticleList != null) {
            // Takes a raw List so mixed item types can be passed; non-ArticleBean items are
            // skipped and the kept articles stay in their order. Ads are dropped and only doc type
            // 9 is kept.
            for (int i = 0; i < tmpArticleList.size(); i++) {
                if (tmpArticleList.get(i) instanceof ArticleBean) {
                    ArticleBean article = (ArticleBean) tmpArticleList.get(i);
                    if (!article.isAd && article.getDoc_type() == 9) {
                        videoList.add(article);
                    }
                }
            }
        }
        return videoList;
    }

    @Override
    protected void onVideoListLoaded(VerticalVideoBean data) {
        super.onVideoListLoaded(data);
        // After the base class has loaded the data, the adapter's whole data is passed through
        // filterData and set back as a new list without null entries.
        pageAdapter.setData(filterData(pageAdapter.getData()));
    }

    /**
     * 对文章进行过滤，去重和去掉空文章
     */
    private List<ArticleBean> filterData(List<ArticleBean> articles) {
        List<ArticleBean> articleList = new ArrayList<>();
        // A new queue of capacity 100 is made on each call, and any bean for which hasElement
        // reports true is skipped.
        UniqueArticleQueue queue = new UniqueArticleQueue(100);
        if (articles == null || articles.size() == 0) {
            return articleList;
        }
        for (int i=0; i<articles.size(); i++) {
            ArticleBean bean = articles.get(i);
            if (bean == null) {
                continue;
            }
            if (queue.hasElement(bean)) {
                continue;
            }
            articleList.add(bean);
        }

        return articleList;
    }

    @Override
    protected boolean shouldShowFooter() {
        // Returns true so the base class treats this pager as having a footer.
        return true;
    }

    @Override
    protected void loadNextPage() {

    }

    @Override
    protected void loadMoreData(LoadCallback<VerticalVideoBean> callback) {

    }
    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }
}
