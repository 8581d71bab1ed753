/*
 * A web view that reports a click to its ClickListener on each touch-up that follows a touch-down,
 * and that can be told to stop handling touches itself.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.common.CommonWebView;

public class RecommendListWebView extends CommonWebView {
    private boolean enableClick = true;
    private ClickListener clickListener;
    private boolean touchDown = false;

    public RecommendListWebView(Context context) {
        this(context, null);
    }

    public RecommendListWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickInterface(ClickListener clickInterface) {
        this.clickListener = clickInterface;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                break;
            case MotionEvent.ACTION_UP:
                // Any up after a down counts as a click, even after a drag, and it is reported
                // even when enableClick is false.
                if (touchDown) {
                    if (clickListener != null) {
                        clickListener.onWebClick();
                    }
                    touchDown = false;
                }
                break;
        }
        // super still sees every event; with enableClick false the result is false.
        return enableClick && super.onTouchEvent(event);
    }

    public interface ClickListener {
        void onWebClick();
    }
}
