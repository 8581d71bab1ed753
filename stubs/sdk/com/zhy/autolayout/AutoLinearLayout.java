// Stand-in for AutoLayout's LinearLayout (com.zhy.autolayout.AutoLinearLayout): a plain LinearLayout; sizes are scaled in code through c.b_2.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
