/*
 * Catches a downward drag before the child views get it. While the finger moves, the layout is
 * translated and scaled and a listener receives the previous activity's decor view with the
 * progress. On release, the hosting activity finishes if the drag passed the threshold; otherwise
 * the layout animates back. Gesture detection uses raw screen coordinates, because the view itself
 * moves during the drag.
 */
package cn.torvavel.news.biz.core.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.selrovel.core.utils.ActivityStackManager;

/**
 * Lets the page be dragged down: the content follows the finger and shrinks; let go past a
 * quarter of the height the page finishes, otherwise it springs back.
 */
public class DragMoveBackLayout extends FrameLayout {

    /**
     * Fraction of the layout height the page must be dragged down before release finishes it. With
     * a height of 2000 px, that means more than 500 px.
     */
    private static final float FINISH_PROGRESS = 0.25f;

    public interface SwipeBackListener {
        void onSwipeBack(View prevDecorView, float progress);
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * The point the dragged page shrinks towards: where the drag started.
     */
    public float pivotX;
    public float pivotY;

    private SwipeBackListener swipeBackListener;
    private FinishListener finishListener;
    /**
     * When false, both touch methods fall back to the FrameLayout behaviour and no drag can start.
     */
    private boolean enablePullBack = true;
    /**
     * Minimum movement in pixels, from ViewConfiguration, before a move counts as a drag rather
     * than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set by the interception logic and cleared on ACTION_DOWN and on release. While it is true,
     * every touch event is handled as part of the drag.
     */
    private boolean dragging;

    public DragMoveBackLayout(Context context) {
        this(context, null);
    }

    public DragMoveBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        swipeBackListener = listener;
    }

    public void setOnFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    public void setEnablePullBack(boolean enablePullBack) {
        this.enablePullBack = enablePullBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enablePullBack) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are recorded because translating this view would shift any
                // view-local coordinates taken later.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // A drag begins only when the finger moves down by more than the slop and more
                // vertically than horizontally. Upward and mostly sideways moves never start one.
                if (dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    pivotX = downX;
                    pivotY = downY;
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the children, which receive a cancel, and later
        // events come to onTouchEvent.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            // When no child took ACTION_DOWN, events arrive here without passing through
            // interception. So drag detection is run by hand on each move.
            if (enablePullBack && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                onInterceptTouchEvent(event);
            }
            if (!dragging) {
                boolean handled = super.onTouchEvent(event);
                // Claiming ACTION_DOWN when pulling is enabled keeps the rest of the gesture
                // coming here, so a later move can still start a drag.
                return handled || (enablePullBack && event.getActionMasked() == MotionEvent.ACTION_DOWN);
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Vertical movement is clamped at 0 so the page never moves above its place.
                // Horizontal movement follows the finger freely.
                moveTo(event.getRawX() - downX, Math.max(0, event.getRawY() - downY));
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is treated like a release, so an interrupted drag past the threshold also
            // finishes the page.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (progress() > FINISH_PROGRESS) {
                    finishPage();
                } else {
                    springBack();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float progress() {
        // Returns 0 before layout, when the height is 0, which avoids a division by zero.
        return getHeight() == 0 ? 0 : getTranslationY() / getHeight();
    }

    private void moveTo(float x, float y) {
        setTranslationX(x);
        setTranslationY(y);
        // Progress is read after the translation is set. A drag of 0.4 of the height gives scale
        // 0.8, and a full-height drag would give 0.5.
        float scale = 1 - progress() / 2;
        setScaleX(scale);
        setScaleY(scale);
        notifySwipe(progress());
    }

    private void springBack() {
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        // The factor runs from 1 to 0 over 200 ms and scales both starting offsets. The page
        // therefore returns in a straight line, and each frame goes through moveTo so scale and
        // listener stay in step.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            moveTo(startX * f, startY * f);
        });
        animator.start();
    }

    private void finishPage() {
        // The listener runs before finish. finish is then paired with overridePendingTransition(0,
        // 0) so the window disappears without its default animation.
        if (finishListener != null) {
            finishListener.onFinish();
        }
        Activity activity = findActivity();
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private void notifySwipe(float progress) {
        if (swipeBackListener == null) {
            return;
        }
        Activity activity = findActivity();
        // Listeners are only notified while ActivityStackManager reports an activity below this
        // one.
        Activity previous = activity == null ? null : ActivityStackManager.getInstance().getPreviousActivity(activity);
        if (previous != null) {
            swipeBackListener.onSwipeBack(previous.getWindow().getDecorView(), progress);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        // The context is unwrapped through ContextWrapper layers until an Activity is found. The
        // method returns null when the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
