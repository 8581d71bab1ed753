/*
 * Drives the topic page header by passing a draft to the top bar, the floating overlay and the
 * fixed overlay, and by showing or hiding a cover image. While the item is attached, each list
 * scroll becomes a 0–1 ratio. That ratio fades the bars, shows the floating overlay once the
 * header is fully scrolled away, and slides the bottom view in or out. setSlideController,
 * setOverlyHolder and setTopBarHolder must run before bindData or any scroll, since both use those
 * fields without null checks.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.zjxw.detail.R;

public class HeaderTopicTop extends HeaderItemHolder implements View.OnAttachStateChangeListener, View.OnLayoutChangeListener {
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    private SlideViewController slideController;
    /**
     * overlyHolder is supplied from outside and only toggled visible; fixedOverlyHolder wraps
     * layout_fixed inside this header and follows the scroll ratio.
     */
    private OverlyHolder overlyHolder, fixedOverlyHolder;
    private TopBarHolder topBarHolder;
    private ArticleBean article;
    private RecyclerView recyclerView;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Starting at -1, outside the clamped 0–1 range, makes the first scroll callback always
        // push a ratio; later callbacks with an unchanged ratio do nothing.
        float lastRatio = -1;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Distance the header travels before only the fixed overlay and top bar remain: an
            // item of 1000 with a fixed overlay of 100 and a top bar of 150 gives 750, so a top of
            // -375 yields 0.5.
            int translationHeight = itemView.getHeight() - fixedOverlyHolder.getHeight() - topBarHolder.getHeight();
            // item view 的 top,上半部分滑走后属性一直是负。
            float top = itemView.getTop();
            // item view 上半部分的滑动进度
            float top_rate = translationHeight > 0 ? (top * -1) / translationHeight : 1;
            // A non-positive travel distance counts as fully scrolled (1), and the clamp keeps
            // overscroll or a header below the list top within 0–1.
            float translationRate = Math.min(1, Math.max(0, top_rate));
            if (lastRatio != translationRate) {
                lastRatio = translationRate;
                topBarHolder.setScrollRatio(lastRatio);
                fixedOverlyHolder.setScrollRatio(lastRatio);
                // The floating overlay appears only at exactly 1, when the header has scrolled
                // fully past.
                overlyHolder.setVisible(translationRate == 1f);
                // 大于悬浮进度
                float overly_rate = slideController.getSlideDistance() / recyclerView.getHeight();
                slideController.animateSlide(lastRatio > overly_rate);


            }
        }
    };


    /**
     * Listens for attach state so the scroll listener is registered only while the header is in
     * the window; the list is kept for its margins and listener.
     */
    public HeaderTopicTop(RecyclerView container) {
        super(container, R.layout.module_detail_activity_top);
        ButterKnife.bind(this, itemView);
        this.fixedOverlyHolder = new OverlyHolder(findViewById(R.id.layout_fixed));
        itemView.addOnAttachStateChangeListener(this);
        this.recyclerView = container;
    }

    /**
     * The sub-holders receive the bean even when it is null; layout changes happen only when it
     * carries an article.
     */
    public void bindData(DraftDetailBean bean) {
        topBarHolder.bindData(bean);
        overlyHolder.bindData(bean);
        fixedOverlyHolder.bindData(bean);
        if (bean != null && bean.getArticle() != null) {
            article = bean.getArticle();
            // Removing first stops repeated binds from stacking listeners and leaves none
            // registered when a cover is shown.
            topBarHolder.topBarView.removeOnLayoutChangeListener(this);
            // Without a cover, the header wraps its content, the list is pushed below the top bar
            // and tracks its height, and the bottom view is shown; with a cover, the header fills
            // the list, the margin is cleared and the bottom view is hidden.
            if (TextUtils.isEmpty(article.getArticle_pic())) {
                mIvCover.setVisibility(View.GONE);
                topBarHolder.topBarView.addOnLayoutChangeListener(this);
                ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, topBarHolder.getHeight(), 0, 0);
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                slideController.setViewVisible(true);
            } else {
                slideController.setViewVisible(false);
                mIvCover.setVisibility(View.VISIBLE);
                ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                ImageLoader.with(mIvCover).load(article.getArticle_pic()).apply(ImageOptions.defaultOptions())
                        .into(mIvCover);
            }
        }

    }

    public void setSlideController(SlideViewController slideController) {
        this.slideController = slideController;
    }

    public void setOverlyHolder(OverlyHolder overlyHolder) {
        this.overlyHolder = overlyHolder;
    }

    public void setTopBarHolder(TopBarHolder topBarHolder) {
        this.topBarHolder = topBarHolder;
    }


    /**
     * Keeps the list's top margin equal to the top bar's current height; it is registered only in
     * the no-cover case.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, bottom - top, 0, 0);
    }

    /**
     * Remove-then-add means a reattach never registers the scroll listener twice.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
