/*
 * Pull-to-refresh container whose refreshable view is a vertical ScrollContentView. It allows a
 * pull at the start only when scrolled to the top, and a pull at the end once the child's bottom
 * is reached. On API 9 and above the inner view is an over-scroll-aware subclass that passes
 * over-scroll events to OverscrollHelper. Every constructor creates a Handler, which c() uses to
 * post a shared runnable 50 ms after it starts a smooth scroll.
 */
package com.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class PullToRefreshObservableScrollView extends PullToRefreshBase {
    private Handler refreshHandler;

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        com.widget.scroll.ScrollContentView scrollView = createScrollView(context, attrs);
        return scrollView;
    }

    public PullToRefreshObservableScrollView(Context context) {
        super(context);
        initHandler();
    }

    public PullToRefreshObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public PullToRefreshObservableScrollView(Context context, Mode mode) {
        super(context, mode);
        initHandler();
    }

    public PullToRefreshObservableScrollView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initHandler();
    }

    /**
     * new Handler() binds to the looper of the thread that builds the view.
     */
    private void initHandler() {
        if (refreshHandler == null)
            refreshHandler = new Handler();
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    protected com.widget.scroll.ScrollContentView createScrollView(Context context, AttributeSet attrs) {
        com.widget.scroll.ScrollContentView scrollView;
        // overScrollBy only exists on View from API 9, so older versions get the plain scroll
        // view.
        if (Build.VERSION.SDK_INT >= 9) {
            scrollView = new OverScrollAwareScrollView(context, attrs);
        } else {
            scrollView = new com.widget.scroll.ScrollContentView(context, attrs);
        }

        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    /**
     * Made once per instance, so every post from c() reuses this same Runnable object.
     */
    private Runnable deferredRunnable = new k(this);

    @Override
    protected void c() {
        smoothScrollTo(0, 200L);
        // run the deferred task shortly after, or immediately when no handler exists
        if (refreshHandler != null) {
            refreshHandler.postDelayed(deferredRunnable, 50L);
        } else {
            // Every constructor sets the handler, so this can only be reached before initHandler
            // has run.
            o();
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        return ((com.widget.scroll.ScrollContentView) mRefreshableView).getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // if scrollview height is larger then scrollview child - it's ok to
        // pull-refresh at any time

        View scrollViewChild = ((com.widget.scroll.ScrollContentView) mRefreshableView).getChildAt(0);
        if (null != scrollViewChild) {
            // With a 1500 px child and a 1000 px container, a pull at the end is allowed once
            // scrollY reaches 500. If the child is shorter, the limit is negative, so the check is
            // always true.
            return ((com.widget.scroll.ScrollContentView) mRefreshableView).getScrollY()
                    >= (scrollViewChild.getHeight() - getHeight());
        }
        // With no child, a pull at the end is never allowed.
        return false;
    }

    @TargetApi(9)
    final class OverScrollAwareScrollView extends com.widget.scroll.ScrollContentView {

        public OverScrollAwareScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // The superclass runs first so normal scrolling still happens, and its result is
            // returned unchanged.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Does all of the hard work...
            OverscrollHelper.overScrollBy(PullToRefreshObservableScrollView.this, deltaX, scrollX, deltaY, scrollY,
                    getOverflowHeight(), isTouchEvent);

            return returnValue;
        }

        private int getOverflowHeight() {
            // A 1200 px child in a 1000 px view with 20 and 30 px padding leaves 950 px visible,
            // so the overflow is 250. It is 0 when the child fits and when there is no child.
            return getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop())) : 0;
        }
    }
}
