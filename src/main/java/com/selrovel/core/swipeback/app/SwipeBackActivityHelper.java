/*
 * Builds a swipe-back layout for one activity and attaches it to that activity. onActivityCreate
 * makes the window and decor backgrounds transparent and creates the layout. onPostCreate then
 * attaches it.
 */
package com.selrovel.core.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.selrovel.core.swipeback.SwipeBackLayout;

/**
 * Gives an activity its SwipeBackLayout: call onActivityCreate from onCreate and onPostCreate from
 * onPostCreate.
 */
public class SwipeBackActivityHelper {

    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        // This needs onActivityCreate to have run first. Until then swipeBackLayout is null and
        // this call throws.
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        // Returns null until onActivityCreate has built the layout, and delegates the lookup to
        // the layout after that.
        return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
