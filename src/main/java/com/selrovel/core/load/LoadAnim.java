/*
 * ProgressBar subclass with no added behaviour. Each constructor passes straight to ProgressBar.
 */
package com.selrovel.core.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate loading animation shown while content loads.
 */
public class LoadAnim extends ProgressBar {

    public LoadAnim(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor when the view is declared in XML.
     */
    public LoadAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
