/*
 * Base pager adapter that can show its pages endlessly and reuses page views. In loop mode with
 * more than one item the count is Integer.MAX_VALUE, and each pager position is reduced modulo
 * getRealCount to a data index. destroyItem parks removed views as soft references in one queue
 * per data index. instantiateItem takes a view back from that queue before asking createView for a
 * new one. One shared click listener reports each page's data index.
 */
package com.selrovel.daily.news.ui.holder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selrovel.daily.news.R;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Queue;

public abstract class CardBasePagerAdapter extends PagerAdapter {
    /**
     * 是否开启循环模式。
     */
    protected boolean loop = true;

    /**
     * 可复用的 View 的缓存池 Map 结构，key 为取余计算之后的数据索引，value 为可复用的 View 的队列。
     */
    private SparseArray<Queue<SoftReference<View>>> recycledViews = new SparseArray<>();

    /**
     * 是否开启 View 的复用机制。
     */
    protected boolean recycle = true;

    /**
     * 分页项点击监听器
     */
    private com.obribex.view.banner.OnItemClickListener itemClickListener;

    /**
     * The index is read from the tag that instantiateItem sets, so the callback receives the
     * reduced data index, not the pager position.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                Object positionObj = v.getTag(R.id.tag_position);
                if (positionObj instanceof Integer) {
                    itemClickListener.onItemClick(v, (Integer) positionObj);
                }
            }
        }
    };

    /**
     * @param container 容器
     * @param position  取余计算之后的有效数据索引。
     */
    protected abstract View createView(ViewGroup container, int position);

    /**
     * 获取当前的数据个数。
     *
     * @return 数据个数
     */
    public abstract int getRealCount();

    public CardBasePagerAdapter(boolean loop) {
        this.loop = loop;
    }

    public CardBasePagerAdapter() {
    }

    @Override
    public final int getCount() {
        // A single item never loops. With loop off or only one item, the count equals
        // getRealCount.
        if (loop && getRealCount() > 1) {
            return Integer.MAX_VALUE;
        } else {
            return getRealCount();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // With 3 items, pager position 7 maps to index 1. getRealCount must be non-zero here.
        int currPosition = position % getRealCount();

        View view = null;
        if (recycle) {
            Queue<SoftReference<View>> recycleQueue = recycledViews.get(currPosition);
            if (null == recycleQueue) {
                recycledViews.put(currPosition, recycleQueue = new LinkedList<>());
            }

            // 获取缓存中 view
            SoftReference<View> softReference = null;
            // Polls until a reference that still holds a view turns up or the queue runs dry.
            // References already cleared by the garbage collector are dropped.
            do {
                softReference = recycleQueue.poll();
            } while (softReference != null && (view = softReference.get()) == null);
        }

        if (null == view) {
            view = createView(container, currPosition);
        }

        container.addView(view);
        view.setOnClickListener(clickListener);
        // Set on reused and new views alike, so every view carries the data index it now shows.
        view.setTag(R.id.tag_position, currPosition);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        view.clearAnimation();
        // Ending any pending transition first lets the removed view detach fully, so it can be
        // added again when reused.
        container.endViewTransition(view);

        container.removeView(view);

        if (recycle) {
            // The view is queued under its data index, so it only comes back for that same index.
            int reposition = position % getRealCount();
            Queue<SoftReference<View>> recycleQueue = recycledViews.get(reposition);
            if (null == recycleQueue) {
                recycledViews.put(reposition, recycleQueue = new LinkedList<>());
            }
            recycleQueue.offer(new SoftReference<>(view));
        }
    }

    /**
     * 设置分页项点击回调。
     *
     * @param itemClickListener 分页项点击回调
     */
    public void setItemClickListener(com.obribex.view.banner.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public com.obribex.view.banner.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean isLoop() {
        return loop;
    }
}
