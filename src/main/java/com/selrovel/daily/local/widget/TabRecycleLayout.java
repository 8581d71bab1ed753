/*
 * Turns a horizontal RecyclerView into a tab strip driven by a ViewPager, with tabs that can be
 * dragged to reorder them. setupWithViewPager builds a DefaultAdapter over the caller's list,
 * attaches an ItemTouchHelper for long-press drags, and registers this view as the pager's page
 * change listener. Pager scroll callbacks go to updateIndicator, which scrolls the strip to keep
 * the selected tab near the centre and moves the selected index once the swipe passes
 * positionThreshold. While touchMoving is set, indicator and selection updates are skipped, and a
 * finished drag that changed the order is reported through ListSortListener.
 */
package com.selrovel.daily.local.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.callback.ItemTouchCallback;
import cn.torvavel.news.biz.core.widget.TabPagerAdapter;

import com.selrovel.core.recycleView.adapter.DecorAdapter;
import com.selrovel.core.recycleView.listener.OnItemLongClickListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.helper.DefaultItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * T is the element type of the tab list; the view acts as its own long-click handler for drags and
 * as the ViewPager's page listener.
 */
public class TabRecycleLayout<T> extends RecyclerView implements OnItemLongClickListener, ViewPager.OnPageChangeListener {

    public static final int DEFAULT_TAB_PADDING = 12;
    /**
     * Padding and text size values are in dp and pass through DensityUtils.dp2px whenever a cell
     * is built or measured.
     */
    private static final int DEFAULT_TAB_PADDING_HORIZONTAL = 12;
    private static final int DEFAULT_TAB_PADDING_VERTICAL = 6;
    private static final int DEFAULT_TAB_TEXT_SIZE = 13;

    /**
     * With 0.6, a forward swipe selects the next tab once the page offset reaches 0.6, and a
     * backward swipe selects the current one again once the offset falls to 0.4.
     */
    protected static final float DEFAULT_POSITION_THRESHOLD = 0.6f;
    /**
     * Tolerance so that float offsets such as 0.5999 still count as crossing the threshold.
     */
    protected static final float EPSILON = 0.001f;
    /**
     * Duration in milliseconds of the animation run by smoothScrollToTab.
     */
    protected static final long ANIMATION_DURATION = 200;
    protected LinearLayoutManager layoutManager;
    protected ViewPager viewPager;
    protected TabRecycleLayout<T>.DefaultAdapter adapter;
    protected int tabTextAppearance;
    protected int selectedTextColor;
    protected int unselectedTextColor;
    protected boolean hasSelectedTextColor;
    /**
     * Read by the layout manager's canScrollHorizontally, so false stops the user from scrolling
     * the strip by hand.
     */
    protected boolean scrollEnabled;
    protected RecyclerOnScrollListener scrollListener;
    /**
     * The listener is called from DefaultAdapter.onDragFinished, and only when the drag left the
     * list in a different order.
     */
    public void setNotifyListSort(ListSortListener listSortListener) {
        this.listSortListener = listSortListener;
    }

    private ListSortListener listSortListener;
    /**
     * Position last passed to updateIndicator; onDraw checks whether that tab's view is laid out.
     */
    protected int indicatorPosition;
    protected float positionThreshold;
    /**
     * Extra indicator offsets computed in updateIndicator from the width difference between the
     * selected tab and the next one, scaled by the page offset.
     */
    protected int indicatorLeftOffset;
    protected int indicatorRightOffset;
    /**
     * Offset from the previous updateIndicator call; subtracting it from the new offset gives the
     * swipe direction.
     */
    protected float lastPositionOffset;
    /**
     * Set when updateIndicator finds no laid-out view for the position, so that onDraw can select
     * the pager's current tab again.
     */
    protected boolean needsReselect;
    public List<T> getMlist() {
        return mlist;
    }
    public void setMlist(List<T> mlist) {
        this.mlist = mlist;
    }
    /**
     * The same list instance the adapter holds, so drag reordering in DefaultAdapter.onMove
     * changes it in place.
     */
    public List<T> mlist;
    /**
     * Created in setupWithViewPager, which must run before any long click can start a drag.
     */
    private ItemTouchHelper mItemTouchHelper;
    public int getmIndicatorPosition() {
        return indicatorPosition;
    }

    /**
     * lastPosition and lastOffset remember the last scroll target so that identical targets do not
     * trigger another scrollToPositionWithOffset.
     */
    private int lastPosition;
    private int lastOffset;
    public LinearLayoutManager getmLinearLayoutManager() {
        return layoutManager;
    }


    /**
     * Starts a drag only when both dragEnabled and enabled are true, vibrates for 20 ms and sets
     * touchMoving, which freezes selectTab and updateIndicator. It returns true in every case, so
     * the long press is consumed even when no drag starts.
     */
    @Override
    public boolean onItemLongClick(View v, int position) {
        if(dragEnabled && enabled){
            RecyclerView.ViewHolder holder = getChildViewHolder(v);
            mItemTouchHelper.startDrag(holder);
            Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(20);
            touchMoving=true;
        }

        return true;
    }

    /**
     * When greater than zero, each tab is sized to the parent width divided by this count, and the
     * min and max width attributes are not read.
     */
    private int onScreenLimit;
    private int minWidth;
    private int maxWidth;
    private int background;
    /**
     * Both dragEnabled and enabled must be true for a long press to start a drag; isFirstLevel
     * decides whether page scrolls toggle the refresh header.
     */
    public boolean dragEnabled = true;
    public boolean enabled = true;
    public boolean isFirstLevel = true;

    /**
     * Last ViewPager scroll state; onPageSelected reacts only when it is idle.
     */
    private int scrollState;
    /**
     * Target index of the most recent onMove, passed to the sort listener; it stays -1 until a
     * move happens.
     */
    private int movedPosition = -1;
    protected boolean touchMoving = false;

    /**
     * dp
     */
    public int tabTextSize = DEFAULT_TAB_TEXT_SIZE;
    /**
     * Applied as top and bottom padding of each tab's text view.
     */
    public int tabPaddingVertical = DEFAULT_TAB_PADDING_VERTICAL;
    public int tabPaddingHorizontal = DEFAULT_TAB_PADDING_HORIZONTAL;

    public TabRecycleLayout(Context context) {
        this(context, null);
    }

    public TabRecycleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabRecycleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Needed so that onDraw runs, because the reselect check in onDraw depends on it.
        setWillNotDraw(false);

        initAttributes(context, attrs, defStyleAttr);

        // Horizontal scrolling by the user follows scrollEnabled, which initAttributes has already
        // read by this point.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return scrollEnabled;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        setLayoutManager(layoutManager);

        positionThreshold = DEFAULT_POSITION_THRESHOLD;
    }

    /**
     * Reads the styleable attributes into fields; they only reach the adapter later, in
     * setupWithViewPager.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TabRecycleLayout, defStyleAttr, 0);

        tabTextAppearance =
                typedArray.getResourceId(
                        R.styleable.TabRecycleLayout_tabTextAppearance,
                        R.styleable.TabRecycleLayout_tabTextAppearance);

        // hasSelectedTextColor is set only when the attribute is present, because any int, 0
        // included, is a valid color and cannot mark absence.
        if (typedArray.hasValue(R.styleable.TabRecycleLayout_tabSelectedTextColor)) {
            selectedTextColor = typedArray.getColor(R.styleable.TabRecycleLayout_tabSelectedTextColor, 0);
            hasSelectedTextColor = true;
        }
        // Stays 0 when the attribute is missing, and onBindViewHolder treats 0 as "use the text
        // appearance".
        unselectedTextColor = typedArray.getColor(R.styleable.TabRecycleLayout_tabUnSelectedTextColor, 0);

        onScreenLimit = typedArray.getInteger(R.styleable.TabRecycleLayout_tabOnScreenLimit, 0);

        // Min and max widths are read only when there is no on-screen limit; otherwise both stay
        // 0, which means no clamping.
        if (onScreenLimit == 0) {
            minWidth = typedArray.getDimensionPixelSize(R.styleable.TabRecycleLayout_tabMinWidth, 0);
            maxWidth = typedArray.getDimensionPixelSize(R.styleable.TabRecycleLayout_tabMaxWidth, 0);
        }

        background = typedArray.getResourceId(R.styleable.TabRecycleLayout_tabBackground, 0);

        scrollEnabled = typedArray.getBoolean(R.styleable.TabRecycleLayout_scrollEnabled, true);

        // A TypedArray must be recycled once its values are read.
        typedArray.recycle();
    }

    protected boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) ==
                ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public boolean isTouchMoving() {
        return touchMoving;
    }

    /**
     * 设置 list 是否可以滑动
     *
     * @param touchMove
     */
    public void setTouchMove(boolean touchMove) {
        this.touchMoving = touchMove;
    }

    /**
     * Ignored while a drag is in progress. Otherwise it places the tab with offset 0, marks it
     * selected and rebinds every cell so the selected colors update.
     */
    public void selectTab(int position) {
        if (!touchMoving) {
            updateIndicator(position, 0, false);

            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions the strip for a pager at page position plus positionOffset (0 to 1). It moves the
     * selected tab toward the centre as the next tab slides in, and it may move the selection.
     * When animationSelection is true the indicator offsets are forced to 0.
     */
    protected void updateIndicator(final int position, float positionOffset, boolean animationSelection) {

        if (touchMoving) {
            return;
        }

        int toLeft = 0;
        View selectedTab = layoutManager.findViewByPosition(position);
        View nextTab = layoutManager.findViewByPosition(position + 1);
        if (selectedTab != null) {
            // selectedRight is the left-edge x that centres the selected tab, and position 0 is
            // pinned at 0 so the first tab stays at the left edge. For a 1000 px strip and a 200
            // px tab it is 400, and selectedMid is then 600, the tab's right edge.
            float mid = getMeasuredWidth() / 2f;
            //提前计算好首个item的位置
            float selectedRight = position == 0 ? 0 : mid - selectedTab.getMeasuredWidth() / 2f;
            float selectedMid = selectedRight + selectedTab.getMeasuredWidth();
            if (nextTab != null) {
                // With a 300 px next tab, nextLeft is 350. At offset 0.5 diff is 0.5 * (600 - 350)
                // = 125, so toLeft is 275; at offset 1 toLeft is 150, which puts the next tab's
                // left edge at 350, centred.
                float nextLeft = mid - nextTab.getMeasuredWidth() / 2f;
                float diff = (positionOffset * (selectedMid - nextLeft));
                toLeft = (int) (selectedRight - diff);

                // For the first tab, selectedRight is 0, so diff turns negative and the strip
                // moves right from the left edge toward the centred next tab.
                if (position == 0) {
                    int itemWidthDiff = (nextTab.getMeasuredWidth() - selectedTab.getMeasuredWidth()) / 2;
                    indicatorLeftOffset = (int) (itemWidthDiff * positionOffset);
                    indicatorRightOffset = (int) ((selectedTab.getMeasuredWidth() + itemWidthDiff) * positionOffset);
                } else {
                    indicatorLeftOffset = (int) ((nextTab.getMeasuredWidth() - selectedTab.getMeasuredWidth()) / 2 * positionOffset);
                    indicatorRightOffset = (int) diff;
                }
            } else {
                // Without a laid-out next tab, the selected tab is centred as it is and no
                // indicator offsets apply.
                toLeft = (int) selectedRight;
                indicatorLeftOffset = 0;
                indicatorRightOffset = indicatorLeftOffset;
            }

            if (animationSelection) {
                indicatorLeftOffset = 0;
                indicatorRightOffset = 0;
            }
        } else {
            //初始化数据 快速左右按 边缘（首个item，和最后一个）
            //获取左边的偏移量
            if (getMeasuredWidth() > 0 && maxWidth > 0 && minWidth > 0 && minWidth == maxWidth) {
                //最小宽度==最大宽度应该是等宽
                float sideSpace = (getMeasuredWidth() - minWidth) / 2f;
                toLeft = (int) (-minWidth * positionOffset) + (int) sideSpace;
            }
            needsReselect = true;
        }

        //positionOffset保存 停止拖动时分值，是0 还是1
        updateSelectionByOffset(position, positionOffset - lastPositionOffset, positionOffset);

        indicatorPosition = position;

        // Stops any fling or smooth scroll so it does not fight the direct positioning below.
        stopScroll();

        // Skips the scroll when both the position and the offset match the previous call.
        if (position != lastPosition || toLeft != lastOffset) {
            layoutManager.scrollToPositionWithOffset(position, toLeft);
        }
        lastPosition = position;
        lastOffset = toLeft; //保存左偏移量

        lastPositionOffset = positionOffset;
    }

    /**
     * 不带动画
     *
     * @param position
     */
    public void jumpToTab(int position) {
        if (!touchMoving) {
            updateIndicator(position, 0, false);
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            scrollToPosition(position - 3);
        }
    }

    /**
     * 设置当前选择的Tab  带动画
     *
     * @param position
     * @param animation
     */
    public void setCurrentTab(int position, boolean animation) {
        // With a pager, the pager changes page first, and selectTab then uses the page the pager
        // actually reports, which ViewPager keeps within its page count.
        if (viewPager != null) {
            viewPager.setCurrentItem(position, animation);
            selectTab(viewPager.getCurrentItem());
        } else {
            // Without a pager, it animates only when asked to and only when the target differs
            // from the current indicator position.
            if (animation && position != indicatorPosition) {
                smoothScrollToTab(position);
            } else {
                selectTab(position);
            }
        }
    }

    /**
     * Builds and configures the adapter before setUpWithAdapter installs it; the list passed in is
     * shared, not copied, by this view and the adapter.
     */
    public void setupWithViewPager(ViewPager vp, List<T> mlist) {
        DefaultAdapter adapter = new DefaultAdapter(vp, mlist);
        this.mlist = mlist;
        adapter.setTextAppearance(tabTextAppearance);
        adapter.setSelectedTextColor(hasSelectedTextColor, selectedTextColor);
        adapter.setUnselectedTextColor(unselectedTextColor);
        adapter.setMaxWidth(maxWidth);
        adapter.setMinWidth(minWidth);
        adapter.setBackgroundRes(background);
        adapter.setOnScreenLimit(onScreenLimit);
        adapter.setOnItemLongClickListener(this);
        // The ItemTouchHelper is attached to this view, and onItemLongClick starts drags through
        // it.
        mItemTouchHelper  = new ItemTouchHelper(new DefaultItemTouchCallback(adapter));
        mItemTouchHelper.attachToRecyclerView(this);
        setUpWithAdapter(adapter);
    }

    /**
     * bindTabLayout and bindViewPager below both just call setupWithViewPager.
     */
    public void bindTabLayout(ViewPager vp, List<T> mlist) {
        setupWithViewPager(vp, mlist);
    }

    public void bindViewPager(ViewPager vp, List<T> mlist) {
        setupWithViewPager(vp, mlist);
    }

    /**
     * offset is the distance between the tab's centre and the strip's centre, measured in tab
     * widths, or 1 when the tab is not laid out. A 200 px tab at x = 700 in a 1000 px strip gives
     * (700 + 100 - 500) / 200 = 1.5. The animator runs from offset, or -offset when moving right,
     * down to 0, and each frame calls updateIndicator with animationSelection true.
     */
    protected void smoothScrollToTab(final int position) {

        View selectedTab = layoutManager.findViewByPosition(position);
        float offset = 1;
        if (selectedTab != null) {
            float diff = selectedTab.getX() + selectedTab.getMeasuredWidth() / 2f - getMeasuredWidth() / 2f;
            offset = Math.abs(diff) / selectedTab.getMeasuredWidth();
        }

        ValueAnimator animator;

        if (position < indicatorPosition) {
            animator = ValueAnimator.ofFloat(offset, 0);
        } else {
            animator = ValueAnimator.ofFloat(-offset, 0);
        }

        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateIndicator(position, (float) animation.getAnimatedValue(), true);
            }
        });

        animator.start();
    }


    /**
     * Does nothing until an adapter is set. With threshold 0.6, a forward swipe at offset 0.6 or
     * more selects position + 1, and a backward swipe at offset 0.4 or less selects position; the
     * cells are rebound only when the selected index actually changes.
     */
    protected void updateSelectionByOffset(int selectedPosition, float delta, float offset) {

        if (adapter == null) {
            return;
        }

        int targetPosition = -1;

        if (delta > 0 &&
                offset >= positionThreshold - EPSILON) {
            targetPosition = selectedPosition + 1;
        } else if (delta < 0 &&
                offset <= 1 - positionThreshold + EPSILON) {
            targetPosition = selectedPosition;
        }

        if (targetPosition >= 0 &&
                targetPosition != adapter.getSelectedIndex()) {
            adapter.setSelectedIndex(targetPosition);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener is removed before it is added so that repeated attaches never register it
     * twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
            addOnScrollListener(scrollListener);
        }
    }

    /**
     * Unregisters the auto-select listener while detached; onAttachedToWindow adds it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * If the tab at indicatorPosition has no laid-out view after a fast swipe to an edge, the
     * strip selects the pager's current item once, and needsReselect is cleared so this happens
     * only once.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layoutManager.findViewByPosition(indicatorPosition) == null) {

            if (needsReselect) {
                //要滑动回去
                //reselect last selected
                needsReselect = false;
                selectTab(viewPager.getCurrentItem());
            }
        } else {
            needsReselect = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /**
     * @param position
     * @param positionOffset 0-1.0
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isFirstLevel) {
            if (positionOffset == 0) {
                FloorRefreshHeader.Companion.getInstance().setCanRefresh(true);
            } else {
                FloorRefreshHeader.Companion.getInstance().setCanRefresh(false);
            }
        }
        updateIndicator(position, positionOffset, false);
    }

    /**
     * Acts only when the pager is idle; during drags and settling, onPageScrolled already moves
     * the selection.
     */
    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE &&
                indicatorPosition != position) {

            selectTab(position);
        }
    }

    /**
     * Any existing listener is always removed first, so turning the mode on twice still leaves a
     * single listener.
     */
    public void setAutoSelectionMode(boolean autoSelect) {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
            scrollListener = null;
        }

        if (autoSelect) {
            scrollListener = new RecyclerOnScrollListener(this, layoutManager);
            addOnScrollListener(scrollListener);
        }
    }

    /**
     * Must stay between 0 and 1 for both the forward and backward checks in
     * updateSelectionByOffset to be reachable.
     */
    public void setPositionThreshold(float positionThreshold) {
        this.positionThreshold = positionThreshold;
    }

    /**
     * Throws when the pager has no PagerAdapter, because getItemCount and the tab titles come from
     * that adapter.
     */
    public void setUpWithAdapter(TabRecycleLayout<T>.DefaultAdapter adapter) {
        this.adapter = adapter;
        this.viewPager = adapter.getViewPager();

        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }

        viewPager.addOnPageChangeListener(this);

        setAdapter(adapter);
    }


    /**
     * Keeps the ViewPager and the selected tab index; setting the index does not rebind cells, so
     * callers follow it with a notify call.
     */
    public static abstract class Adapter<T extends RecyclerView.ViewHolder> extends DecorAdapter {
        protected ViewPager viewPager;
        protected int selectedIndex;

        public Adapter(ViewPager viewPager) {
            super();
            this.viewPager = viewPager;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }
    }

    /**
     * Binds one cell per pager page: the titles come from the pager's TabPagerAdapter, and the
     * data comes from the shared list, which drags reorder in place.
     */
    public class DefaultAdapter extends TabRecycleLayout.Adapter<TabRecycleLayout<T>.DefaultAdapter.ViewHolder> implements ItemTouchCallback {

        protected static final int DEFAULT_VIEW_TYPE = 1;
        protected int textAppearance;
        protected boolean selectedColorEnabled;
        protected int selectedColor;
        protected int unselectedColor;
        private int onScreenLimit;
        private int minWidth;
        private int maxWidth;
        private int background;
        public List items;

        /**
         * items is a snapshot of the list, taken at construction and after each drag. list is the caller's own list and is
         * reordered in place by onMove. hasDataChanged compares the two.
         */
        public DefaultAdapter(ViewPager viewPager, List<T> list) {
            super(viewPager);
            items = new ArrayList();
            items.addAll(list);
            this.list = list;
        }

        private List<T> list;

        /**
         * 动态计算container宽度
         *
         * @param cell
         */
        private void setupItemLayoutParams(LinearLayout cell) {
            //标签左右内边距
            int mPadding = DensityUtils.dp2px(tabPaddingHorizontal);
            //根据每个child的content来确定 可移动的offset
            int currentWidth = TabRecycleLayout.this.getMeasuredWidth();
            //初始宽度 leftPadding + rightPadding
            int contentWidth = TabRecycleLayout.this.getPaddingLeft() + TabRecycleLayout.this.getPaddingRight();
            if (getViewPager() == null || getViewPager().getAdapter() == null) {
                return;
            }

            TabPagerAdapter pagerAdapter = (TabPagerAdapter) getViewPager().getAdapter();
            if (list == null || list.size() <= 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                //文字宽度

                TextPaint paint = new TextPaint();
                paint.setTextSize(DensityUtils.dp2px(tabTextSize));
                CharSequence data = pagerAdapter.getPageTitle(i);
                // The cast requires every page title to be a String.
                float width = paint.measureText((String) data) + DensityUtils.dp2px(10.0F);
                //裁剪最大最小值
                if (maxWidth > 0 && width > maxWidth) {
                    width = maxWidth;
                }
                if (minWidth > 0 && width < minWidth) {
                    width = minWidth;
                }

                contentWidth += (int) (mPadding * 2 + width) + DensityUtils.dp2px(12.0F);

            }

            RecyclerView.LayoutParams lps = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            //动态新增 margin
            if (contentWidth > currentWidth) {
                lps.rightMargin = DensityUtils.dp2px(12.0F);
            } else {
                float per = (currentWidth - TabRecycleLayout.this.getPaddingLeft() - TabRecycleLayout.this.getPaddingRight()) / (float) (list.size());
                lps.width = (int) per;
            }

            cell.setLayoutParams(lps);
        }

        /**
         * Runs only when the target item is a CityBean. Adjacent swaps carry the dragged element
         * to the target and shift the ones in between by one, so moving 0 to 2 turns [A,B,C,D]
         * into [B,C,A,D]. The selection and movedPosition follow the dragged tab, and the method
         * returns true even when nothing moved.
         */
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if(list.get(targetPosition) instanceof CityBean){
                if (srcPosition < targetPosition) {
                    for (int i = srcPosition; i < targetPosition; i++) {
                        Collections.swap(list, i, i + 1);
                    }
                } else {
                    //交换数据位置
                    for (int i = srcPosition; i > targetPosition; i--) {
                        Collections.swap(list, i, i - 1);
                    }
                }
                notifyItemMoved(srcPosition, targetPosition);
                movedPosition = targetPosition;
                setSelectedIndex(targetPosition);
            }

            return true;
        }

        @Override
        public void onSwiped(int position) {
        }

        /**
         * Reports the new order only when it differs from the snapshot, then copies the list into
         * the snapshot so the next drag compares against it.
         */
        @Override
        public void onDragFinished() {
            if (hasDataChanged() && listSortListener != null) {
                listSortListener.onListSorted(list, movedPosition);
            }
            items.clear();
            items.addAll(list);
        }

        /**
         * The count comes from the pager adapter, so onBindViewHolder's list.get requires the list
         * to hold at least that many items.
         */
        @Override
        public int getItemCount() {
            super.getItemCount();
            return getViewPager().getAdapter().getCount();
        }

        /**
         * Each cell is a centred LinearLayout that wraps a single-line TabTextView, and the
         * ViewHolder relies on that text view being child 0. With a selected color, a color state
         * list lets setSelected swap the colors.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            super.onCreateViewHolder(parent, viewType);
            LinearLayout cell = new LinearLayout(TabRecycleLayout.this.getContext());  //tabcell
            cell.setGravity(Gravity.CENTER);

            TabTextView tabTextView = new TabTextView(parent.getContext());
            cell.addView(tabTextView);
            if (selectedColorEnabled) {
                //动态设置字体颜色
                tabTextView.setTextColor(tabTextView.createTextColorStateList(unselectedColor, selectedColor));
            }
            ViewCompat.setPaddingRelative(tabTextView,
                    DensityUtils.dp2px(tabPaddingHorizontal),
                    DensityUtils.dp2px(tabPaddingVertical),
                    DensityUtils.dp2px(tabPaddingHorizontal),
                    DensityUtils.dp2px(tabPaddingVertical));
            tabTextView.setTextAppearance(parent.getContext(), textAppearance);
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setMaxLines(1);
            tabTextView.setEllipsize(TextUtils.TruncateAt.END);
            if (onScreenLimit > 0) {
                // This uses the parent's measured width, which is 0 before the first measure and
                // then gives tabs a width of 0.
                int tabWidth = parent.getMeasuredWidth() / onScreenLimit;
                tabTextView.setMaxWidth(tabWidth);
                tabTextView.setMinWidth(tabWidth);
            } else {
                if (maxWidth > 0) {
                    tabTextView.setMaxWidth(maxWidth);
                }
                tabTextView.setMinWidth(minWidth);
            }
            //初始化lp
            tabTextView.setTextAppearance(tabTextView.getContext(), textAppearance);
            setupItemLayoutParams(cell);
            return new ViewHolder(cell);
        }

        /**
         * List.equals compares elements pairwise in order, so a pure reorder counts as a change.
         */
        public boolean hasDataChanged() {
            return !items.equals(list);
        }


        public void setBackgroundRes(int background) {
            this.background = background;
        }

        /**
         * Color precedence is as follows. A selected, enabled tab uses selectedColor, or the text
         * appearance when no selected color was set; a selected, disabled tab uses the gray
         * resource. An unselected tab uses unselectedColor when it is nonzero and the text
         * appearance otherwise.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ViewHolder vh = (ViewHolder) holder;
            vh.data = list.get(position);
            TabPagerAdapter pagerAdapter = (TabPagerAdapter) getViewPager().getAdapter();
            CharSequence title = pagerAdapter.getPageTitle(position).toString();
            boolean isTabEnabled = pagerAdapter.isTabEnabled(position);
            vh.titleView.setText(title);
            vh.titleView.setSelected(getSelectedIndex() == position);
            if (vh.titleView.isSelected()) {
                if (isTabEnabled) {
                    if (selectedColorEnabled) {
                        vh.titleView.setTextColor(selectedColor);
                    } else {
                        vh.titleView.setTextAppearance(vh.titleView.getContext(), textAppearance);
                    }
                } else {
                    vh.titleView.setTextColor(vh.itemView.getResources().getColor(R.color._808080));
                }
            } else if (unselectedColor != 0) {
                vh.titleView.setTextColor(unselectedColor);
            } else {
                vh.titleView.setTextAppearance(vh.titleView.getContext(), textAppearance);
            }
            // A background of 0 means no attribute was given, and the view's own background is
            // kept.
            if (background != 0) {
                vh.titleView.setBackgroundDrawable(
                        AppCompatResources.getDrawable(
                                vh.titleView.getContext(),
                                background));
            }
        }

        public void setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;

        }

        public void setSelectedTextColor(boolean selectedColorEnabled, int selectedColor) {
            this.selectedColorEnabled = selectedColorEnabled;
            this.selectedColor = selectedColor;
        }


        public void setOnScreenLimit(int onScreenLimit) {
            this.onScreenLimit = onScreenLimit;
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void setMinWidth(int minWidth) {
            this.minWidth = minWidth;

        }

        public void setUnselectedTextColor(int unselectedColor) {
            this.unselectedColor = unselectedColor;

        }

        /**
         * A click moves the pager to this tab with a smooth scroll; the NO_POSITION check skips
         * clicks on a holder that is being removed or has not yet been laid out.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public T data;

            public ViewHolder(View itemView) {
                super(itemView);
                if (itemView instanceof ViewGroup) {
                    titleView = (TextView) ((ViewGroup) itemView).getChildAt(0);
                } else {
                    titleView = (TextView) itemView;
                }

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position != NO_POSITION) {
                            getViewPager().setCurrentItem(position, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds up the horizontal scroll between idle states, then picks the tab at the strip's centre,
     * using the scroll direction to decide which side to favour.
     */
    protected static class RecyclerOnScrollListener extends OnScrollListener {
        protected TabRecycleLayout recyclerLayout;
        protected LinearLayoutManager layoutManager;

        public RecyclerOnScrollListener(TabRecycleLayout recyclerLayout,
                                        LinearLayoutManager layoutManager) {
            this.recyclerLayout = recyclerLayout;
            this.layoutManager = layoutManager;
        }

        public int scrolledDistance;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // Auto-selection is skipped while a drag is moving tabs.
            if (recyclerLayout.isTouchMoving()) {
                return;
            }

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // A positive total means the content moved toward the end, so the first tab
                    // reaching the centre from the left is chosen; otherwise the last tab starting
                    // at or before the centre is chosen.
                    if (scrolledDistance > 0) {
                        selectTabAtCenterRight();
                    } else {
                        selectTabAtCenterLeft();
                    }
                    // Reset so that each scroll gesture is judged on its own.
                    scrolledDistance = 0;
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            this.scrolledDistance += dx;
        }

        /**
         * If more calculation are needed for the auto selection
         * of the mid tab, we could set it here before calling
         * setCurrentTab
         */
        protected void selectTabAtCenterLeft() {
            // Scans the visible tabs from the last one backward and selects the first whose left
            // edge is at or left of the middle, with no animation.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            int mid = recyclerLayout.getWidth() / 2;

            for (int i = last; i >= first; i--) {
                View tab = layoutManager.findViewByPosition(i);
                if (tab.getLeft() <= mid) {
                    recyclerLayout.setCurrentTab(i, false);
                    break;
                }
            }
        }

        /**
         * If more calculation are needed for the auto selection
         * of the mid tab, we could set it here before calling
         * setCurrentTab
         */
        protected void selectTabAtCenterRight() {
            // Scans the visible tabs forward and selects the first whose right edge reaches the
            // middle, with no animation.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            int mid = recyclerLayout.getWidth() / 2;

            for (int i = first; i <= last; i++) {
                View tab = layoutManager.findViewByPosition(i);
                if (tab.getLeft() + tab.getWidth() >= mid) {
                    recyclerLayout.setCurrentTab(i, false);
                    break;
                }
            }
        }
    }

    public static class TabTextView extends AppCompatTextView {

        public TabTextView(Context context) {
            super(context);
        }

        /**
         * ColorStateList uses the first entry whose states match, and EMPTY_STATE_SET matches
         * every state, so the selected entry must come first.
         */
        public ColorStateList createTextColorStateList(int unSelectedColor, int selectedColor) {
            int[][] states = new int[2][];
            states[0] = SELECTED_STATE_SET;
            states[1] = EMPTY_STATE_SET;
            int[] colors = new int[]{selectedColor, unSelectedColor};
            return new ColorStateList(states, colors);
        }
    }

    /**
     * Receives the reordered list and the index where the last dragged tab was dropped.
     */
    public interface ListSortListener {
        void onListSorted(List list, int position);
    }
}
