/*
 * A LinearLayout that keeps a width-to-height ratio by letting a RatioHelper rewrite its measure
 * specs before normal linear measuring. The ratio comes from the ratio_w2h attribute or from
 * setRatio.
 */
package com.obribex.view.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Prepare set ratio.
 */
public class RatioLinearLayout extends LinearLayout {

    private RatioHelper ratioHelper;

    public RatioLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratioHelper = new RatioHelper(context, attrs);
    }

    public void clearRatio() {
        // NO_RATIO makes both adjust methods return the specs unchanged, and requestLayout applies
        // that on the next measure pass.
        ratioHelper.setRatio(RatioHelper.NO_RATIO);
        requestLayout();
    }

    public float getRatio() {
        return ratioHelper.getRatio();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width goes first so the height step sees the final width spec; a width just derived from
        // an exact height leaves the height untouched.
        widthMeasureSpec = ratioHelper.adjustWidthSpec(widthMeasureSpec, heightMeasureSpec);
        heightMeasureSpec = ratioHelper.adjustHeightSpec(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        // Zero, negative or unchanged ratios are ignored, which also avoids an unneeded relayout.
        if (ratio > 0 && ratioHelper.getRatio() != ratio) {
            ratioHelper.setRatio(ratio);
            requestLayout();
        }
    }
}
