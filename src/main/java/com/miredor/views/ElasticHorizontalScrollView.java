/*
 * Horizontal scroll view that drags its first child sideways with the finger while the scroll
 * offset sits at either end, then slides the child back to its recorded layout when the finger
 * lifts. originalBounds also serves as the moved flag: it is empty until the first edge drag
 * records the child's bounds, and animateBack empties it again. Touch handling depends on
 * onFinishInflate having found a child.
 */
package com.miredor.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that adds bounce support, allowing the user to
 * scroll outside of its bounds and see some elastic bounce effect before it
 * gets pulled back into place.
 */
public class ElasticHorizontalScrollView extends HorizontalScrollView {

    private float lastTouchX;

    private View contentView;

    private Rect originalBounds = new Rect();

    public ElasticHorizontalScrollView(Context context) {
        super(context);
    }

    public ElasticHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child is laid out at its original place first, and the animation runs from its current
     * offset to 0, so it appears to slide home over 200 ms.
     */
    private void animateBack() {
        TranslateAnimation anim = new TranslateAnimation(contentView.getLeft() - originalBounds.left,
                0f, 0f, 0f);
        anim.setDuration(200);
        contentView.setAnimation(anim);
        contentView.layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    private void handleTouch(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                // A positive diff means the finger moved left. For example, going from 100 to 130
                // gives -30, so the child's left and right each grow by 30 and it follows the
                // finger to the right.
                int diff = (int) (lastTouchX - currentX);
                lastTouchX = currentX;
                if (isAtEdge()) {
                    // If we haven't moved yet, record the current bounds.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }
                    contentView.layout(contentView.getLeft() - diff,
                            contentView.getTop(),
                            contentView.getRight() - diff,
                            contentView.getBottom());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hasMoved()) {
                    animateBack();
                }
                break;
        }
    }

    private boolean hasMoved() {
        return !originalBounds.isEmpty();
    }

    private boolean isAtEdge() {
        // This is the largest scroll offset; the edge test matches only exact equality with 0 or
        // with this value.
        int maxScrollX = contentView.getMeasuredWidth() - getWidth();
        int currentScrollX = getScrollX();
        return currentScrollX == 0 || maxScrollX == currentScrollX;
    }

    @Override
    protected void onFinishInflate() {
        // Only the first child is tracked; with no children, contentView stays null.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return super.onTouchEvent(ev);
        } else {
            handleTouch(ev);
            return super.onTouchEvent(ev);
        }
    }
}
