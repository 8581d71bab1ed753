/*
 * A RelativeLayout that pads its bottom so its content sits above the activity's bottom news
 * widget while that widget is visible. The padding is only recomputed when adjustBottomPadding is
 * called, so callers must call it after the widget's visibility may have changed.
 */
package com.selrovel.daily.news.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.torvavel.news.biz.core.utils.ContextUtils;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

public class SmallRedPacketContainer extends RelativeLayout {

    public SmallRedPacketContainer(Context context) {
        super(context);

    }

    public SmallRedPacketContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SmallRedPacketContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // Leaves room above the bottom news widget while it is visible
    public void adjustBottomPadding() {
        Activity activity = ContextUtils.findActivity(getContext());
        // With no activity, or no such widget in it, the padding is reset to zero.
        if (activity == null || activity.findViewById(R.id.bottom_news_widget) == null) {
            setPadding(0, 0, 0, 0);
            return;
        }
        int visibility = activity.findViewById(R.id.bottom_news_widget).getVisibility();
        // 70dp is converted to pixels for the screen density; INVISIBLE and GONE both give zero
        // padding.
        if (visibility == VISIBLE) {
            setPadding(0, 0, 0, DensityUtils.dp2px(70.0F));
        } else {
            setPadding(0, 0, 0, DensityUtils.dp2px(0.0F));
        }
    }



}
