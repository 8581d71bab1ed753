/*
 * Lines up one indicator view per real banner item in a horizontal row and keeps the current
 * item's view selected. setupWithBanner listens to the BannerView's item-index page events and to
 * adapter swaps on its pager; each swap, and setAdapter, rebuilds the row through
 * IndicatorAdapter.getView, keeping any child the adapter hands back. While the banner scrolls,
 * the adapter gets both items involved and the share of each still on screen.
 */
package com.obribex.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obribex.view.banner.view.BannerViewPager;

/**
 * One view per banner item, from an {@link IndicatorAdapter}; the current item's view (and its
 * children) are selected.
 */
public class BannerIndicatorLayout extends LinearLayout implements BannerViewPager.OnPageChangeListener {

    private BannerView bannerView;
    private IndicatorAdapter adapter;
    /**
     * Index of the child marked selected, or -1 when none is.
     */
    private int selected = -1;

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        updateIndicators();
    }

    public void setupWithBanner(BannerView bannerView) {
        this.bannerView = bannerView;
        bannerView.addOnPageChangeListener(this);
        bannerView.getViewPager().addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                         @Nullable PagerAdapter newAdapter) {
                updateIndicators();
            }
        });
        updateIndicators();
    }

    private void updateIndicators() {
        // Needs both the banner and the adapter; since each setter calls this, they may come in
        // either order.
        if (bannerView == null || adapter == null) {
            return;
        }
        int count = bannerView.getAdapter() == null ? 0 : bannerView.getAdapter().getRealCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // Offers the existing child at this index for reuse; a different view replaces it at
            // the same index.
            View view = adapter.getView(i, old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        // Drops extra children when the item count shrank: going from 5 to 3 items removes the
        // views at indexes 3 and 4.
        while (getChildCount() > count) {
            removeViewAt(count);
        }
        // Resetting selected keeps onPageSelected from unselecting a stale index before it marks
        // the current item.
        selected = -1;
        if (count > 0) {
            onPageSelected(bannerView.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = getChildCount();
        if (adapter != null && count > 0 && position < count) {
            // The item after the last wraps to the first: with 3 items, scrolling from item 2
            // heads to item 0, and at offset 0.25 item 2 gets 0.75 and item 0 gets 0.25.
            int next = (position + 1) % count;
            adapter.onIndicatorScrolled(position, getChildAt(position), 1 - positionOffset,
                    next, getChildAt(next), positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds checks cover a selection or position beyond the current children, as after a
        // rebuild.
        if (selected >= 0 && selected < getChildCount()) {
            getChildAt(selected).setSelected(false);
        }
        if (position < getChildCount()) {
            getChildAt(position).setSelected(true);
        }
        selected = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface IndicatorAdapter {

        View getView(int position, View convertView, ViewGroup parent);

        /**
         * While the banner moves from item {@code position} to {@code nextPosition}: the share of
         * each that is still on screen.
         */
        void onIndicatorScrolled(int position, View view, float progress, int nextPosition, View nextView,
                                 float nextProgress);
    }
}
