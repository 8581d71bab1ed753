/*
 * Caps the list's measured height at maxHeight, read from XML. When the cap is positive, the
 * parent's height spec is replaced with an AT_MOST spec of that size, so the list wraps its
 * content up to the cap and scrolls past it. The one-argument constructor reads no attributes,
 * which leaves the cap at 0 and measuring unchanged.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.zjxw.detail.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension can also return MATCH_PARENT (-1) or WRAP_CONTENT (-2); neither
        // passes the maxHeight > 0 test, so both leave measuring untouched.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int desiredHeightSpec = heightSpec;
        if (maxHeight > 0) {
            desiredHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, desiredHeightSpec);
    }
}
