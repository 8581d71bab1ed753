/*
 * Pull-to-refresh header that reads the list's touch events itself and shows the pull by growing
 * the height of its content view. Each move at the list's top adds half of the finger's travel to
 * that height. On release the header either opens to the full refresh height and calls the
 * listener, or animates back to zero. While refreshing, drags are ignored until
 * setRefreshing(false) closes it. Only the touch listener is attached here; the view reaches the
 * list through the adapter.
 */
package com.selrovel.core.recycleView;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.R;

/**
 * Pull-to-refresh header of a list: added as the adapter's first header, it opens as the list is
 * pulled down from its top; released past its full height it stays open and calls onRefresh until
 * setRefreshing(false).
 */
public class RefreshHeader extends HeaderItemHolder {

    /**
     * The fraction of finger travel that becomes header height: a 100 px drag opens the header by
     * 50 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final View content;
    private final TextView stateText;
    /**
     * 56 dp in pixels, e.g. 168 px at density 3; releasing at this height or more starts a
     * refresh.
     */
    private final int refreshHeight;
    private com.selrovel.core.recycleView.callback.OnRefreshListener listener;
    private boolean refreshing;
    private boolean refreshEnabled = true;
    /**
     * -1 means no gesture is tracked; it is set on down and cleared on up or cancel.
     */
    private float lastY = -1;
    /**
     * Kept so that a new drag or animation can cancel a running one, rather than two animators
     * fighting over the height.
     */
    private ValueAnimator heightAnimator;

    public RefreshHeader(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public RefreshHeader(RecyclerView recyclerView, com.selrovel.core.recycleView.callback.OnRefreshListener listener) {
        super(recyclerView, R.layout.core_refresh_header);
        this.listener = listener;
        content = findViewById(R.id.core_refresh_content);
        stateText = findViewById(R.id.core_refresh_text);
        refreshHeight = (int) (56 * recyclerView.getResources().getDisplayMetrics().density);
        // Starts collapsed, so the header takes no space until pulled.
        setVisibleHeight(0);
        // setOnTouchListener replaces any touch listener the RecyclerView already had. onListTouch
        // returns true only while it is consuming a pull, so ordinary scrolling still reaches the
        // list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onListTouch(event);
            }
        });
    }

    public void setOnRefreshListener(com.selrovel.core.recycleView.callback.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Also called on release; calling it with false ends a refresh and collapses the header over
     * 200 ms.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        stateText.setText(refreshing ? R.string.core_refresh_refreshing : R.string.core_refresh_pull);
        animateTo(refreshing ? refreshHeight : 0);
    }

    private boolean onListTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down only records its position here, so its dy is 0.
                if (lastY < 0) {
                    lastY = event.getRawY();
                }
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                // Tracks the pull only at the list's top, and only when dragging down or when the
                // header is already open, so pushing up on an open header shrinks it instead of
                // scrolling.
                if (refreshEnabled && !refreshing && isAtTop() && (dy > 0 || getVisibleHeight() > 0)) {
                    if (heightAnimator != null) {
                        heightAnimator.cancel();
                    }
                    // E.g. height 40 and dy 30 give 40 + 15 = 55; the max keeps an upward push
                    // from going below zero.
                    setVisibleHeight(Math.max(0, (int) (getVisibleHeight() + dy * DRAG_RATE)));
                    stateText.setText(getVisibleHeight() >= refreshHeight
                            ? R.string.core_refresh_release : R.string.core_refresh_pull);
                    // Consumes the event while the header is open, so the list does not scroll at
                    // the same time.
                    return getVisibleHeight() > 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // A release while refreshing, or with the header closed, changes nothing.
                if (!refreshing && getVisibleHeight() > 0) {
                    // At refreshHeight or more, the header snaps to that height and refreshes;
                    // below it, the header animates shut and the listener is not called.
                    if (getVisibleHeight() >= refreshHeight) {
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        animateTo(0);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isAtTop() {
        // As the first header, a top below zero means the list has scrolled, and a missing parent
        // means the header is not laid out.
        return itemView.getParent() != null && itemView.getTop() >= 0;
    }

    private int getVisibleHeight() {
        // The height in the content's layout params is the only record of how far the header is
        // open.
        return content.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = height;
        content.setLayoutParams(params);
    }

    private void animateTo(int height) {
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        // Starts from the current height, so an interrupted pull or animation continues from where
        // it stopped.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        heightAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public interface OnRefreshListener extends com.selrovel.core.recycleView.callback.OnRefreshListener {
    }
}
