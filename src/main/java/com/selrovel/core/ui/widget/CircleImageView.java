/*
 * Subclass of the hdodenhof CircleImageView library view. It adds no behavior of its own and
 * passes each constructor's arguments straight to the library class.
 */
package com.selrovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
