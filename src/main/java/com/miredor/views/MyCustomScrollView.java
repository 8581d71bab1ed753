/*
 * Scroll view that weakens fling momentum by passing only a quarter of the measured velocity to
 * the standard fling.
 */
package com.miredor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @ClassName: MyCustomScrollView
 * @Description: 自定义ScrollView，用来减慢滑动的速度
 */
public class MyCustomScrollView extends ScrollView {
	
	public MyCustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    public MyCustomScrollView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	/**
	 * Integer division truncates toward zero: 1000 becomes 250 and -7 becomes -1.
	 */
	@Override
	public void fling(int velocityY) {
		// 设置速度调整系数为1/4
		super.fling(velocityY/4);
	}

}
