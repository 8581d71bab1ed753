/*
 * WebView that takes part in nested scrolling as a child: its touch handling offers vertical drags
 * to a nested scrolling parent before and after the WebView scrolls itself. Every
 * NestedScrollingChild method delegates to one NestedScrollingChildHelper created in the
 * two-argument constructor. onTouchEvent works on a copy of each event whose Y is shifted by
 * offsetY, the total the view has moved in the window during the gesture, so the WebView sees
 * steady coordinates while the parent moves it.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.common.CommonWebView;

/**
 * 作为嵌套滑动的子 View 的 WebView：
 * 在 webView 的 touchEvent 的 move 事件中通过 dispatchXXX 分发嵌套滑动
 */
public class NestedWebView extends CommonWebView implements NestedScrollingChild {

    /**
     * Holds the unshifted Y of the previous event, from which each move's deltaY is computed.
     */
    private int lastY;
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private int offsetY;
    private NestedScrollingChildHelper helper;
    private float downX;
    private float downY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    private ViewParent getNestedParent(View view) {
        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        } else if (!(parent instanceof ViewPager ||
                parent instanceof AbsListView ||
                parent instanceof ScrollView ||
                parent instanceof HorizontalScrollView) && parent instanceof View) {
            getNestedParent(((View) parent));
        }
        return parent;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // 横向滚动到边界时允许父容器拦截事件
        if (clampedX) {
            // Once horizontal scrolling hits the edge, the parent may intercept touches again.
            getNestedParent(NestedWebView.this).requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;

        // Works on a copy so offsetLocation never changes the event the caller owns; the copy is
        // recycled before returning.
        MotionEvent trackedEvent = MotionEvent.obtain(event);

        int action = MotionEventCompat.getActionMasked(trackedEvent);

        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no window offset.
            offsetY = 0;
            //在手指按住webView的时候禁止父容器拦截事件
            ViewParent parent = getNestedParent(this);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        int eventY = (int) trackedEvent.getY();

        trackedEvent.offsetLocation(0, offsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = trackedEvent.getX();
                downY = trackedEvent.getY();
                returnValue = super.onTouchEvent(trackedEvent);
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only moves that are more vertical than horizontal, measured from the down point,
                // go through nested scrolling; others reach the WebView unchanged.
                if (Math.abs(trackedEvent.getX() - downX) < Math.abs(trackedEvent.getY() - downY)) {
                    // Positive when the finger moves up: from y 500 to 480 gives deltaY 20.
                    int deltaY = lastY - eventY;
                    lastY = eventY;
                    // NestedPreScroll
                    if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                        deltaY -= scrollOffset[1];
                        lastY = eventY - scrollConsumed[1];
                        // Shifts the copy by the window movement so the WebView does not read the
                        // parent's scroll as finger motion.
                        trackedEvent.offsetLocation(0, -scrollConsumed[1]);
                        offsetY += scrollConsumed[1];
                    }
                    returnValue = super.onTouchEvent(trackedEvent);
                    // NestedScroll
                    if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {
                        trackedEvent.offsetLocation(0, scrollConsumed[1]);
                        offsetY += scrollConsumed[1];
                        lastY -= scrollConsumed[1];
                    }
                } else {
                    returnValue = super.onTouchEvent(trackedEvent);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                returnValue = super.onTouchEvent(trackedEvent);
                // Ends the nested scroll started on ACTION_DOWN.
                stopNestedScroll();
                break;
        }

        trackedEvent.recycle();
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper must exist before setNestedScrollingEnabled, which delegates to it.
        helper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }
}
