/*
 * RelativeLayout that reorders its DanmakuView children each time a touch passes through
 * interception, then leaves the interception decision to RelativeLayout.
 */
package com.obribex.dailyplayer.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obribex.dailyplayer.danmu.item.DanmakuView;

public class DanMuParentView extends RelativeLayout {
    public DanMuParentView(Context context) {
        super(context);
    }

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // Moves the child to index 0 of the child list
    public void moveChildToFront(View child) {
        int index = indexOfChild(child);
        // Index 0 is drawn first, beneath its siblings; a child already there or not found (-1) is
        // left alone.
        if (index > 0) {
            detachViewFromParent(index);
            attachViewToParent(child, 0, child.getLayoutParams());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof DanmakuView) {
                if (((DanmakuView) view).isTouched()) {
                    // bringToFront moves this child to the end of the list, so the next child now
                    // sits at i. Stepping i and the count back re-checks that slot and skips the
                    // moved view. Disallowing interception keeps this layout and its ancestors
                    // from taking the rest of the gesture.
                    view.bringToFront();
                    i--;
                    childCount--;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    moveChildToFront(view);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
