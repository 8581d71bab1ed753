/*
 * Only passes its constructor arguments to LinearLayout; its children and orientation come from
 * layouts or callers.
 */
package cn.torvavel.news.biz.core.ui.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of page dots under a pager.
 */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
