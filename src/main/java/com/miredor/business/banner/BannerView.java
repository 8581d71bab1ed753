/*
 * Wraps a ViewPager in a RelativeLayout to show banner pages that loop and advance on a timer.
 * With a BannerPagerAdapter, the pager holds the real pages plus one padding page at each end.
 * Scroll callbacks map a padding page to its real twin and jump there without animation, and
 * positions sent to OnPageChangeListener are zero-based. Handler messages with what 101 drive
 * auto-advance: each message moves one page and queues the next, a drag or fling cancels the
 * pending one, and idle queues it again. An optional w_ratio_h attribute sets the height from the
 * width after the first layout.
 */
package com.miredor.business.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.miredor.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Banner的ViewPager，支持页面循环播放
 * 
 */
public class BannerView extends RelativeLayout implements BannerPagerAdapter.OnPageClickListener {

    private ViewPager viewPager;

    private int[] attrs = new int[] { R.attr.w_ratio_h };

    /**
     * Number of real pages; 0 until setAdapter runs, and getCurrentItem then reports page 1.
     */
    private int pageCount;

    /**
     * True when the pager's adapter count exceeds 1; the handler only advances when it is set.
     */
    private boolean hasMultiplePages;

    /**
     * One message code for auto-advance, so removeMessages with it cancels just a pending step.
     */
    private final int carouselMessageWhat = 101;

    /**
     * Delay between auto steps in milliseconds; a change applies only to messages sent afterwards.
     */
    private int carouselMillis = 5000;

    private boolean autoCarousel = true;

    /**
     * Bound to the Looper of the thread that creates the view. A skipped message queues no
     * follow-up, so the timer stays stopped until startCarousel, an idle scroll state or
     * setAdapter sends a new one.
     */
    private Handler carouselHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case carouselMessageWhat:
                    if (hasMultiplePages && autoCarousel) {
                        scrollToNext();
                    }
                    break;
            }
        }
    };

    /**
     * Created on first add; a HashSet, so adding the same listener twice registers it once and
     * call order is not fixed.
     */
    private Set<OnPageChangeListener> pageListeners;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops every pending message, so no page step runs while the view is off
        // screen.
        stopCarousel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts the timer, but only if autoCarousel is on.
        startCarousel();
    }

    private void initView(Context context, AttributeSet attrs) {
        viewPager = new ViewPager(context);
        // The pager gets layout params built from this view's own XML attributes.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(context,
                attrs);

        // 获取所设置的w_ratio_h属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, this.attrs);
        // A value such as 16:9 is split on the colon; a value without a colon or with parts that
        // fail to parse leaves the height as laid out, and the exception is only printed.
        final String _ratio = typedArray.getString(0);
        typedArray.recycle();
        if (!TextUtils.isEmpty(_ratio) && _ratio.contains(":")) {
            String[] ratioArray = _ratio.trim().split(":");
            try {
                final Double w_ratio = Double.parseDouble(ratioArray[0].trim());
                final Double h_ratio = Double.parseDouble(ratioArray[1].trim());

                // 等宽比例计算高
                getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself on its first call, so the height is
                                // set once from the first measured width; below API 16 only the
                                // older removal method exists.
                                if (Build.VERSION.SDK_INT < 16) {
                                    getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                }
                                else {
                                    getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                }
                                int currentWidth = getWidth();
                                ViewGroup.LayoutParams params = getLayoutParams();
                                if (params != null) {
                                    // Height is width times h over w, rounded: a width of 1080
                                    // with 16:9 gives 607.5, and adding 0.5 before truncation
                                    // yields 608.
                                    params.height = (int) (currentWidth
                                            * h_ratio / w_ratio + 0.5);
                                    setLayoutParams(params);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Index 0 puts the pager first in child order, so later children draw over it.
        addView(viewPager, 0, layoutParams);
    }

    public int getCurrentItem() {
        // Returns a one-based real page. For a padded adapter with 3 pages, pager item 0 gives (0
        // - 1 + 3) % 3 + 1 = 3, items 1 to 3 give 1 to 3, and item 4 gives 1. Otherwise the pager
        // index modulo pageCount plus 1 is used.
        return pageCount == 0 ? 1 : viewPager.getAdapter() instanceof BannerPagerAdapter
                ? (viewPager.getCurrentItem() - 1 + pageCount) % pageCount + 1
                : viewPager.getCurrentItem() % pageCount + 1;
    }

    public void setCurrentItem(int position) {
        // Adds the gap between pager index and one-based page to the target: with padding, pager
        // item 2 is page 2, so the gap is 0 and setCurrentItem(3) moves to pager item 3.
        int current = viewPager.getCurrentItem() - getCurrentItem();
        viewPager.setCurrentItem(current + position);
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        if (pageListeners == null) {
            pageListeners = new HashSet<>();
        }
        pageListeners.add(listener);
    }

    /**
     * 包装表现层的PagerAdapter；<br>
     * 主要是对position的处理
     * 
     * @param adapter
     */
    public void setAdapter(PagerAdapter adapter) {
        if (viewPager == null) {
            return;
        }
        viewPager.setAdapter(adapter);
        // The looping adapter reports its real count and receives a reference to this view; any
        // other adapter's count is used directly.
        if (adapter instanceof BannerPagerAdapter) {
            this.pageCount = ((BannerPagerAdapter) adapter).getRealCount();
            ((BannerPagerAdapter) adapter).setBannerView(this);
        }
        else {
            this.pageCount = adapter.getCount();
        }
        // Captured per adapter so the listener below knows whether to strip padding.
        final boolean padded = adapter instanceof BannerPagerAdapter;
        // Replaces any listener installed by an earlier setAdapter call.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * @param position realCount + 2 := {0(pre),1,..,n,n+1(next)}
             */
            @Override
            public void onPageSelected(int position) {
                if (pageListeners != null && pageListeners.size() > 0) {
                    int count = viewPager.getAdapter().getCount();
                    // With 3 real pages the pager count is 5: position 0 becomes 3 and position 4
                    // becomes 1, then padded positions drop by 1, so listeners only see 0 to 2.
                    if (count > 1 && padded) {
                        // 正规化
                        if (position == 0) {
                            // {0(pre)} := n -> n; {1,..,n}
                            position = count - 2;
                        }
                        else if (position == count - 1) {
                            // n+1(next) := {n+1} := p -> {1}; {1,..,n}
                            position = 1;
                        }
                    }
                    for (OnPageChangeListener listener : pageListeners) {
                        listener.onPageSelected2(padded ? position - 1 : position);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // 正规化
                int count = viewPager.getAdapter().getCount();
                // The same mapping as onPageSelected, done on every scroll event whether or not
                // listeners exist, because the jump below needs it.
                if (count > 1 && padded) {
                    if (position == 0) {
                        // {0(pre)} := n -> n; {1,..,n}
                        position = count - 2;
                    }
                    else if (position == count - 1) {
                        // n+1(next) := {n+1} := p -> {1}; {1,..,n}
                        position = 1;
                    }
                }

                if (pageListeners != null && pageListeners.size() > 0) {
                    for (OnPageChangeListener listener : pageListeners) {
                        listener.onPageScrolled2(padded ? position - 1 : position, positionOffset,
                                positionOffsetPixels);
                    }
                }

                // When a scroll settles exactly on a page, the pager is set to the mapped index;
                // on a padding page this jumps to its real twin, on a real page it sets the same
                // index again.
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    // 设置不带动画效果的跳转
                    viewPager.setCurrentItem(position, false);
                }
            }

            /**
             * @param state 0:空闲; 1:拖动; 2:惯性滑动
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListeners != null && pageListeners.size() > 0) {
                    for (OnPageChangeListener listener : pageListeners) {
                        listener.onPageScrollStateChanged2(state);
                    }
                }
                // Idle (0) starts a full interval again and any other state cancels the pending
                // step, so a user drag pauses auto-advance until scrolling ends.
                switch (state) {
                    case 0:
                        carouselHandler.removeMessages(carouselMessageWhat);
                        carouselHandler.sendEmptyMessageDelayed(
                                carouselMessageWhat, carouselMillis);
                        break;
                    default:
                        carouselHandler.removeMessages(carouselMessageWhat);
                        break;
                }
            }
        });

        // Every pending message is dropped before the new adapter's timer is set up.
        carouselHandler.removeCallbacksAndMessages(null);
        if (viewPager.getAdapter() instanceof BannerPagerAdapter) {
            // Pager item 1 is the first real page when padding is present.
            viewPager.setCurrentItem(1);
        }
        // Based on the pager count, which for a padded adapter includes the padding pages.
        hasMultiplePages = viewPager.getAdapter().getCount() > 1;
        if (hasMultiplePages) { // prevent only one page
            carouselHandler
                    .sendEmptyMessageDelayed(carouselMessageWhat, carouselMillis);
        }
    }

    public PagerAdapter getAdapter() {
        return viewPager == null ? null : viewPager.getAdapter();
    }

    /**
     * 滚动到下一页
     */
    private void scrollToNext() {
        if (viewPager != null) {
            // Moves one pager item forward with animation; reaching the end padding page is then
            // remapped in onPageScrolled. The step queues the next one itself.
            int currentIndex = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentIndex + 1);
            carouselHandler.sendEmptyMessageDelayed(carouselMessageWhat,
                    carouselMillis);
        }
    }

    public interface OnPageChangeListener {
        /**
         * Receives a zero-based real page index in both the padded and plain cases.
         */
        void onPageSelected2(int selected);

        /**
         * percentage is the pager's raw positionOffset for the mapped position.
         */
        void onPageScrolled2(int position, float percentage,
                int positionOffsetPixels);

        void onPageScrollStateChanged2(int state);
    }

    /**
     * 设置是否循环轮播
     * 
     * @param autoCarousel
     */
    public void setAutoCarousel(boolean autoCarousel) {
        // Turning it off leaves a pending message in place, but the handler then skips the step.
        this.autoCarousel = autoCarousel;
        startCarousel();
    }

    /**
     * 开始或重新开始
     */
    private void startCarousel() {
        if (autoCarousel) {
            // Removing before sending keeps at most one step pending.
            carouselHandler.removeMessages(carouselMessageWhat);
            carouselHandler.sendEmptyMessageDelayed(carouselMessageWhat,
                    carouselMillis);
        }
    }

    /**
     * 设置轮播时间间隔
     * 
     * @param millis 毫秒
     */
    public void setCarouselMillis(int millis) {
        this.carouselMillis = millis;
    }

    /**
     * 在BannerView不可见（或需要停止循环）时调用
     */
    public void stopCarousel() {
        // Clears all messages and callbacks on the handler, not only auto steps.
        carouselHandler.removeCallbacksAndMessages(null);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int targetPosition);
    }

    private OnItemClickListener itemClickListener;

    /**
     * Implements the BannerPagerAdapter click hook; the position passes through unchanged and the
     * click is dropped when no listener is set.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
