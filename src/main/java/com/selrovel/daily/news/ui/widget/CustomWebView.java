/*
 * A web view that decides, gesture by gesture, whether its parent may intercept touches. It claims
 * each gesture on touch-down, then hands it back once the finger moves faster sideways than up or
 * down. The velocity comes from a VelocityTracker that is created lazily and recycled when the
 * gesture ends.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.common.CommonWebView;

public class CustomWebView extends CommonWebView {
    private VelocityTracker velocityTracker;
    private int activePointerId;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        VelocityTracker vt = velocityTracker;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                // Stops the parent from intercepting, so a scrolling container does not take
                // vertical drags away from the page.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Units of 1000 give pixels per second, with a cap so high that it rarely applies.
                vt.computeCurrentVelocity(1000, 100000000);
                float final_x = vt.getXVelocity(activePointerId);
                float final_y = vt.getYVelocity(activePointerId);
                // E.g. x -800 and y 300 px/s counts as horizontal, so the parent may take the
                // swipe.
                boolean xMoved = Math.abs(final_x)>Math.abs(final_y);
                if (xMoved){

                    getParent().requestDisallowInterceptTouchEvent(false);

                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // The next touch-down obtains a fresh tracker at the top of this method.
                recycleVelocityTracker();
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }



}
