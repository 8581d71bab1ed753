/*
 * Subclass of DirectionalViewPager with the two usual view constructors, so it can be created in
 * code or inflated from layout XML, and touch interception is passed straight to the parent class.
 */
package com.miredor.views;

import android.content.Context;
import android.support.v4.view.DirectionalViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyDirectionalViewPager extends DirectionalViewPager{

    public MyDirectionalViewPager(Context context) {
        super(context);
    }

    public MyDirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }
}
