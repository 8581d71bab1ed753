/*
 * Shared logic for a layout that applies system window insets, keeps the latest ones and replays
 * them onto children added later. The owning view passes itself as FitCallback, and its
 * fitSystemWindows calls fitWindows. fitWindows trims the insets to the configured fit type and
 * hands them back through applyFit. On KitKat the insets are kept as a Rect and replayed through
 * View.fitSystemWindows; on later versions the last WindowInsets object is dispatched again. With
 * no callback, fitWindows only stores the insets and fitView does nothing.
 */
package com.obribex.view.fitsys;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * fit helper
 *
 */
public class FitHelper {

    public final static int FIT_ALL = 0;           // 全屏
    public final static int FIT_TOP = 1;           // 顶部
    public final static int FIT_BOTTOM = 2;        // 底部

    /**
     * Read from the fitType attribute and defaulting to 0 (FIT_ALL); any value other than 1 or 2
     * leaves the insets untouched.
     */
    private int fitType = FIT_ALL;

    Rect insets;               // 4.4
    Object lastInsets;         // 5.0
    FitCallback callback;

    public FitHelper(Context context, AttributeSet attrs, FitCallback callback) {
        this.callback = callback;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.FitSystemWindow);
            fitType = typedArray.getInt(R.styleable.FitSystemWindow_fitType, 0);
            typedArray.recycle();
        }
    }

    @Deprecated
    public FitHelper(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }


    /**
     * support 4.4
     */
    public void updateInsets(Rect insets) {
        if (this.insets == null || !this.insets.equals(insets)) {
            // Copied so that later in-place changes to the caller's rect, such as adjustForFitType
            // trimming it, do not alter the stored value.
            this.insets = new Rect(insets);
        }
    }

    /**
     * support 5.0
     */
    public void setLastInsets(Object insets) {
        this.lastInsets = insets;
    }


    public boolean fitWindows(Rect insets) {
        updateInsets(insets);
        if (callback == null) return false;

        // On KitKat the insets are first applied with fitsSystemWindows turned off. The four
        // values are then restored, so the trimmed pass below starts from the original insets
        // whatever the first pass did to the rect.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            if (callback.getFitsSystemWindows()) {
                callback.setFitsSystemWindows(false);
                int l = insets.left;
                int t = insets.top;
                int r = insets.right;
                int b = insets.bottom;
                callback.applyFit(insets, true);
                insets.set(l, t, r, b);
                callback.setFitsSystemWindows(true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                callback.getFitsSystemWindows()) {
            insets = adjustForFitType(insets);
        }
        // The & does not short-circuit, so applyFit always runs, while this method always returns
        // false.
        return callback.applyFit(insets, true) & false;
    }

    public Rect adjustForFitType(Rect insets) {
        if (insets == null) return insets;

        // On KitKat the rect is copied so the caller's rect stays intact; on other versions it is
        // changed in place.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            insets = new Rect(insets);
        }

        // For example, insets (0, 50, 0, 96) become (0, 50, 0, 0) with FIT_TOP and (0, 0, 0, 96)
        // with FIT_BOTTOM.
        switch (fitType) {
            case FIT_TOP:
                insets.set(insets.left, insets.top, insets.right, 0);
                break;
            case FIT_BOTTOM:
                insets.set(insets.left, 0, insets.right, insets.bottom);
                break;
        }
        return insets;
    }

    public void fitView(View child) {
        if (child == null || callback == null) return;

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            if (insets != null) {
                try {
                    Method method = View.class.getDeclaredMethod("fitSystemWindows",
                            Rect.class);
                    method.setAccessible(true);
                    method.invoke(child, new Rect(insets));
                } catch (Exception e) {
                    callback.applyFit(new Rect(insets), false);
                }
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT &&
                lastInsets != null && lastInsets instanceof WindowInsets) {
            child.dispatchApplyWindowInsets((WindowInsets) lastInsets);
        }
    }

    /**
     * fit callback
     */
    public interface FitCallback {

        boolean getFitsSystemWindows();

        void setFitsSystemWindows(boolean fitsSystemWindows);

        boolean applyFit(Rect insets, boolean viaParent);
    }
}
