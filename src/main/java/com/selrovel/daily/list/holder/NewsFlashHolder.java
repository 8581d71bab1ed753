/*
 * Shows a quick-news card whose articles roll through a vertical RecyclerView one at a time, next
 * to a logo image. The constructor binds the views and sets up the list and snap helper. It also
 * adds an invisible child to rlRight whose window visibility starts and stops a two-second RxJava
 * timer. bindView rebinds only when mData is a new instance: it loads the logo, builds a
 * FlashAdapter from a copy of the articles and restarts the timer. Each tick scrolls one position
 * past currentIndex, which the scroll listener resets to the layout manager's position on every
 * scroll state change.
 */
package com.selrovel.daily.list.holder;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.QuickNewsBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.FlashAdapter;
import com.selrovel.daily.list.widget.BannerLayoutManager;
import com.selrovel.daily.list.widget.CenterSnapHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsFlashHolder extends BaseRecyclerViewHolder<QuickNewsBean> {
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_current)
    TextView tvCurrent;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.text_measure_height)
    TextView textMeasureHeight;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R2.id.recycler)
    RecyclerView recycler;


    /**
     * Created anew in each bindView and null until the first bind, which the timer checks before
     * scrolling.
     */
    private FlashAdapter adapter;
    /**
     * Last bound model, compared by reference, so binding the same instance again leaves the
     * running carousel and adapter untouched.
     */
    private QuickNewsBean currentBean;
    private BannerLayoutManager layoutManager;
    private List<FocusBean> focusList;
    /**
     * Handle for the current timer. Both callers stop before they start, so at most one timer
     * ticks at a time.
     */
    private Disposable autoScrollDisposable;
    /**
     * Position the next tick advances from. It is reset to 0 on each new bind and kept in step
     * with the snapped item by the scroll listener.
     */
    private int currentIndex = 0;

    public NewsFlashHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_flash_holder);
        ButterKnife.bind(this, itemView);
        setupViews();
    }

    private void setupViews() {
        layoutManager = new BannerLayoutManager(recycler.getContext(), RecyclerView.VERTICAL);
        layoutManager.setItemSpace(0);
        layoutManager.setCenterScale(1.0f);
        recycler.setLayoutManager(layoutManager);

        final CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(recycler);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Later ticks continue from the item the layout manager reports, not from a count
                // that may have drifted from what is shown.
                int pos = layoutManager.getCurrentPosition();
                if (currentIndex != pos) {
                    currentIndex = pos;
                }
            }
        });

        //取消手动滑动
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // The empty View exists only to learn when the window holding this card is shown or
        // hidden. Visible restarts the timer, stopping first so two timers never run, and any
        // other state stops it so no ticks arrive while hidden.
        rlRight.addView(new View(rlRight.getContext()) {
            @Override
            protected void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                if (visibility == VISIBLE) {
                    stopAutoScroll();
                    startAutoScroll();
                } else {
                    stopAutoScroll();
                }
            }
        });
    }

    private void startAutoScroll() {
        // interval emits on its own scheduler, and observeOn moves each tick to the main thread,
        // which smoothScrollToPosition needs because it touches views.
        autoScrollDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (currentIndex != -1 && null != adapter) {
                            // With one article there is nothing to roll to. Example: with
                            // currentIndex 0 and three items, the first tick scrolls to 1 and the
                            // next to 2.
                            if (adapter.getDataSize() > 1) {
                                recycler.smoothScrollToPosition(++currentIndex);
                            }
                        }
                    }
                });
    }

    private void stopAutoScroll() {
        if (null != autoScrollDisposable && !autoScrollDisposable.isDisposed()) {
            autoScrollDisposable.dispose();
        }
    }

    @Override
    public void bindView() {
        // Binding the same instance again returns before anything is reset, so the carousel keeps
        // its position and timer.
        if (currentBean == mData) {
            return;
        }
        this.currentBean = mData;
        List<FocusBean> remoteData = mData.getArticles();
        // A bean without articles keeps the previous adapter and timer, although currentBean
        // already points at the new bean.
        if (null == remoteData) return;

        currentIndex = 0;
        onArticlesLoaded(remoteData);

        // Logo loading is skipped entirely when the view's context is reported invalid for Glide.
        if (!GlideLoadUtilKt.isGlideContextInvalid(ivLogo.getContext())) {
            // The listener itself puts the image into ivLogo. Returning true marks the result as
            // handled, so Glide leaves the view alone. On failure the bundled image is shown
            // instead.
            ImageLoader.with(ivLogo).load(mData.getPic_url()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivLogo.setImageResource(R.mipmap.zjnews_news_flash_homepage_listpage_img);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivLogo.setImageDrawable(resource);
                    return true;
                }
            }).into(ivLogo);
        }
        // The adapter gets its own list copy, so later changes to the bean's list do not change
        // the items shown.
        focusList = new ArrayList<>();
        focusList.addAll(mData.getArticles());
        adapter = new FlashAdapter(focusList);
        recycler.setAdapter(adapter);
        // Stopping before starting replaces any timer from the previous bind instead of adding a
        // second one.
        stopAutoScroll();
        startAutoScroll();

    }

    private void onArticlesLoaded(List<FocusBean> remoteData) {

    }
}
