/*
 * Keeps ViewPager ancestors from intercepting this list's touch events, so that swipes inside the
 * list are not taken by an enclosing ViewPager. While the flag is set, each dispatched event first
 * walks the whole parent chain and then goes through normal RecyclerView dispatch.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * 描述：解决CustomView中ViewPager和RecycerView嵌套滑动的冲突
 */

public class InterceptRecyclerView extends RecyclerView {
    private boolean disallowParentIntercept = true;//是否切断父容器对事件拦截，切断拦截后，例如横向滑动ViewPager无法横向滑动

    public InterceptRecyclerView(Context context) {
        super(context);
    }

    public InterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowParentIntercept) {
            ViewParent nextP = this;
            // The walk does not stop at the first ViewPager: every ViewPager between this view and
            // the root gets the request again on each event.
            while ((nextP = nextP.getParent()) != null) {
                if (nextP instanceof ViewPager) {
                    nextP.requestDisallowInterceptTouchEvent(true);

                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
