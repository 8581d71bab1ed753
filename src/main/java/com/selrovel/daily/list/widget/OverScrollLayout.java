/*
 * Lets the first child be dragged past the top or bottom of its scrolled content, springs it back,
 * and reports the pull to a ScrollListener. onFinishInflate finds the content view and an inner
 * RecyclerView, and onLayout records the content's rest position. dispatchTouchEvent moves the
 * content by a fraction of the drag once isAtTop or isAtBottom says the list can scroll no
 * further. An upward pull past a threshold ends in onClose instead of a spring back.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.utils.DensityUtils;

public class OverScrollLayout extends LinearLayout {
    /**
     * The content moves 0.3 of the finger distance, so a 200px drag shifts it 60px.
     */
    private static final float DRAG_RATIO = 0.3f;  //越拉越难拉的问题
    private static final int ANIMATION_DURATION = 400;

    /**
     * Compared with offsetY after DRAG_RATIO, so the finger has to travel about 200dp upward to
     * pass it.
     */
    public static final Float CLOSE_THRESHOLD_DP = 60f;//拉伸距离设置，超过此值则触发关闭


    /**
     * Rest position of the content, refreshed by onLayout only while isLayoutEnabled is set.
     */
    private Rect contentRect = new Rect();
    private View contentView;
    private float lastTouchY;

    private boolean isOverScrolled = false;
    private boolean isDispatching = false;
    private RecyclerView recyclerView;
    private ScrollListener scrollListener;
    /**
     * Cleared on close so that a relayout does not snap the pulled content back; resetPosition
     * sets it again.
     */
    private boolean isLayoutEnabled = true;
    /**
     * Current shift of the content in px, negative when pulled up; reset to 0 on up and cancel.
     */
    private int offsetY = 0;


    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否滑动到顶部
     *
     * @return
     */
    private boolean isAtTop() {
        boolean atTop;

        // Without a RecyclerView the content counts as at the top. The layout manager must be a
        // LinearLayoutManager.
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if ((layoutManager.findFirstVisibleItemPosition() == 0)
                    || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {

                int topEdge = 0;
                if (recyclerView.getChildCount() > 0) topEdge = recyclerView.getChildAt(0).getTop();
                // At the top when the first item is shown and its top edge has not scrolled above
                // the list; an empty list also counts as at the top.
                atTop = topEdge >= 0;
            } else {
                atTop = false;
            }
        } else {
            atTop = true;
        }

        return atTop;
    }

    /**
     * 是否滑动到底部
     *
     * @return
     */
    private boolean isAtBottom() {
        boolean atBottom;
        // An absent or empty list counts as at the bottom.
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            int lastPostion = recyclerView.getAdapter().getItemCount() - 1;
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisiblePosition >= lastPostion) {
                // Turns the adapter position into a child index, capped at the last child.
                int childIndex = Math.min(lastVisiblePosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), recyclerView.getChildCount() - 1);
                View lastVisibleChild = recyclerView.getChildAt(childIndex);
                if (lastVisibleChild != null) {
                    // Compared with the content's height, because child coordinates are relative
                    // to the list.
                    atBottom = lastVisibleChild.getBottom() <= contentView.getBottom() - contentView.getTop();
                } else {
                    atBottom = false;
                }
            } else {
                atBottom = false;
            }
        } else {
            atBottom = true;
        }

        return atBottom;
    }

    /**
     * 发送事件给子控件，move事件本应该是处理滑动的事情，现在取消掉
     *
     * @param ev
     */
    private void sendCancelEvent(MotionEvent ev) {
        // Changes the event itself into a cancel so the children stop their own handling of this
        // gesture.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }

    private void resetPosition() {
        isLayoutEnabled = true;
        // The animation starts at the current offset and slides to 0 while the layout call below
        // moves the view back at once, so the content eases back instead of jumping.
        TranslateAnimation anim = new TranslateAnimation(
                0, 0, contentView.getTop() - contentRect.top, 0
        );
        anim.setDuration(ANIMATION_DURATION);
        contentView.startAnimation(anim);
        contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
        isOverScrolled = false;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float y = ev.getY();

        //如果触摸的区域不在contentView所在的区域，则不处理滑动，保持原值（true）
        if (y >= contentRect.bottom || y <= contentRect.top) {
            if (isOverScrolled) resetPosition();
            return true;
        }

        final int eventAction = ev.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (scrollListener != null) {
                    // Only an upward pull past the threshold closes; if dp(60) is 180px, an
                    // offsetY of -250 closes and -100 springs back.
                    if (offsetY < 0 && Math.abs(offsetY) > DensityUtils.dp(CLOSE_THRESHOLD_DP)) {
                        isLayoutEnabled = false;
                        scrollListener.onClose();
                    } else if (isOverScrolled) {
                        resetPosition();
                    }
                    scrollListener.onScroll(offsetY);
                }
                offsetY = 0;
                if (isDispatching) {
                    // The up reaches the children only when they were getting the current moves.
                    if (!super.dispatchTouchEvent(ev)) return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isOverScrolled) resetPosition();
                offsetY = 0;
                return super.dispatchTouchEvent(ev);
            default:
                // Other actions, such as extra pointers, are consumed without reaching
                // the children.
                return true;
        }
        // Measured from lastTouchY, which stays fixed while over-scrolling, so offset is the whole
        // pull since the edge was reached.
        int offset = (int) (ev.getY() - lastTouchY);
        boolean scrollToTop = offset > 0 && isAtTop();
        boolean scrollToBottom = offset < 0 && isAtBottom();

        //满足上拉或者下拉的条件
        if (scrollToTop || scrollToBottom) {
            sendCancelEvent(ev);
            offsetY = (int) (offset * DRAG_RATIO);
            // Placed relative to the rest rect, so successive moves do not add up.
            contentView.layout(contentRect.left, contentRect.top + offsetY, contentRect.right, contentRect.bottom + offsetY);
            isOverScrolled = true;
            isDispatching = false;
            return true;
        } else {
            // While the list can still scroll, the reference point follows the finger and the
            // event goes to the children.
            lastTouchY = ev.getY();
            isOverScrolled = false;
            isDispatching = true;
            return super.dispatchTouchEvent(ev);
        }
    }

    public void resetIfOverScrolled() {
        if (isOverScrolled)
            resetPosition();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first child, and the RecyclerView is looked for only among its
        // direct children.
        contentView = this.getChildAt(0);
        if (contentView instanceof ViewGroup) {
            final int count = ((ViewGroup) contentView).getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = ((ViewGroup) contentView).getChildAt(i);

                if (child instanceof RecyclerView) {
                    recyclerView = (RecyclerView) ((ViewGroup) contentView).getChildAt(i);
                    break;
                }
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skipped after a close so the pulled position stays.
        if (isLayoutEnabled) {
            super.onLayout(changed, l, t, r, b);
            contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
        }
    }

    public interface ScrollListener {
        void onScroll(int offset);

        void onClose();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
