/*
 * Animates a header as an AppBarLayout behavior. As the app bar scrolls up, scrolled_view outside
 * the coordinator narrows and shifts right toward scrolled_anchor_view in the app bar, the anchor
 * widens, the two swap visibility, and a padding view grows toward the status bar height. When the
 * parent is a FindDailyCoordinatorLayout that has flagged its sign text as truncated,
 * header_sign_text also shrinks by up to dp2px(38), and the horizontal shift grows by that amount.
 * onLayoutChild finds the views, caches their first measured sizes and registers the offset
 * listener once; initOffsets records screen positions; calculateSlidingPosition applies the
 * effects for each new offset.
 */
package cn.torvavel.android.find;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.torvavel.android.widget.R;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;

public class FindDailyCoordinatorBehavior extends AppBarLayout.Behavior implements AppBarLayout.OnOffsetChangedListener {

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
     * Share of rightViewHeight scrolled so far; it drives the translation, the anchor's leftMargin
     * and the sign text's shrink.
     */
    private float slideProgress;
    /**
     * 搜索icon自身的宽度
     */
    private int scrolledWidth = 0;
    private View scrolledAnchorView;
    /**
     * Set by the first nested scroll; before that, each offset change also runs initOffsets.
     */
    boolean scrollStarted;
    /**
     * 搜索icon移动到anchor需要的横向偏移
     */
    private int marginOffset = 0;
    /**
     * Its null check limits the anchor and marginOffset measurement to one time.
     */
    private int[] anchorLocation;
    private float headerHeight = 0;
    private View headerView;
    private View fixedRoot;
    private AppBarLayout appBarLayout;
    private int statusBarHeight = 0;
    private TextView signText;
    /**
     * Held as the base type; the sign-text steps run only when it is a FindDailyCoordinatorLayout.
     */
    private CoordinatorLayout coordinatorLayout;
    /**
     * Base width that the sign text's shrink is subtracted from; 0 means it has not been taken
     * yet.
     */
    private int signTextWidth;

    public FindDailyCoordinatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field is still 0 when this runs, so the height is always looked up here.
        statusBarHeight = statusBarHeight != 0 ? statusBarHeight : getStatusBarHeight(context);
    }

    //计算滑动位置
    private void calculateSlidingPosition() {
        // Logs at error level on every recalculation.
        Log.e(TAG, "into--[calculateTheSlidingPosition]");
        Rect rect = new Rect();
        fixedRoot.getGlobalVisibleRect(rect);
        int mLocationTop = rect.top;
        // An initialTop of 300 and a current top of 260 give 40; a negative value means fixed_root
        // is below its start, and nothing is updated.
        slidePosition = initialTop - mLocationTop;

        //方向向下
        if (slidePosition < 0) return;

        // Drops from 1 to 0 as slidePosition covers fixedOffset: 200 and 50 give 0.75. It turns
        // negative beyond that.
        ratio = (fixedOffset - slidePosition) / fixedOffset;

        // Progress over the first rightViewHeight pixels. At 1 or more, the translation is held at
        // the full margin offset.
        slideProgress = (slidePosition / rightViewHeight);

        // For example, a rightViewHeight of 40 and a slide of 10 give 0.25, so a quarter of
        // marginOffset is applied.
        scrolledView.setTranslationX(marginOffset * Math.min(slideProgress, 1f));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                scrolledAnchorView.getLayoutParams();
        // The anchor widens as ratio falls: a minWidth of 100 at 0.75 gives 25. It is held at
        // minWidth once ratio is no longer positive.
        layoutParams.width = (int) (minWidth - minWidth * ratio);
        if (minWidth * ratio <= 0) {
            layoutParams.width = (int) minWidth;
        }

        if (signTextWidth == 0) {
            // Captured on the first call only, so later shrinks are subtracted from the same base
            // and do not compound.
            signTextWidth = signText.getMeasuredWidth();
        }

        if (slideProgress < 1) {
            // Follows the same progress up to 20: a progress of 0.5 gives 10.
            layoutParams.leftMargin = (int) (slideProgress * (20));
        } else {
            layoutParams.leftMargin = 20;
        }
        // Only for a capped sign text, which loses up to dp2px(38) in step with progress. If
        // dp2px(38) is 114, a base of 300 at progress 0.5 gives 243; from progress 1 on, the full
        // amount is removed.
        if (coordinatorLayout instanceof FindDailyCoordinatorLayout &&
                ((FindDailyCoordinatorLayout) coordinatorLayout).signTextTruncated) {
            if (slideProgress < 1) {
                signText.getLayoutParams().width = signTextWidth -
                        (int) (slideProgress * DensityUtils.dp2px(38));
                // The params are changed in place, so a layout request is needed for the new width
                // to apply.
                signText.requestLayout();
            } else {
                signText.getLayoutParams().width = signTextWidth -
                        DensityUtils.dp2px(38);
                signText.requestLayout();
            }
        }
        // Applied after the margin is set; setLayoutParams requests a new layout.
        scrolledAnchorView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams scrolledLayoutParams = scrolledView.getLayoutParams();
        // A width of 600 at ratio 0.75 gives 450, floored at minWidth, so both views end at
        // minWidth.
        scrolledLayoutParams.width = (int) (scrolledWidth * ratio);
        if (scrolledLayoutParams.width <= minWidth) {
            scrolledLayoutParams.width = (int) minWidth;
        }
        scrolledView.setLayoutParams(scrolledLayoutParams);

        int[] scrolledAnchorViewLocation = new int[2];
        scrolledAnchorView.getLocationOnScreen(scrolledAnchorViewLocation);

        int[] scrolledViewLocation = new int[2];
        scrolledView.getLocationOnScreen(scrolledViewLocation);

        // Only one of the pair is visible: the anchor takes over once its screen top is at or
        // above the search view's.
        if (scrolledAnchorViewLocation[1] <= scrolledViewLocation[1]) {
            scrolledView.setVisibility(View.INVISIBLE);
            scrolledAnchorView.setVisibility(View.VISIBLE);
        } else {
            scrolledView.setVisibility(View.VISIBLE);
            scrolledAnchorView.setVisibility(View.INVISIBLE);
        }
        // This local shadows the field. A status bar of 72 with 100 of a 400 headerHeight scrolled
        // gives a height of 18, and the height exceeds the status bar height past headerHeight.
        float ratio = slidePosition / headerHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            paddingView.getLayoutParams().height = (int) (statusBarHeight * ratio);
        }
    }

    public int getStatusBarHeight(Context context) {
        // Kept when the platform status_bar_height dimen is missing, since getIdentifier returns 0
        // then.
        int result = 63;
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
        // Each value is measured once, while it still equals its 0 or null sentinel.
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
            // This becomes the divisor of ratio: fixed_root's screen top minus scrolled_view's.
            fixedOffset = fixedRootLocation[1] - scrolledViewLocation[1];
        }
        if (initialTop == 0) {
            Rect rect = new Rect();
            fixedRoot.getGlobalVisibleRect(rect);
            // Baseline for slidePosition, taken before the app bar has moved.
            initialTop = rect.top;
        }
        if (anchorLocation == null) {
            anchorLocation = new int[2];
            scrolledAnchorView.getLocationOnScreen(anchorLocation);
            int[] scrolledViewLocation = new int[2];
            scrolledView.getLocationOnScreen(scrolledViewLocation);
            // An anchor at x 500 and a view at x 40 that is 300 wide give a gap of 160, the full
            // translation.
            marginOffset = anchorLocation[0] - (scrolledViewLocation[0] + scrolledWidth);

            if (coordinatorLayout instanceof FindDailyCoordinatorLayout &&
                    ((FindDailyCoordinatorLayout) coordinatorLayout).signTextTruncated) {
                // A truncated sign text widens the shift by the dp2px(38) the text gives up, so
                // the flag's value on this first run fixes marginOffset for good.
                marginOffset = anchorLocation[0] - (scrolledViewLocation[0] +
                        scrolledWidth) + DensityUtils.dp2px(38);
            }
        }
    }

    int lastOffset = -1;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Before any nested scroll, positions are initialized here; the sentinels keep repeat
        // calls cheap.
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
        // Views beside the coordinator are found through its parent, and are looked up again on
        // each layout.
        headerView = ((View) parent.getParent()).findViewById(R.id.header_view);
        paddingView = ((View) parent.getParent()).findViewById(R.id.padding);
        scrolledView = ((View) parent.getParent()).findViewById(R.id.scrolled_view);
        // The sign text lives in the app bar, so it is found through child.
        signText = (TextView) child.findViewById(R.id.header_sign_text);
        if (headerHeight == 0) {
            headerHeight = headerView.getMeasuredHeight();
        }
        if (scrolledWidth == 0) {
            // On the first capture, the search view's parent is also brought to the front, so it
            // draws over its siblings.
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
            // Guarded by the appBarLayout field, so repeated layouts do not add duplicate
            // listeners.
            child.addOnOffsetChangedListener(this);
        }
        // Set on every layout; initOffsets and calculateSlidingPosition read it to check the
        // truncation flag.
        coordinatorLayout = parent;
        // Re-read in pixels on each layout.
        minWidth = parent.getContext().getResources().getDimension(R.dimen.header_scroller_view_min_width);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Offsets are fixed before scrollStarted is set, so later offset callbacks can skip
        // initOffsets.
        initOffsets(parent, child);
        scrollStarted = true;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
