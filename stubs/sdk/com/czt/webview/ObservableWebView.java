// Stand-in for the observable WebView (com.czt.webview.ObservableWebView): a WebView that reports its scrolling and touches to a_2.
package com.czt.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Scroll positions are not saved across state restore, unlike the library's view, which keeps them
 * in its saved state.
 */
public class ObservableWebView extends WebView {
    private a_2 callbacks;
    private int prevScrollY;
    private boolean firstScroll;
    private boolean dragging;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.a(t, firstScroll, dragging);
            firstScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    firstScroll = dragging = true;
                    prevScrollY = getScrollY();
                    callbacks.a();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    int scrollY = getScrollY();
                    callbacks.a(scrollY > prevScrollY ? d_2.UP : scrollY < prevScrollY ? d_2.DOWN : d_2.STOP);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
