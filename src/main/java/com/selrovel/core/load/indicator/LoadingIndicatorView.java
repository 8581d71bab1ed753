/*
 * ProgressBar subclass with no added behaviour. Each constructor passes straight to ProgressBar,
 * the same as LoadAnim.
 */
package com.selrovel.core.load.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate loading animation shown while content loads.
 */
public class LoadingIndicatorView extends ProgressBar {

    public LoadingIndicatorView(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls for an XML declaration.
     */
    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
