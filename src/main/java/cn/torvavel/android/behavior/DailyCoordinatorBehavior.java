/*
 * Animates a collapsing header as an AppBarLayout behavior. As the app bar scrolls up,
 * scrolled_view outside the coordinator narrows and shifts right toward scrolled_anchor_view
 * inside the app bar, the anchor widens, and the two swap visibility. A padding view also grows
 * toward the status bar height. onLayoutChild finds the views, caches their first measured sizes
 * and registers this object once as an offset listener; initOffsets records screen positions; each
 * new vertical offset runs calculateSlidingPosition, which sets widths, margin, translation and
 * padding from how far fixed_root has moved. Every view field is filled in onLayoutChild, so a
 * layout pass must come before any offset callback.
 */
package cn.torvavel.android.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.android.widget.R;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;

public class DailyCoordinatorBehavior extends AppBarLayout.Behavior implements AppBarLayout.OnOffsetChangedListener {

    private static final String TAG = "DailyBehavior";
    /**
     * 搜索icon距离屏幕的偏移量
     */
    private int searchOffset = 0;
    /**
     * 搜索icon所对应的子View
     */
    private View scrolledView;
    /**
     * 最右侧View的高度
     */
    private float rightViewHeight = 0;
    /**
     * 全局padding对应的View
     */
    private View paddingView;
    /**
     * fixed_root与搜索icon的纵向距离
     */
    private float fixedOffset = 0;
    /**
     * fixed_root的初始宽度
     */
    private int fixedWidth = 0;
    /**
     * anchor view的最小宽度，滑动到最后，anchor view的宽度
     */
    private float minWidth = 0;
    /**
     * 当前滑动一个什么位置
     */
    private int slidePosition = 0;
    /**
     * fixed_root初始的顶部位置，用来计算滑动位置
     */
    private int initialTop = 0;
    /**
     * 滑动的比例因子
     */
    private float ratio;
    /**
     * 搜索icon自身的宽度
     */
    private int scrolledWidth = 0;
    private View scrolledAnchorView;
    /**
     * Set when the first nested scroll starts; until then every offset change also calls
     * initOffsets.
     */
    boolean scrollStarted;
    /**
     * 搜索icon移动到anchor需要的横向偏移
     */
    private int marginOffset = 0;
    /**
     * Stays null until initOffsets first runs, and that null check limits the marginOffset
     * computation to one time.
     */
    private int[] anchorLocation;
    private float headerHeight = 0;
    private View headerView;
    private View fixedRoot;
    private AppBarLayout appBarLayout;
    private int statusBarHeight = 0;
    /**
     * Assigned from the parent on every layout; the cast throws ClassCastException if the behavior
     * sits in another CoordinatorLayout type.
     */
    DailyCoordinatorLayout coordinatorLayout;
    /**
     * 顶部大的背景图
     */
    View headerBgImg;

    public DailyCoordinatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved once here, so the status bar height stays fixed for the life of the behavior.
        statusBarHeight = getStatusBarHeight(context);
    }

    //计算滑动位置
    private void calculateSlidingPosition() {
        Rect rect = new Rect();
        fixedRoot.getGlobalVisibleRect(rect);
        int mLocationTop = rect.top;
        // How far fixed_root's visible top has risen since initOffsets: an initialTop of 300 and a
        // current top of 260 give 40. A negative value means it is below its start, and no view is
        // updated.
        slidePosition = initialTop - mLocationTop;

        //方向向下
        if (slidePosition < 0) return;

        // Falls from 1 to 0 as the slide covers fixedOffset: a gap of 200 and a slide of 50 give
        // 0.75. Past the gap it goes negative.
        ratio = (fixedOffset - slidePosition) / fixedOffset;
        // Progress over the first rightViewHeight pixels. For example, height 40 and slide 10 give
        // 0.25, so the translation is a quarter of marginOffset and leftMargin is 10. From 1 on,
        // the translation is held at the full marginOffset.
        float compensationMargin = slidePosition / rightViewHeight;
        scrolledView.setTranslationX(marginOffset * Math.min(compensationMargin, 1f));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                scrolledAnchorView.getLayoutParams();
        // The anchor widens as ratio falls: a minWidth of 100 at ratio 0.75 gives 25. Once ratio
        // is no longer positive, the width is held at minWidth.
        layoutParams.width = (int) (minWidth - minWidth * ratio);
        if (minWidth * ratio <= 0) {
            layoutParams.width = (int) minWidth;
        }
        if (compensationMargin < 1) {
            layoutParams.leftMargin = (int) (compensationMargin * (40));
        } else {
            layoutParams.leftMargin = 40;
        }
        // Reassigning the params makes the anchor lay out again with its new width and margin.
        scrolledAnchorView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams scrolledLayoutParams = scrolledView.getLayoutParams();
        // The search view narrows with ratio, so 600 at 0.75 gives 450, but it is floored at
        // minWidth, so both views end at that width.
        scrolledLayoutParams.width = (int) (scrolledWidth * ratio);
        if (scrolledLayoutParams.width <= minWidth) {
            scrolledLayoutParams.width = (int) minWidth;
        }
        scrolledView.setLayoutParams(scrolledLayoutParams);

        int[] scrolledAnchorViewLocation = new int[2];
        scrolledAnchorView.getLocationOnScreen(scrolledAnchorViewLocation);

        int[] scrolledViewLocation = new int[2];
        scrolledView.getLocationOnScreen(scrolledViewLocation);

        // Only one of the pair is shown: once the anchor's screen top is at or above the search
        // view's, the anchor takes over.
        if (scrolledAnchorViewLocation[1] <= scrolledViewLocation[1]) {
            scrolledView.setVisibility(View.INVISIBLE);
            scrolledAnchorView.setVisibility(View.VISIBLE);
        } else {
            scrolledView.setVisibility(View.VISIBLE);
            scrolledAnchorView.setVisibility(View.INVISIBLE);
        }
        // This local shadows the field. A status bar of 72 with 100 of a 400 headerHeight scrolled
        // gives a padding height of 18; nothing caps it past headerHeight.
        float ratio = slidePosition / headerHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            paddingView.getLayoutParams().height = (int) (statusBarHeight * ratio);
        }
    }

    public int getStatusBarHeight(Context context) {
        // Kept when the platform status_bar_height dimen is not found, since getIdentifier returns
        // 0 then.
        int result = DensityUtils.dp2px(24);
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 初始化各种偏移量
     */
    public void initOffsets(CoordinatorLayout parent, AppBarLayout child) {
        // Each value is measured only while it still holds its 0 or null sentinel, so a position
        // that really measures 0 is measured again on every call.
        if (searchOffset == 0) {
            View rightView = ((View) parent.getParent()).findViewById(R.id.header_search_right_view);
            int[] rightViewLocation = new int[2];
            int[] fixedRootLocation = new int[2];
            rightView.getLocationOnScreen(rightViewLocation);
            child.getLocationOnScreen(fixedRootLocation);
            // The app bar's screen y minus the screen y of header_search_right_view.
            searchOffset = fixedRootLocation[1] - rightViewLocation[1];
        }
        if (fixedOffset == 0) {
            int[] scrolledViewLocation = new int[2];
            scrolledView.getLocationOnScreen(scrolledViewLocation);
            int[] fixedRootLocation = new int[2];
            child.findViewById(R.id.fixed_root).getLocationOnScreen(fixedRootLocation);
            // This is the divisor of calculateSlidingPosition's ratio: fixed_root's screen top
            // minus scrolled_view's.
            fixedOffset = fixedRootLocation[1] - scrolledViewLocation[1];
        }
        if (initialTop == 0) {
            Rect rect = new Rect();
            fixedRoot.getGlobalVisibleRect(rect);
            // Baseline for slidePosition; it has to be taken before the app bar moves, or later
            // slides are measured from a shifted top.
            initialTop = rect.top;
        }
        if (anchorLocation == null) {
            anchorLocation = new int[2];
            scrolledAnchorView.getLocationOnScreen(anchorLocation);
            int[] scrolledViewLocation = new int[2];
            scrolledView.getLocationOnScreen(scrolledViewLocation);
            // The gap from the search view's right edge to the anchor's left edge: an anchor at x
            // 500 and a view at x 40 that is 300 wide give 160, the full translation applied
            // later.
            marginOffset = anchorLocation[0] - (scrolledViewLocation[0] + scrolledWidth);
        }
    }

    int lastOffset = -1;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Before any nested scroll, initOffsets runs on each offset change; its sentinels keep
        // repeat calls from measuring again.
        if (!scrollStarted) {
            initOffsets(coordinatorLayout, appBarLayout);
        }
        // A callback with an unchanged offset is skipped.
        if (lastOffset != verticalOffset) {
            calculateSlidingPosition();
            lastOffset = verticalOffset;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        coordinatorLayout = (DailyCoordinatorLayout) parent;
        // Views beside the coordinator are found through its parent, and those in the app bar
        // through child; the lookups repeat on every layout.
        headerView = ((View) parent.getParent()).findViewById(R.id.header_view);
        paddingView = ((View) parent.getParent()).findViewById(R.id.padding);
        scrolledView = ((View) parent.getParent()).findViewById(R.id.scrolled_view);
        headerBgImg = ((View) parent.getParent()).findViewById(R.id.header_bg_img);
        if (headerHeight == 0) {
            // Sizes come from the first layout that measured them as nonzero and are kept from
            // then on.
            headerHeight = headerView.getMeasuredHeight();
        }
        if (scrolledWidth == 0) {
            // On that first capture, the search view's parent is also brought to the front, so the
            // moving view draws over its siblings.
            scrolledWidth = scrolledView.getMeasuredWidth();
            ((View) scrolledView.getParent()).bringToFront();
        }
        scrolledAnchorView = child.findViewById(R.id.scrolled_anchor_view);
        if (rightViewHeight == 0) {
            View viewParent = (View) parent.getParent();
            View rightView = viewParent.findViewById(R.id.scrolled_right_view);
            rightViewHeight = rightView.getMeasuredHeight();
        }
        fixedRoot = child.findViewById(R.id.fixed_root);
        if (fixedWidth == 0) {
            fixedWidth = fixedRoot.getMeasuredWidth();
        }
        if (appBarLayout == null) {
            appBarLayout = child;
            // The appBarLayout guard keeps repeated layouts from adding duplicate listeners.
            child.addOnOffsetChangedListener(this);
        }
        // Re-read in pixels on each layout.
        minWidth = parent.getContext().getResources().getDimension(R.dimen.header_scroller_view_min_width);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Positions are fixed before scrollStarted is set, so later offset callbacks can skip
        // initOffsets.
        initOffsets(parent, child);
        scrollStarted = true;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
