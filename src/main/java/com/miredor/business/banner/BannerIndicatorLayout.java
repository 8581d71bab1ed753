/*
 * Builds one indicator view per real banner page in a centred horizontal row and keeps their
 * selected state and scroll visuals in step with a BannerView. Views come from an IndicatorAdapter
 * and are stored in viewCache, keyed by zero-based page index. updateIndicators rebuilds the row
 * and offers earlier views back as convertView. Nothing is drawn until both setAdapter and
 * setupWithBanner have run, because updateIndicators returns early while the banner, this adapter
 * or the banner's pager adapter is missing. After that, the BannerView pushes selection and scroll
 * events in through the OnPageChangeListener callbacks.
 */
package com.miredor.business.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miredor.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Banner、ViewPager的指示器
 * 
 */
public class BannerIndicatorLayout extends LinearLayout implements
        BannerView.OnPageChangeListener {

    /**
     * Single styled attribute read in initAttributes, so index 0 of the TypedArray is item_margin.
     */
    private int[] attrs = new int[] { R.attr.item_margin };

    private BannerView bannerView;

    private IndicatorAdapter adapter;
    /**
     * Pixel gap between neighbouring indicators, split half on each side; 0 when item_margin is
     * not set.
     */
    private int itemSpacing;
    /**
     * Indicator views keyed by zero-based page index, rebuilt on every updateIndicators call.
     */
    private Map<Integer, View> viewCache = new HashMap<>();
    /**
     * Holds old views only during updateIndicators so they can be handed out as convertView;
     * emptied at its end.
     */
    private Queue<View> recycledViews = new LinkedList<>();
    private int itemCount = 0;
    /**
     * -1 means nothing is selected; viewCache.get(-1) yields null, so clearing an old selection at
     * -1 does nothing.
     */
    private Integer selectedPosition = -1;

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                this.attrs);
        // Dimension is converted to whole pixels, with 0 as the default when the attribute is
        // absent.
        itemSpacing = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        // Resetting the selection makes the next onPageSelected2 apply selection even if it
        // repeats the previous index.
        this.selectedPosition = -1;
        updateIndicators();
    }

    /**
     * 与BannerView配合使用： banner.addPageChangeListener(this);
     * 
     * @param bannerView
     */
    public void setupWithBanner(BannerView bannerView) {
        // Only the first banner is taken and later calls are ignored, so this listener is never
        // registered twice.
        if (this.bannerView == null) {
            this.bannerView = bannerView;
            this.bannerView.addPageChangeListener(this);
            updateIndicators();
            // BannerView的当前页从1开始计，此处减1
            if (bannerView.getAdapter() != null
                    && bannerView.getAdapter().getCount() > 0) {
                // Marks the banner's current page right away, so the row is correct before any
                // page change event arrives.
                onPageSelected2(bannerView.getCurrentItem() - 1);
            }
        }
    }

    /**
     * 更新指示器的个数与样式
     */
    private void updateIndicators() {
        if (bannerView == null || this.adapter == null
                || bannerView.getAdapter() == null) {
            return;
        }

        // The looping adapter adds padding pages to the pager, so its real count is used; any
        // other adapter's count is taken as is.
        if (bannerView.getAdapter() instanceof BannerPagerAdapter) {
            this.itemCount = ((BannerPagerAdapter) bannerView.getAdapter())
                    .getRealCount();
        }
        else {
            this.itemCount = bannerView.getAdapter().getCount();
        }
        // Every child is removed and every cached view moves to the recycle queue, letting the
        // adapter rebind them instead of creating new ones.
        removeAllViews();

        recycledViews.addAll(viewCache.values());
        viewCache.clear();

        for (int i = 0; i < itemCount; i++) {
            // poll returns null once the queue is empty, so when the row grows from 3 to 5 pages,
            // positions 3 and 4 get a null convertView.
            View created = adapter.createIndicatorView(i,
                    recycledViews.poll(), this);
            viewCache.put(i, created);
            // A reused view keeps its previous LayoutParams, which are changed in place; a fresh
            // view gets wrap-content params.
            LayoutParams params = (LayoutParams) created.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
            }

            // 四舍五入处理的itemSpacing
            int leftMargin = (int) (itemSpacing / 2.0 + 0.5);
            // With itemSpacing 7, each side is (int)(3.5 + 0.5) = 4, so the gap between two
            // neighbours is 8 pixels.
            int rightMargin = (int) (itemSpacing / 2.0 + 0.5);

            // With a single page both margins end up zero.
            if (i == 0) {
                // 第一个节点的左侧边距置零
                leftMargin = 0;
            }
            if (i == itemCount - 1) {
                // 最后一个节点的右侧边距置零
                rightMargin = 0;
            }

            params.setMargins(leftMargin, 0, rightMargin, 0);
            addView(created, i, params);
        }

        // Views left over when the page count shrinks are dropped here.
        recycledViews.clear();
    }

    @Override
    public void onPageScrolled2(int position, float positionOffset,
            int positionOffsetPixels) {
        // Events before setAdapter are ignored. nextPosition wraps, so with 4 pages position 3
        // pairs with 0.
        if (adapter != null) {
            View currentView = viewCache.get(position);
            int nextPosition = (position + 1) % itemCount;
            View nextView = viewCache.get(nextPosition);
            // Share of the current page still shown: an offset of 0.25 gives 0.75.
            float currentPercentage = 1 - positionOffset;
            // At offset 0 the adapter is called twice, first with the previous neighbour (wrapping
            // 0 to itemCount - 1), then with the next one. In both calls srcPercentage receives
            // positionOffset and toPercentage receives 1 - positionOffset.
            if (positionOffset == 0) {
                // 往左： 设置前一个节点
                int previousPosition = (itemCount + position - 1) % itemCount;
                adapter.onIndicatorScrolled(position, currentView, positionOffset,
                        previousPosition, viewCache.get(previousPosition),
                        currentPercentage);
            }
            // 往右： 设置下一个节点
            adapter.onIndicatorScrolled(position, currentView, positionOffset,
                    nextPosition, nextView, currentPercentage);
        }
    }

    /**
     * @param position 从0开始
     */
    @Override
    public void onPageSelected2(int position) {
        // The new view is selected before the old one is cleared; the same index again changes no
        // view.
        if (selectedPosition != position) {
            View toSelectedView = viewCache.get(position);
            if (toSelectedView != null) {
                setSubtreeSelected(toSelectedView, true);
            }

            // cancel old selection
            View oldSelectedView = viewCache.get(selectedPosition);
            if (oldSelectedView != null) {
                setSubtreeSelected(oldSelectedView, false);
            }
        }
        // Stored even when no view exists for the index, such as before the indicators are built.
        this.selectedPosition = position;
    }

    /**
     * Scroll state plays no part in the indicators.
     */
    @Override
    public void onPageScrollStateChanged2(int state) {

    }

    /**
     * 设置View节点子树（包括自身，以广度优先）selected状态
     * 
     * @param remoteView
     * @param selected
     */
    private void setSubtreeSelected(View remoteView, boolean selected) {
        // Walks the tree breadth first with a queue, so every descendant of a ViewGroup gets the
        // same selected flag as the root; null children are skipped.
        if (remoteView != null) {
            Queue<View> catchedViews = new LinkedList<>();
            catchedViews.add(remoteView);
            while (!catchedViews.isEmpty()) {
                View handledView = catchedViews.poll();
                if (handledView != null) {
                    handledView.setSelected(selected);
                    if (handledView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) handledView;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            catchedViews.add(viewGroup.getChildAt(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * createIndicatorView must return a non-null view, because updateIndicators reads its layout
     * params right away.
     */
    public interface IndicatorAdapter {

        /**
         * @param position 从0开始
         * @param convertView
         * @param parent
         * @return
         */
        View createIndicatorView(int position, View convertView,
                ViewGroup parent);

        /**
         * 设置指示器的状态
         * 
         * @param srcPosition 原->目标: 原入
         * @param srcView 原入：正设置
         * @param srcPercentage 原入 的百分比
         * @param toPosition 原->目标: 目标出
         * @param toView 目标出：待设置
         * @param toPercentage 目标出 的百分比
         */
        void onIndicatorScrolled(int srcPosition, View srcView,
                float srcPercentage, int toPosition, View toView,
                float toPercentage);
    }
}
