/*
 * Wraps a BannerViewPager and translates between item indexes and page indexes through the
 * BannerPagerAdapter. Auto-scroll is a single Runnable posted with postDelayed, and every path
 * removes pending posts before scheduling, so at most one is pending. scheduleNext posts only
 * while looping and auto are both set and the adapter loops.
 */
package com.obribex.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.obribex.view.banner.view.BannerViewPager;

/**
 * A pager of banner items that can scroll on by itself: with auto on and more than one item it
 * moves to the next page every {@link #LOOP_MILLIS} ms, waits while the user drags, and stops
 * while detached from the window. Listeners and {@link #getCurrentItem()} speak of item indexes,
 * not page indexes.
 */
public class BannerView extends FrameLayout {

    public static final int LOOP_MILLIS = 5000;

    private final BannerViewPager viewPager;
    /**
     * auto is the caller's choice, while looping is set by startLoop and cleared by stopLoop; both
     * must be true to schedule.
     */
    private boolean auto = true;
    private boolean looping;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward; a looping adapter has Integer.MAX_VALUE pages, so a next
            // page exists. Removing callbacks before scheduling keeps a single post even if the
            // scroll's state change already scheduled one.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            removeCallbacks(this);
            scheduleNext();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state change cancels the pending move, and only a return to idle starts a
                // fresh full interval, so a drag or settle is never cut short.
                removeCallbacks(nextPage);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scheduleNext();
                }
            }
        });
    }

    public BannerViewPager getViewPager() {
        return viewPager;
    }

    public BannerPagerAdapter getAdapter() {
        return (BannerPagerAdapter) viewPager.getAdapter();
    }

    public void setAdapter(BannerPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // A new adapter starts at item 0, and with auto on the loop starts at once.
        setCurrentItem(0, false);
        if (auto) {
            startLoop();
        }
    }

    /**
     * Shows item {@code position}; when looping, on the page nearest the current one that shows it.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        BannerPagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int page = position;
        if (adapter.isLoop()) {
            int current = viewPager.getCurrentItem();
            // Finds the start of the current lap of items and adds position: page 1000 with 3
            // items shows item 1, so the lap starts at 999 and item 2 lands on page 1001.
            page = current - adapter.getRealPosition(current) + position;
        }
        viewPager.setCurrentItem(page, smoothScroll);
    }

    public int getCurrentItem() {
        BannerPagerAdapter adapter = getAdapter();
        // Reported as an item index; 0 when no adapter is set.
        return adapter == null ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
    }

    public void addOnPageChangeListener(final BannerViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reads getAdapter() on each event, so it follows adapter swaps, and it needs an
                // adapter to be set while the pager sends events.
                listener.onPageScrolled(getAdapter().getRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(getAdapter().getRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Does the same as addOnPageChangeListener.
     */
    public void addListener(BannerViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /**
     * Also starts or stops the loop at once.
     */
    public void setAuto(boolean auto) {
        this.auto = auto;
        if (auto) {
            startLoop();
        } else {
            stopLoop();
        }
    }

    public void startLoop() {
        looping = true;
        removeCallbacks(nextPage);
        scheduleNext();
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    public void startAutoScroll() {
        startLoop();
    }

    public void stopAutoScroll() {
        stopLoop();
    }

    private void scheduleNext() {
        if (looping && auto && getAdapter() != null && getAdapter().isLoop()) {
            postDelayed(nextPage, LOOP_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the interval when the view comes back, since onDetachedFromWindow cancelled it;
        // nothing scrolls while detached.
        removeCallbacks(nextPage);
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(nextPage);
    }
}
