/*
 * A FrameLayout that lets FitHelper decide how system window insets are applied to it, and that
 * replays those insets onto children added after they arrived.
 */
package com.obribex.view.fitsys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Fit windows.
 *
 */
public class FitWindowsLayout extends FrameLayout implements FitHelper.FitCallback {

    private FitHelper fitHelper;

    public FitWindowsLayout(Context context) {
        this(context, null);
    }

    public FitWindowsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Below KitKat no helper is created, so every override falls back to plain FrameLayout
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fitHelper = new FitHelper(context, attrs, this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // 动态添加 模拟调用fitSystemWindows
        super.addView(child, index, params);
        if (fitHelper != null) {
            // Children added later miss the original inset pass, so the stored insets are applied
            // to them here.
            fitHelper.fitView(child);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        if (fitHelper != null) fitHelper.setLastInsets(insets);
        return super.dispatchApplyWindowInsets(insets);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (fitHelper != null) return fitHelper.fitWindows(insets);
        return super.fitSystemWindows(insets);
    }

    @Override
    public boolean applyFit(Rect insets, boolean viaParent) {
        if (viaParent) {
            // With viaParent set, the call goes straight to FrameLayout so it does not re-enter
            // the helper. Otherwise it runs through this class's override and so through
            // FitHelper.fitWindows.
            return super.fitSystemWindows(insets);
        } else {
            return fitSystemWindows(insets);
        }
    }
}
