/*
 * Footer cell for a RecyclerView scrolled horizontally. It stretches as the user keeps dragging
 * left past the list's end and reports a pull when released wide enough. While attached it
 * registers itself as an item touch listener and watches moves without intercepting them. Once the
 * list cannot scroll further right, it grows its own layout width by the horizontal drag delta. On
 * release or cancel it animates back to width 1. The last touch point and the tracking and
 * reachedEnd flags carry state from one touch event to the next.
 */
package com.selrovel.daily.list.holder;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;

public class FooterLeftPull extends HeaderItemHolder  implements RecyclerView.OnItemTouchListener,View.OnAttachStateChangeListener {
    /**
     * Release width in dp above which onPullTrigger fires. It is converted with dpToPx on each
     * release.
     */
    public static final int PULL_THRESHOLD = 50;
    private int lastX;
    private int lastY;
    private boolean tracking;
    /**
     * Set once the list can no longer scroll right during a drag; only then do moves resize the
     * footer. It is cleared on release, on cancel, or when the width bottoms out at 1.
     */
    private boolean reachedEnd;
    private RecyclerView recyclerView;
    private PullListener listener;


    public FooterLeftPull(RecyclerView recyclerView, PullListener listener) {
        super(recyclerView, R.layout.module_news_footer_left_pull_more);
        this.recyclerView = recyclerView;
        this.listener = listener;
        itemView.addOnAttachStateChangeListener(this);

    }

    private void animateCollapse() {
        // Shrinks the width from its current value down to 1 px over the animator's default
        // duration, requesting a layout on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(itemView.getWidth(), 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                (itemView.getLayoutParams()).width = (int) animator.getAnimatedValue();
                itemView.requestLayout();
            }
        });
        valueAnimator.start();

    }

    /**
     * 修改宽度
     */
    private void scrollWidthBy(int dx) {
        (itemView.getLayoutParams()).width += dx;
        // Clamps the width at 1 px. Pulling back right past the start also resets reachedEnd, so
        // the next move checks again whether the list can scroll before stretching. Example: width
        // 10 with dx -15 gives -5, which is clamped to 1.
        if ((itemView.getLayoutParams()).width < 1) {
            (itemView.getLayoutParams()).width = 1;
            reachedEnd = false;
        }
        itemView.requestLayout();
    }

    protected int dpToPx(float dp) {
        // Adds 0.5 before truncating so the result rounds to nearest: at density 3, 50 dp gives
        // 150.5, which becomes 150 px. It uses the system display metrics, not the view's context.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    if (!reachedEnd && !ViewCompat.canScrollHorizontally(recyclerView, 1)) {
                        reachedEnd = true;
                    }
                    if (reachedEnd) {
                        int dy = lastY - y;
                        int dx = lastX - x;
                        // Only moves more horizontal than vertical resize the footer. Dragging
                        // left makes dx positive: moving from x 300 to 280 gives dx 20 and widens
                        // the footer by 20 px.
                        if (Math.abs(dy) < Math.abs(dx)) {
                            scrollWidthBy(dx);
                        }
                    }
                } else {
                    // A MOVE without a prior DOWN only starts tracking; resizing waits for the
                    // next move.
                    tracking = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                reachedEnd = false;
                animateCollapse();
                break;
            case MotionEvent.ACTION_UP:
                // The width is still the stretched value here, because the collapse animation
                // starts only after this check.
                if (itemView.getLayoutParams().width > dpToPx(PULL_THRESHOLD)) {
                    if (listener != null) {
                        listener.onPullTrigger();
                    }
                }
                tracking = false;
                reachedEnd = false;
                animateCollapse();
                break;
        }
        // Stored for every event, DOWN included, so the first move's delta is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        // It never intercepts, so the RecyclerView keeps handling the gesture and onTouchEvent
        // below is not called for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing before adding keeps a single registration if the view attaches more than once.
        recyclerView.removeOnItemTouchListener(this);
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        recyclerView.removeOnItemTouchListener(this);
    }

    public interface PullListener {
        void onPullTrigger();
    }
}
