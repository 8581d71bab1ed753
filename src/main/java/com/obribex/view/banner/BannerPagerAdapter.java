/*
 * Base pager adapter for BannerView: subclasses supply the item count and build each item's view,
 * and this class maps pages to items, adds and removes the views in the container and routes
 * clicks to one BannerItemClickListener. With looping on and at least two items, the page count is
 * Integer.MAX_VALUE, so the pager can keep moving forward.
 */
package com.obribex.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of a {@link BannerView}. With looping on and more than one item the pager gets an endless
 * run of pages, page {@code p} showing item {@code p % getRealCount()}.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {

    private final boolean loop;
    private BannerItemClickListener itemClickListener;

    public BannerPagerAdapter() {
        this(true);
    }

    public BannerPagerAdapter(boolean loop) {
        this.loop = loop;
    }

    public abstract int getRealCount();

    protected abstract View createView(ViewGroup container, int position);

    public boolean isLoop() {
        // A single item never loops, even when looping was asked for, so its banner never scrolls
        // onto copies of itself.
        return loop && getRealCount() > 1;
    }

    /**
     * The item a page shows.
     */
    public int getRealPosition(int page) {
        int count = getRealCount();
        // Guards the modulo against zero items; with 3 items, page 7 shows item 1.
        return count == 0 ? 0 : page % count;
    }

    @Override
    public int getCount() {
        return isLoop() ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Captured as the item index, so the click listener gets the data position and not the
        // large page number.
        final int realPosition = getRealPosition(position);
        View view = createView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, realPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the page key that instantiateItem returns.
        return view == object;
    }

    /**
     * All three setters share one listener; the last one called wins.
     */
    public void setOnBannerItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }
}
