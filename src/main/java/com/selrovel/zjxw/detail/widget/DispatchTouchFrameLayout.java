/*
 * A FrameLayout that reports every touch event reaching it to an optional listener before normal
 * dispatch to its children. The listener only observes: it returns nothing, and the return value
 * still comes from FrameLayout's own dispatch, so children receive events as they would without
 * it.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DispatchTouchFrameLayout extends FrameLayout {

    private TouchListener touchListener;

    public DispatchTouchFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DispatchTouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchTouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Passing null stops the reporting.
     */
    public void setDispatchTouchInterface(TouchListener listener) {
        touchListener = listener;
    }

    public interface TouchListener{
        void onTouchEvent(MotionEvent event);
    }
}
