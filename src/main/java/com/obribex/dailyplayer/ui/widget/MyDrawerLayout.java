/*
 * Drawer layout that can hand horizontal swipes to a bound ViewPager instead of the drawer. When
 * state is 1 and the pager is past its first page, a move below the app bar's height is not
 * intercepted, so the pager receives it; in every other case the drawer's own intercept logic
 * runs. bindScrollViews and setState must be called for this to take effect.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.DailyActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;

public class MyDrawerLayout extends DrawerLayout {

    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private int state;


    public MyDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public MyDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 绑定复杂的滑动 View，和侧滑冲突
    public void bindScrollViews(ViewPager viewPager, AppBarLayout appBarLayout) {
        this.viewPager = viewPager;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        DensityUtils.getStatusBarHeight((DailyActivity) getContext());
        if (viewPager != null) {
            viewPager.getMeasuredHeight();
        }


        // Only moves are checked, and only once a pager is bound; appBarLayout is read without a
        // null check, so it must be bound together with the pager.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && viewPager != null) {
            if (state == 1) {
                if (viewPager.getCurrentItem() != 0) {
                    float y = ev.getY();
                    // 阻止左右滑动
                    if (y > appBarLayout.getMeasuredHeight()) {
                        return false;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Only the value 1 turns on the pager check in onInterceptTouchEvent.
     */
    public void setState(int state) {
        this.state = state;
    }
}
