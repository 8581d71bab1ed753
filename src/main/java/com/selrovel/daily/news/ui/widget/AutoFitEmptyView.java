/*
 * Stretches an empty-state layout inside a RecyclerView so that it reaches from its own top edge
 * to the bottom of the screen, but never below the measured height of its rl_center child. The
 * height is set once, shortly after the view is attached.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.utils.DisplayUtils;

import com.selrovel.daily.news.R;

public class AutoFitEmptyView extends RelativeLayout {

    public AutoFitEmptyView(Context context) {
        super(context);
    }

    public AutoFitEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 把空布局高度调整到撑满可视区域
     */
    private void adjustHeight() {
        RelativeLayout rlCenter = findViewById(R.id.rl_center);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // For example, with a screen height of 1920 and the view's top at y = 600, the gap is
        // 1320. An rl_center of 400 gives a height of 1320, while one of 1500 gives 1500.
        int screenHeight = DisplayUtils.getScreenHeightPx(getContext());
        //布局顶部到屏幕底部的距离
        int height = screenHeight - location[1]>rlCenter.getMeasuredHeight()
                ?screenHeight - location[1] :rlCenter.getMeasuredHeight();
        //获取该布局原来的LayoutParams,如果为RecyclerView的子布局,LayoutParams应该是RecyclerView.LayoutParams，而不能使用LinearLayout或FrameLayout等
        if (getLayoutParams() instanceof RecyclerView.LayoutParams) {
            // If the view has any other kind of layout params, its height is left unchanged.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The resize runs after a 50 ms delay rather than during attach, because it reads the
        // on-screen position and rl_center's measured height, and both are set by layout.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustHeight();
            }
        }, 50);


    }
}
