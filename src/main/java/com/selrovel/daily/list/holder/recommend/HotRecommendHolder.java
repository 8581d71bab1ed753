/*
 * Shows a vertical banner of local hot articles that advances one item every two seconds and
 * cannot be scrolled by hand. An extra empty View added to the frame starts the timer when its
 * window becomes visible and disposes of it otherwise. Each tick moves currentPosition forward and
 * smooth-scrolls there, while a scroll listener copies the layout manager's settled position back
 * into currentPosition. bindView fills the city label from the cache or, failing that, from a
 * location callback, and installs a new adapter over the widget's articles.
 */
package com.selrovel.daily.list.holder.recommend;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.db.CityCache;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.amap.api.location.AMapLocation;
import com.torvavel.news.location.DataLocation;
import com.torvavel.news.location.LocationManager;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.HotRecommendAdapter;
import com.selrovel.daily.list.widget.BannerLayoutManager;
import com.selrovel.daily.list.widget.CenterSnapHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 本地热门推荐
 */
public class HotRecommendHolder extends BaseRecyclerViewHolder<RecommendWidgetBean> {

    private TextView localCityView;
    private RecyclerView recyclerView;
    private HotRecommendAdapter adapter;
    private BannerLayoutManager layoutManager;
    /**
     * Holds the running interval. stopScrollTimer disposes of it, and the visible branch stops
     * before starting, so at most one timer runs.
     */
    private Disposable scrollDisposable;
    /**
     * The next tick scrolls to this value plus one; a value of -1 pauses advancing.
     */
    private int currentPosition = 0;
    private FrameLayout frameLayout;
    private boolean jumpArticleFlag = false;

    public HotRecommendHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_hot_recommend_holder);

        localCityView = itemView.findViewById(R.id.tv_local);
        recyclerView = itemView.findViewById(R.id.recycler);
        frameLayout = itemView.findViewById(R.id.fl);

        setupBanner();
    }

    private void setupBanner() {
        layoutManager = new BannerLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL);
        layoutManager.setItemSpace(0);
        layoutManager.setCenterScale(1F);
        recyclerView.setLayoutManager(layoutManager);
        new CenterSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Resyncs after every scroll state change, so the next tick advances from the item
                // the snap helper settled on.
                int i = layoutManager.getCurrentPosition();
                if (currentPosition != i) {
                    currentPosition = i;
                }
            }
        });
        // Returning true consumes touches the RecyclerView itself would handle, so the banner
        // cannot be dragged by hand.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 若返回true则拦截触摸事件
                return true;
            }
        });
        // This helper view follows the window's visibility: visible restarts the timer, any other
        // state stops it, so the banner stays still while the screen is hidden.
        frameLayout.addView(new View(frameLayout.getContext()) {
            @Override
            protected void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                if (visibility == View.VISIBLE) {
                    stopScrollTimer();
                    startScrollTimer();
                } else {
                    stopScrollTimer();
                }
            }
        });
    }

    private void startScrollTimer() {
        // Ticks every two seconds on the main thread, since each tick touches views.
        scrollDisposable = Observable.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Advances only when a position is known, an adapter is set and there are
                        // at least two items.
                        if (currentPosition != -1 && adapter != null && adapter.getDataSize() > 1) {
                            currentPosition++;
                            recyclerView.smoothScrollToPosition(currentPosition);
                        }
                    }
                });
    }

    private void stopScrollTimer() {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
        }
    }

    @Override
    public void bindView() {
        jumpArticleFlag = mData.isJump_article_flag();
        //添加定位
        if (mData.isLocation_flag()) {
            // Uses the cached city when present. Otherwise the label is filled later if a GPS fix
            // reports a non-empty city; IP results and failures leave it unchanged.
            String currentCity = CityCache.get().getCurrentCity();
            if (!TextUtils.isEmpty(currentCity)) {
                localCityView.setText(currentCity);
            } else {
                LocationManager.getInstance().setLocationCallback(new LocationManager.LocationCallback() {
                    @Override
                    public void gps_locationSucess(AMapLocation aMapLocation) {
                        if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                            localCityView.setText(aMapLocation.getCity());
                        }
                    }

                    @Override
                    public void ip_locationSucess(DataLocation dataLocation) {
                    }

                    @Override
                    public void locationFail(String s) {
                    }
                });
            }
        }
        // Creates a new adapter on each bind, taking the articles and the jump flag.
        adapter = new HotRecommendAdapter(mData.getArticles(), jumpArticleFlag);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(RecommendWidgetBean data) {
        super.setData(data);
    }
}
