/*
 * LinearLayoutManager subclass that adds no behavior: every constructor and the one override pass
 * straight to the superclass, so it lays out and scrolls exactly like LinearLayoutManager.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManage extends LinearLayoutManager {

    public CustomLinearLayoutManage(Context context) {
        super(context);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    public CustomLinearLayoutManage(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * This four-argument form is the one RecyclerView calls when the manager is named in a layout
     * XML attribute.
     */
    public CustomLinearLayoutManage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
