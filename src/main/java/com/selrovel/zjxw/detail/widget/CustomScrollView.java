/*
 * NestedScrollView that stops intercepting a gesture once the finger has moved 60 pixels or more
 * sideways from where it went down, leaving such horizontal swipes to its children. Smaller moves
 * and the down, up and cancel events get normal NestedScrollView interception. ACTION_DOWN stores
 * its x in downX, and each following move is measured against it.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * description： 处理NestedScrollView 滑动事件
 */

public class CustomScrollView extends NestedScrollView {


    /**
     * x of the last ACTION_DOWN in view pixels; a move seen before any down is measured against 0.
     */
    float downX;

    public CustomScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // 横向滑动距离过大时不拦截
                if (Math.abs(ev.getX() - downX) < 60) {
                    return super.onInterceptTouchEvent(ev);
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return super.onInterceptTouchEvent(ev);

        }
        // Other actions are never intercepted.
        return false;
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
