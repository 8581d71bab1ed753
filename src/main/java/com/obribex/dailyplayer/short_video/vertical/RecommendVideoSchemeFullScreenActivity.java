/*
 * Shows a vertical full-screen pager of recommended hot videos fetched with RecommendHotVideoTask.
 * When a response has no hot videos it falls back to the videos cached in
 * RecommendVideoCacheManager. setupPlayer chains fetchRecommendVideos into loadWithCacheFallback
 * with RxJava, subscribing on the io scheduler and delivering on the main thread, and passes the
 * result to onVideoListLoaded. Requested lists are recorded in the cache manager, and its list
 * also gives the start sort number for the next page. The loadedFromCache flag set by the fallback
 * turns off has_more for later pages. onDestroy disposes the pending stream and clears the cache
 * manager.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.util.Log;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.obribex.dailyplayer.bean.RecommendHotVideoParam;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.utils.RecommendVideoCacheManager;
import com.obribex.dailyplayer.utils.task.RecommendHotVideoTask;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.LoadMoreHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class RecommendVideoSchemeFullScreenActivity extends BaseVerticalFullScreenActivity {
    protected RecommendHotVideoParam hotVideoParam;
    /**
     * Set from the channel of a successful response when the response carries one.
     */
    private String channelId;
    /**
     * Set to true once a response lacks hot videos and the cache fallback runs. It is never reset,
     * so from then on onLoadMoreSuccess starts each later page with has_more false.
     */
    private boolean loadedFromCache = false;
    /**
     * Holds the latest subscription so onDestroy can dispose it; onLoadMoreSuccess overwrites it
     * with the fallback subscription.
     */
    private Disposable requestDisposable;

    private Observable<VerticalVideoBean> loadWithCacheFallback(VerticalVideoBean data) {
        // Emits one item. If the response has hot videos, the response itself is emitted.
        // Otherwise the same object is emitted carrying the cached list with has_more true, or
        // left unchanged when the cache holds nothing.
        return Observable.create(emitter -> {
            if (data.getHot_video_article_list() == null || data.getHot_video_article_list().isEmpty()) {
                loadedFromCache = true;
                VerticalVideoBean cacheBean = RecommendVideoCacheManager.Companion.getInstance().getCacheVideo();
                if (cacheBean != null) {
                    data.setArticle_list(cacheBean.getArticle_list());
                    data.setHas_more(true);
                    emitter.onNext(data);
                } else {
                    emitter.onNext(data);
                }
            } else {
                emitter.onNext(data);
            }
        });
    }

    private Observable<VerticalVideoBean> fetchRecommendVideos() {
        // Wraps the callback-based task. Each subscription starts one request, and onSuccess
        // records the hot list in the cache manager, copies it to article_list, sets has_more and
        // emits the bean.
        return Observable.create(new ObservableOnSubscribe<VerticalVideoBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<VerticalVideoBean> emitter) throws Exception {
                new RecommendHotVideoTask(new SimpleApiCallback<VerticalVideoBean>() {
                    @Override
                    public void onSuccess(VerticalVideoBean bean) {
                        if (bean.getChannel() != null) {
                            channelId = bean.getChannel().getId();
                        }
                        RecommendVideoCacheManager.Companion.getInstance().addRequestedList(bean.getHot_video_article_list());
                        bean.setArticle_list(bean.getHot_video_article_list());
                        bean.setHas_more(true);
                        emitter.onNext(bean);
                    }
                }).setTag(RecommendVideoSchemeFullScreenActivity.this).setShortestTime(0).exe(hotVideoParam);
            }
        });
    }

    public Long findLastCachedSortNumber() {
        // Reads the cache manager's list from the end and returns the sort number of the last
        // ArticleBean. Returns null when the list is null or empty or holds no ArticleBean.
        int listSize = RecommendVideoCacheManager.Companion.getInstance().getMlist() == null ? 0 : RecommendVideoCacheManager.Companion.getInstance().getMlist().size();
        if (listSize > 0) {
            for (int i = listSize - 1; i >= 0; i--) {
                if (RecommendVideoCacheManager.Companion.getInstance().getMlist().get(i) instanceof ArticleBean) {
                    return RecommendVideoCacheManager.Companion.getInstance().getMlist().get(i).getSort_number();
                }
            }
        }
        return null;
    }


    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    protected void onVideoListLoaded(VerticalVideoBean data) {
        super.onVideoListLoaded(data);
    }

    @Override
    protected void loadNextPage() {

    }

    @Override
    protected void loadMoreData(LoadCallback<VerticalVideoBean> callback) {
        // A request that has run and is not yet cancelled is cancelled before a new one starts, so
        // apiService refers only to the newest request.
        if (apiService != null && !apiService.isCanceled() && apiService.isExecuted()) {
            apiService.cancel();
            apiService = null;
        }
        // Keeps the previous start value when the cached list gives no sort number.
        if (findLastCachedSortNumber() != null) {
            hotVideoParam.setStart(findLastCachedSortNumber());
        }
        apiService = new RecommendHotVideoTask(callback).setTag(this).setShortestTime(0).exe(hotVideoParam);
    }

    @Override
    protected void initData() {
        Log.d("jumpFullVideo", "RecommendVideoSchemeFullScreenActivity");
        hotVideoParam = new RecommendHotVideoParam();
    }


    @Override
    protected void setupPlayer() {
        // flatMap passes each fetched response through the cache fallback. subscribeOn moves the
        // subscription, and so the task start, to the io scheduler. observeOn delivers results on
        // the main thread, where the adapter is updated.
        requestDisposable = fetchRecommendVideos()
            .flatMap(this::loadWithCacheFallback)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                data -> {
                    // A list that is still empty after the fallback is reported with an analytics
                    // event and then loaded as is.
                    if (data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
                        Analytics.create(this, "300007", "导航区", false)
                            .setEventName("点击精选热门视频").build().send();
                    }
                    onVideoListLoaded(data);
                });
    }


    @Override
    protected void onDestroy() {
        // Disposes the pending stream before the cache manager is cleared, so a late emission is
        // not delivered to this screen.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        RecommendVideoCacheManager.Companion.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreSuccess(VerticalVideoBean data, LoadMoreHelper loadMoreHelper) {
        if (data == null) {
            return;
        }
        // has_more picks the empty-response path below: true tries the cache fallback, false loads
        // the empty page as is.
        if (loadedFromCache) {
            data.setHas_more(false);
        } else {
            data.setHas_more(true);
        }
        // 网络请求返回数据, 取热门视频列表
        data.setArticle_list(data.getHot_video_article_list());
        if (data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
            if (data.isHas_more()) {
                // The hot list is empty and more is expected, so the cache fallback may supply
                // cached videos, which are loaded on the main thread; errors are ignored. The
                // fallback sets loadedFromCache, so the next empty page takes the else branch.
                requestDisposable =
                    loadWithCacheFallback(data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(
                            this::onVideoListLoaded,
                            throwable -> {
                            });
            } else {
                onVideoListLoaded(data);
            }
        } else {
            // A non-empty page always keeps paging, even after an earlier cache fallback, and its
            // hot list is added to the cache manager after loading.
            data.setHas_more(true);
            onVideoListLoaded(data);
            RecommendVideoCacheManager.Companion.getInstance().addRequestedList(data.getHot_video_article_list());
        }
        // 如果正好处于自动加载更多前一个, 则自动滚动到对应的视频位置
        if (data != null && data.getArticle_list() != null && !data.getArticle_list().isEmpty() && currentPosition == pageAdapter.getDataSize() - 1) {
            mRecyclerView.smoothScrollToPosition(currentPosition + 1);
        }
    }
}
