package com.selrovel.daily.list.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.common.CommonWebView;

/**
 * The web view of a list cell: a CommonWebView that leaves scrolling to the list around it.
 */
public class ListWebView extends CommonWebView {

    public ListWebView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public ListWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
