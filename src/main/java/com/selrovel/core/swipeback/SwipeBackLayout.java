/*
 * Lets a user drag an activity's content away from an edge. attachToActivity moves the window
 * decor's first child into this layout and puts the layout in the decor. A ViewDragHelper captures
 * the content only after a touch starts on a tracked edge, lets it slide one way, and on release
 * settles it back to 0 or fully off screen; computeScroll drives that settling frame by frame.
 * onViewPositionChanged records the offset used by onLayout and the scrim, and finishes the
 * activity once the content is fully off screen. The activity is made translucent when a drag
 * begins.
 */
package com.selrovel.core.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content so that dragging it from the tracked edge slides it away; let go past
 * a third of the width (or flung), it slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    /**
     * A release with no horizontal velocity finishes past 30% of the width: more than 324 px on
     * content 1080 px wide.
     */
    private static final float FINISH_THRESHOLD = 0.3f;
    /**
     * Only its alpha byte is used, scaled down as the drag grows: 153 at rest falls to 76 halfway.
     */
    private static final int SCRIM_COLOR = 0x99000000;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    /**
     * Also sets the drag direction and which side a release or scrollToFinishActivity slides
     * toward.
     */
    private int edgeFlags = EDGE_LEFT;
    /**
     * onLayout reuses this offset, so a relayout during a drag does not snap the content back.
     */
    private int contentLeft;
    /**
     * The offset as a fraction of the content width: 0 at rest and 1 fully off screen.
     */
    private float scrollPercent;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
        // 400 dp per second; the helper reports slower flings to onViewReleased as velocity 0,
        // where the 30% rule decides.
        dragHelper.setMinVelocity(400 * getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        // The callback also reads edgeFlags for the direction.
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        // When false, both touch methods return false and the children get every touch.
        enableGesture = enable;
    }

    /** Puts the activity's content inside this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The decor's first child is moved into this layout, and this layout then becomes the
        // decor's child in its place.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    /** Slides the content out and finishes the activity. */
    public void scrollToFinishActivity() {
        if (contentView == null) {
            return;
        }
        // With only the right edge set the content slides left, off by one width; any set that
        // includes the left edge slides it right.
        int left = (edgeFlags & EDGE_RIGHT) != 0 && (edgeFlags & EDGE_LEFT) == 0
                ? -contentView.getWidth() : contentView.getWidth();
        // computeScroll advances the slide, and reaching full width makes onViewPositionChanged
        // finish the activity.
        dragHelper.smoothSlideViewTo(contentView, left, 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        // When the helper throws ArrayIndexOutOfBoundsException, the touch is not intercepted and
        // goes on to the children.
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Always consumes while gestures are on, so the helper receives the rest of the gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView != null) {
            // The content is placed at the drag offset with top 0, using the size from the last
            // measure.
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The scrim is drawn only while a drag or settle is running and the content has moved.
        if (child == contentView && scrollPercent > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            int alpha = (int) (((SCRIM_COLOR >>> 24) & 0xff) * (1 - scrollPercent));
            canvas.save();
            // The scrim covers the strip the content has uncovered: left of it when it slides
            // right, right of it otherwise.
            if (child.getLeft() > 0) {
                canvas.clipRect(0, 0, child.getLeft(), getHeight());
            } else {
                canvas.clipRect(child.getRight(), 0, getWidth(), getHeight());
            }
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started by smoothSlideViewTo or settleCapturedViewAt, requesting
        // another frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        /**
         * Stays true from the first edge touch until the drag goes idle, so a later capture
         * attempt in the same gesture still succeeds.
         */
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            boolean touched = dragHelper.isEdgeTouched(edgeFlags, pointerId);
            if (touched) {
                edgeTouched = true;
            }
            return child == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper treat the content as horizontally draggable.
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // With the left edge set, the offset stays within 0..width; otherwise it stays within
            // -width..0. E.g. width 1080 and a proposed left of -50 give 0 under the left edge.
            if ((edgeFlags & EDGE_LEFT) != 0) {
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            return Math.min(0, Math.max(left, -child.getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // E.g. left 540 on width 1080 gives 0.5; the value reaches 1 only at a full slide.
            scrollPercent = Math.abs((float) left / changedView.getWidth());
            invalidate();
            // Finishes without a transition, because the content has already slid away;
            // isFinishing stops repeat calls.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int left = 0;
            // A fling toward the open side, or a still release past the threshold, slides fully
            // out, and any other release settles at 0. When both edges are set, the left rule is
            // checked first.
            if ((edgeFlags & EDGE_LEFT) != 0 && (xvel > 0 || (xvel == 0 && scrollPercent > FINISH_THRESHOLD))) {
                left = width;
            } else if ((edgeFlags & EDGE_RIGHT) != 0 && (xvel < 0 || (xvel == 0 && scrollPercent > FINISH_THRESHOLD))) {
                left = -width;
            }
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // Cleared when a gesture ends, so the next drag again needs an edge touch.
                edgeTouched = false;
            } else if (state == ViewDragHelper.STATE_DRAGGING && activity != null) {
                // Converted at drag start, so whatever lies behind the window shows through as the
                // content moves.
                SwipeBackUtils.convertActivityToTranslucent(activity);
            }
        }
    }
}
