/*
 * A footer row that drives paging for a RecyclerView list. A scroll listener calls loadMore when
 * the footer is the last fully visible item. loadMore sets state 1 and asks the LoadMoreable to
 * fetch, passing itself as the LoadCallback. The result comes back through onSuccess, onError or
 * onCancel. setLoadState keeps isLoading in step with the state and shows one of three sub-views,
 * and tapping the error view retries.
 */
package com.obribex.dailyplayer.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.dailyplayer.R;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.core.network.api.ResultTypes;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.utils.DensityUtils;

/**
 * 短视频列表底部的加载更多 Footer，列表滑到底部时自动触发加载。
 * 加载状态：1 加载中，2 已全部加载，3 加载失败。
 */
public class FooterShortVideoLoadMore<M> extends HeaderItemHolder implements LoadMoreHelper, View.OnClickListener, LoadCallback<M>, ResultTypes {
    /**
     * 0 is the value before any load and matches none of the three shown states.
     */
    private int loadState = 0;
    LoadMoreable listener;
    /**
     * Set only by setLoadState(1). onSuccess clears it without changing loadState.
     */
    private boolean isLoading = false;

    /**
     * When false, scrolling never starts a load, but tapping the error view still does.
     */
    private boolean autoLoadEnabled = true;

    private View container;

    private View loadingView;

    private View errorView;

    private View noMoreView;

    /**
     * The RecyclerView must use a LinearLayoutManager, because onScrolled casts its layout manager
     * to that type.
     */
    public FooterShortVideoLoadMore(RecyclerView recyclerView, LoadMoreable<M> loadMoreListener) {
        super(recyclerView, R.layout.module_short_video_item_footer_load_more);
        container = findViewById(R.id.fy_container);

        this.loadingView = findViewById(R.id.layout_more_loading);
        this.errorView = findViewById(R.id.layout_more_error);
        this.noMoreView = findViewById(R.id.layout_no_more);

        ImageView loadingImage = (ImageView) findViewById(R.id.loading_view);
        // The loading indicator is loaded as an animated GIF decoded with ARGB_8888.
        ImageLoader.with(loadingImage)
                .applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .asGif()
                .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(loadingImage);
        this.errorView.setOnClickListener(this);
        this.listener = loadMoreListener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!autoLoadEnabled){
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only a fully visible footer counts, so a partly shown footer does not trigger a
                // load.
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // The holder is null when that position has no bound view, and then no load
                // starts.
                View lastVisibleView = recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition) != null ? recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition).itemView : null;
                // State 2 and a load already in progress stop auto-load. Otherwise, while the
                // footer stays fully visible, every onScrolled call reaches loadMore.
                if (lastVisibleView == getItemView() && loadState != 2 && !isLoading){
                    loadMore();
                }
            }
        });
    }

    @Override
    public Class getDataClass() {
        return LoadMoreable.class;
    }

    @Override
    public Class getResponseClass() {
        // With no listener, debug builds throw, while other builds return null.
        if (null == listener) {
            if (DensityUtils.isDebug()) {
                throw new IllegalArgumentException("FooterLoadMoreV2 需要传入回调接口 LoadMoreListener");
            }
            return null;
        }
        return listener.getClass();
    }

    public View getContainer() {
        return container;
    }

    @Override
    public void setLoadState(int state) {
        loadState = state;
        isLoading = state == 1;
        updateFooterVisibility();
    }

    public LoadMoreable getListener() {
        return listener;
    }

    /**
     * The state is set before the listener is called, so scroll events during the call see
     * isLoading and do not call again. With no listener, the state stays at 1 until setLoadState
     * is called.
     */
    public void loadMore() {
        setLoadState(1);
        if (null != listener){
            listener.onLoadMore(this);
        }
    }

    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    protected void updateFooterVisibility() {
        loadingView.setVisibility(loadState == 1 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(loadState == 3 ? View.VISIBLE : View.GONE);
        noMoreView.setVisibility(loadState == 2 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onCancel() {
        // Both cancel and error move to state 3 and show the error view. The scroll check does not
        // block state 3, so a fully visible footer also retries on the next scroll.
        setLoadState(3);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_more_error) {
            loadMore();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        setLoadState(3);
    }

    @Override
    public void onSuccess(M model) {
        // loadState stays at 1, so the loading view remains until the listener calls setLoadState.
        // A scroll before then, with the footer fully visible, can start another load.
        isLoading = false;
        if (null != listener){
            listener.onLoadMoreSuccess(model, this);
        }
    }
}
