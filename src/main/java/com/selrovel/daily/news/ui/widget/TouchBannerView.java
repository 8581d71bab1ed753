/*
 * A BannerView that lets one listener observe each touch event that reaches it. dispatchTouchEvent
 * reports the event first and then passes it to BannerView unchanged, so the listener cannot
 * consume or alter the dispatch result.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obribex.view.banner.BannerView;

public class TouchBannerView extends BannerView {
    private TouchListener touchListener;

    public TouchBannerView(Context context) {
        super(context);
    }


    public TouchBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only one listener is kept; a new call replaces it and null stops reporting.
     */
    public void setOnTouchInterface(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface TouchListener {
        void onTouchEvent(MotionEvent event);
    }
}
