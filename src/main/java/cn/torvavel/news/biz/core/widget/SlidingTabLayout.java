/*
 * Shows a horizontally scrolling strip of tabs tied to a ViewPager, with a bar drawn under the
 * current tab. setViewPager registers this view as the pager's page listener and rebuilds one
 * child per titled page. A tap on a tab turns the pager and reports to an optional callback. Pager
 * swipes update currentTab and currentOffset, which onDraw uses to slide the bar between tabs. A
 * settled page also recolors the tabs and scrolls the strip. Setters that shape tab construction
 * apply only at the next rebuild.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.callback.PositionCallback;

/**
 * A row of tabs for a ViewPager, one per page title, with a line under the current tab. Tapping a
 * tab turns the pager to it; turning the pager moves the line and scrolls the tab into view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Lets the caller size and fill each tab view as it is added. */
    public interface OnTabAddListener {
        /**
         * Runs before the view is added, so width, height or margin changes made to params take
         * effect; position is the pager page index.
         */
        void onTabAdd(View convertView, int position, LinearLayout.LayoutParams params);
    }

    /**
     * Holds the tab views in page order; setFillViewport lets it stretch to the full width when
     * the tabs are narrower than the view.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private String[] titles;
    private PositionCallback tabSelectListener;
    private OnTabAddListener tabAddListener;
    private int currentTab;
    /**
     * Progress from 0 to 1 from currentTab toward the next tab during a swipe; it is reset to 0
     * once a page is selected.
     */
    private float currentOffset;
    /**
     * When 0, plain padded TextViews are built; otherwise each tab is inflated from this layout.
     */
    private int layoutId;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private int tabMarginRight;
    private int tabViewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int indicatorHeight;
    private boolean snapOnTabClick;
    private boolean useRealSize;
    /**
     * When true, pages whose title resolves to null get no tab at all.
     */
    private boolean judgeTitleCount = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // HorizontalScrollView normally skips onDraw, and the indicator bar is painted there, so
        // drawing must be enabled.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Converts 2 dp to pixels, which gives 6 px at density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(Color.RED);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /** Tabs take their titles from titles instead of the pager adapter's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.titles = titles;
        this.viewPager = viewPager;
        // Removing the listener before adding it keeps repeated setViewPager calls from
        // registering this view twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Explicit titles win for the indices they cover, and later pages fall back to the
            // adapter. For example, with 2 titles and 3 pages, the third tab uses
            // adapter.getPageTitle(2).
            CharSequence title = titles != null && i < titles.length ? titles[i] : adapter.getPageTitle(i);
            if (judgeTitleCount && title == null) {
                continue;
            }
            addTab(i, title);
        }
        // Reading the current item here makes the colors and the bar match the page shown when the
        // rebuild happens.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        View tabView;
        if (layoutId != 0) {
            tabView = LayoutInflater.from(getContext()).inflate(layoutId, tabsContainer, false);
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            textView.setPadding(padding, 0, padding, 0);
            textView.setText(title);
            tabView = textView;
        }
        // The width is WRAP_CONTENT unless useRealSize is set and the tab already has layout
        // params, which here only an inflated layout has. The height always comes from
        // tabViewHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                useRealSize && tabView.getLayoutParams() != null ? tabView.getLayoutParams().width : ViewGroup.LayoutParams.WRAP_CONTENT,
                tabViewHeight);
        params.rightMargin = tabMarginRight;
        if (tabAddListener != null) {
            tabAddListener.onTabAdd(tabView, position, params);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab already showing does not move the pager, but the select
                // callback still runs.
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    // When snapOnTabClick is true, the pager jumps to the page without animating.
                    viewPager.setCurrentItem(position, !snapOnTabClick);
                }
                if (tabSelectListener != null) {
                    tabSelectListener.onIndexSelected(position);
                }
            }
        });
        tabsContainer.addView(tabView, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            }
            // The selected state lets an inflated tab layout restyle itself through state lists;
            // only TextView tabs get their color set directly.
            child.setSelected(i == currentTab);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Shifts by the swipe fraction of the tab width, then subtracts half the free space to
        // center the tab. With left 500, width 100, offset 0 and a view width of 400, the target
        // is 500 − 150 = 350.
        int offset = (int) (currentOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Tabs near the start give negative targets; these are held at 0.
        smoothScrollTo(Math.max(target, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves both bar edges toward the next tab by the offset. For example, at 0.5 between a
        // tab spanning 0..100 and one spanning 100..260, the bar spans 50..180.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // Draws the bar along the bottom edge of this view, indicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fires on drags of the tab strip itself, not on pager swipes, and passes the tab index at
        // that moment.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && tabSelectListener != null) {
            tabSelectListener.onIndexScrolled(currentTab);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the bar follows a swipe; text colors and scrolling wait for onPageSelected.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // The offset goes back to 0 so the bar rests exactly under the selected tab.
        currentOffset = 0;
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        // When the pager really changes page, it calls onPageSelected, which also scrolls the
        // strip; that scroll does not happen in this method itself.
        currentTab = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        updateTabStyles();
        invalidate();
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public void setOnTabSelectListener(PositionCallback listener) {
        this.tabSelectListener = listener;
    }

    public void setOnTabAddListener(OnTabAddListener listener) {
        this.tabAddListener = listener;
    }

    /**
     * Like the margin, height, real-size and title-count setters, this only affects tabs built by
     * the next notifyDataSetChanged or setViewPager.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabMarginRight(int margin) {
        this.tabMarginRight = margin;
    }

    public void setTabViewHeight(int height) {
        this.tabViewHeight = height;
    }

    public void setSnapOnTabClick(boolean snap) {
        this.snapOnTabClick = snap;
    }

    public void setUseRealSize(boolean useRealSize) {
        this.useRealSize = useRealSize;
    }

    public void setJudgeTitleCount(boolean judge) {
        this.judgeTitleCount = judge;
    }

    /** Whether the tab row leaves room for the "more" button at its end. */
    public void setCanShowMore(boolean canShowMore) {
        // Reserves 40 dp of right padding when true and 0 otherwise; the other three paddings are
        // kept as they are.
        setPadding(getPaddingLeft(), getPaddingTop(), canShowMore ? tabViewHeightOrDefault() : 0, getPaddingBottom());
    }

    /**
     * Always returns 40 dp in pixels, whatever tabViewHeight holds.
     */
    private int tabViewHeightOrDefault() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /** Whether the "more" panel is showing; the current tab stays marked while it is open. */
    public void setMoreOpen(boolean moreOpen) {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // updateTabStyles never touches the activated state, so the mark stays on this tab
            // even after the page changes, until this method is called again.
            tab.setActivated(moreOpen);
        }
    }
}
