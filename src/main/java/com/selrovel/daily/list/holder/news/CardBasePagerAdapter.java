/*
 * Base for banner pagers that fakes an endless loop and reuses page views. When looping with more
 * than one real item, getCount reports Integer.MAX_VALUE, and instantiateItem and destroyItem fold
 * each page index to a real position with modulo getRealCount. Detached views are cached per real
 * position and returned by the next instantiateItem for that position, so createView runs only
 * when no live cached view exists. Each page gets the shared click handler and its real position
 * as a tag, which the handler forwards to the BannerItemClickListener.
 */
package com.selrovel.daily.list.holder.news;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obribex.view.banner.BannerItemClickListener;
import com.selrovel.daily.list.R;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 轮播适配器抽象基类
 */
public abstract class CardBasePagerAdapter extends PagerAdapter {
    private BannerItemClickListener itemClickListener;

    /**
     * Keyed by real position, so a reused view already holds that position's content and is not
     * rebuilt; the soft references let idle pages be reclaimed under memory pressure.
     */
    private SparseArray<Queue<SoftReference<View>>> recycledViews = new SparseArray<>();
    /**
     * 是否可以无限循环
     */
    protected boolean loopEnabled = true;

    /**
     * 是否开启循环利用
     */
    protected boolean recycleEnabled = true;

    public CardBasePagerAdapter() {
    }

    /**
     * 带参构造函数
     *
     * @param loopEnabled 无限循环, 默认 true
     */
    public CardBasePagerAdapter(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reads the real position set in instantiateItem; views without an Integer tag are
                // ignored.
                Object position = v.getTag(R.id.tag_position);

                if (position instanceof Integer) {
                    itemClickListener.onItemClick(v, ((Integer) position).intValue());
                }
            }
        }
    };

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;

        view.clearAnimation();

        container.endViewTransition(view);
        container.removeView(view);

        if (recycleEnabled) {
            // Page 7 with 3 real items is cached under key 1, the same key instantiateItem uses
            // for that page.
            position %= getRealCount();

            Queue<SoftReference<View>> softReferences = recycledViews.get(position);

            if (softReferences == null) {
                softReferences = new LinkedList<>();
                recycledViews.put(position, softReferences);
            }

            softReferences.offer(new SoftReference<>(view));
        }

    }

    public BannerItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    @Override
    public final int getCount() {
        if (loopEnabled && getRealCount() > 1) {
            return Integer.MAX_VALUE;
        } else {
            return getRealCount();
        }
    }

    public abstract int getRealCount();

    public void setItemClickListener(BannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        View recycledView = null;
        position %= getRealCount();

        if (recycleEnabled) {
            Queue<SoftReference<View>> softReferences = recycledViews.get(position);

            if (softReferences == null) {
                softReferences = new LinkedList<>();
                recycledViews.put(position, softReferences);
            }

            SoftReference<View> recycledrefrence;

            // Polls until a reference that still holds a view turns up or the queue empties;
            // cleared references are dropped along the way.
            do {
                recycledrefrence = softReferences.poll();

                if (recycledrefrence == null) {
                    break;
                }

                recycledView = recycledrefrence.get();

            } while (recycledView == null);
        }

        if (recycledView == null) {
            recycledView = createView(container, position);
        }

        container.addView(recycledView);
        recycledView.setOnClickListener(itemClickHandler);

        // Stores the real position, not the page index, so clicks report 0 to getRealCount() minus
        // 1.
        recycledView.setTag(R.id.tag_position, position);
        return recycledView;
    }

    protected abstract View createView(ViewGroup parent, int position);

}
