/*
 * Holds a width-to-height ratio and rewrites Android measure specs so that a layout keeps it. The
 * constructor reads the ratio from an "a:b" layout attribute. The two adjust methods, called width
 * first and then height, turn one non-exact dimension into an exact one derived from the other,
 * exact dimension.
 */
package com.obribex.view.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ratio Helper.
 */
public class RatioHelper {

    static final int NO_RATIO = -1;
    private static final String SEPARATOR = ":";

    private float ratio = NO_RATIO;

    public RatioHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        String value = array.getString(R.styleable.RatioLayout_ratio_w2h);
        // The value must contain a colon and split into exactly two parts, so "16:9" gives 16 / 9
        // ≈ 1.78, while "16:9:1" or "16" leave the ratio at NO_RATIO.
        if (!TextUtils.isEmpty(value) && value.contains(SEPARATOR)) {
            String[] ratios = value.trim().split(SEPARATOR);
            if (ratios != null && ratios.length == 2) {
                try {
                    ratio = Float.parseFloat(ratios[0].trim())
                            / Float.parseFloat(ratios[1].trim());
                } catch (NumberFormatException e) {
                    // A part that is not a number leaves the ratio unchanged, since the assignment
                    // happens only after both parses succeed.
                    e.printStackTrace();
                }
            }
        }
        // Only this path obtains a TypedArray; the early return above never creates one, so it has
        // nothing to recycle.
        array.recycle();
    }

    public float getRatio() {
        return ratio;
    }

    public RatioHelper setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public int adjustWidthSpec(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // Only a non-exact width with an exact height is changed: with ratio 16/9 and height
            // exactly 900, the width becomes round(900 × 1.78) = 1600, exact.
            if (widthMode != View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(heightSize * ratio), View.MeasureSpec.EXACTLY);
            }
        }
        return widthMeasureSpec;
    }

    public int adjustHeightSpec(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            // The mirror case: with ratio 16/9 and width exactly 1600, the height becomes
            // round(1600 / 1.78) = 900; if both or neither dimension is exact, the spec is
            // returned unchanged.
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(widthSize / ratio), View.MeasureSpec.EXACTLY);
            }
        }
        return heightMeasureSpec;
    }
}
