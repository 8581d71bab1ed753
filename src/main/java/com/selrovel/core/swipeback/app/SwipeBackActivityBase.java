package com.selrovel.core.swipeback.app;

import com.selrovel.core.swipeback.SwipeBackLayout;

/**
 * An activity that can be swiped away from its edge.
 */
public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();

    void setSupportScaleAnimation(boolean enable);
}
