/*
 * Lays out a paged video list, one page at a time, with a PagerSnapHelper, and turns scroll and
 * touch events into PlaybackListener callbacks. When it is attached to a RecyclerView it hooks up
 * the snap helper, a child attach listener and a touch listener. The scroll methods record the
 * sign of the last scroll delta. Each detached child reports that direction through
 * onStateChanged, and a settled scroll reports the snapped position and whether it is the last
 * one. Callbacks fire only after setPageListener gives a non-null listener.
 */
package com.obribex.dailyplayer.short_video.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.dailyplayer.callback.PlaybackListener;
import com.obribex.dailyplayer.utils.ScrollSpeedLinearLayoutManager;
import com.obribex.dailyplayer.utils.ThrottledToast;

public class ShortVideoLayoutManager extends ScrollSpeedLinearLayoutManager {

    private static final String TAG = "ShortVideoLayoutManager";

    private PlaybackListener pageListener;
    private PagerSnapHelper snapHelper;

    private RecyclerView recyclerView;

    //滑动方向，负上，正下
    private int lastScrollDy;

    /**
     * Defaults to false, so no end-of-list toast appears until setEndToastEnabled(true) is called.
     */
    private boolean endToastEnabled;

    private boolean loading;

    /**
     * Watches gestures without consuming them: onInterceptTouchEvent always returns false, so
     * RecyclerView still handles every drag.
     */
    private class LastVideoTouchListener implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDown = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchDown) {

                        //下滑为负，上滑为正
                        int dy = lastTouchY - y;
                        int dx = lastTouchX - x;
                        boolean isTop = !recyclerView.canScrollVertically(-1);
                        boolean isBottom = !recyclerView.canScrollVertically(1);

                        // A fast pull down on the first page is left silent on purpose.
                        if (dy < -50 && isTop) {
                            // no hint when pulling down at the first item
                        } else if (dy > 50 && isBottom && endToastEnabled) {
                            ThrottledToast.show(recyclerView.getContext(),
                                    "已经是最后一个视频了");
                        }
                    }
                    break;
                // CANCEL falls through into UP, so both end the gesture by clearing touchDown.
                case MotionEvent.ACTION_CANCEL:
                    touchDown = false;
                case MotionEvent.ACTION_UP:
                    touchDown = false;
                    break;
                default:
                    break;
            }
            // These update on every event, including DOWN, so the first MOVE measures from where
            // the finger went down.
            lastTouchX = x;
            lastTouchY = y;
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    private int lastTouchX;
    private int lastTouchY;
    private boolean touchDown;

    public ShortVideoLayoutManager(Context context, @RecyclerView.Orientation int orientation) {
        super(context, orientation, false);
        initOrientationHelper();
    }

    public ShortVideoLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initOrientationHelper();
    }

    private void initOrientationHelper() {
        // Only created here. It begins snapping when onAttachedToWindow attaches it to the
        // RecyclerView.
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Removing before adding keeps both listeners registered once, even if the manager is
        // attached to a window again.
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.removeOnItemTouchListener(lastVideoTouchListener);
        recyclerView.addOnItemTouchListener(lastVideoTouchListener);
    }

    private final LastVideoTouchListener lastVideoTouchListener = new LastVideoTouchListener();

    /**
     * Nothing shown resets this flag, so onReset fires at most once for each manager instance.
     */
    private boolean initialAttachNotified;

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A child count of 1 means this is the first page laid out, so the listener is reset
            // when initial content appears.
            if (pageListener != null && getChildCount() == 1 && !initialAttachNotified) {
                initialAttachNotified = true;
                pageListener.onReset();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // The direction comes from the most recent scroll delta. A page leaving while
            // scrolling forward (delta >= 0) reports true, and one leaving while scrolling
            // backward reports false.
            if (lastScrollDy >= 0) {
                if (pageListener != null) {
                    pageListener.onStateChanged(true, getPosition(view));
                }
            } else {
                if (pageListener != null) {
                    pageListener.onStateChanged(false, getPosition(view));
                }
            }
        }
    };

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                View view = snapHelper.findSnapView(this);
                if (view == null) {
                    return;
                }
                int position = getPosition(view);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                View view2 = snapHelper.findSnapView(this);
                if (view2 == null) {
                    return;
                }
                int position2 = getPosition(view2);
                // 手瞬间离开屏幕变成惯性动画态，此时能拿到的最接近手离开屏幕时的item索引
                break;
            // Reports only when exactly one child is attached, meaning the snap has finished on a
            // whole page. For example, with 10 items, settling on position 9 reports (9, true).
            case RecyclerView.SCROLL_STATE_IDLE:
                View view3 = snapHelper.findSnapView(this);
                if (view3 == null) {
                    return;
                }
                int position3 = getPosition(view3);
                if (pageListener != null && getChildCount() == 1) {
                    pageListener.onItemChanged(position3, position3 == getItemCount() - 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is stored before delegating, so child detach callbacks that fire during this
        // scroll see the current direction.
        lastScrollDy = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This is stored in the same field as the vertical delta, so direction reporting works in
        // either orientation.
        lastScrollDy = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public boolean isEndToastEnabled() {
        return endToastEnabled;
    }

    public void setEndToastEnabled(boolean endToastEnabled) {
        this.endToastEnabled = endToastEnabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A null listener is accepted; every callback site checks for null and skips the call.
     */
    public void setPageListener(PlaybackListener pageListener) {
        this.pageListener = pageListener;
    }
}
