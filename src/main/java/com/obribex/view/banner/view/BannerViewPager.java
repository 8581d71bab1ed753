/*
 * Swaps ViewPager's private scroller, by reflection, for one that stretches or shortens each
 * page-change scroll by a scale and eases it with a fifth-power curve. The swap happens on the
 * first call to setTransitionAnimationScale. Until then the pager keeps its own scroller, and
 * after it only the scale changes. Also declares the listener types banner callers use for page
 * changes.
 */
package com.obribex.view.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The pager inside a banner; its page changes can be slowed down by a scale.
 */
public class BannerViewPager extends ViewPager {

    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Shifts t from 0..1 to -1..0, so t^5+1 rises from 0 to 1, fast at first and slowing
            // at the end; for example, t=0.5 gives 1-0.03125=0.96875.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private ScaledScroller scroller;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes each page change take {@code scale} times as long as ViewPager's own.
     */
    public void setTransitionAnimationScale(float scale) {
        // The scroller is created and installed once; later calls only change the scale, which
        // takes effect at the next scroll.
        if (scroller == null) {
            scroller = new ScaledScroller(getContext());
            try {
                // Looks up the private field by name; if the lookup or the write fails, the call
                // throws IllegalStateException wrapping that failure.
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(this, scroller);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        scroller.scale = scale;
    }

    public void setTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        setPageTransformer(reverseDrawingOrder, transformer);
    }

    /**
     * Told of a banner's page changes, with the item's index in the data as position.
     */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageCallback extends OnPageChangeListener {
    }

    private static class ScaledScroller extends Scroller {

        private float scale = 1f;

        ScaledScroller(Context context) {
            super(context, INTERPOLATOR);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration is multiplied by the scale and then truncated to int: 600 ms becomes
            // 900 at scale 1.5 and 300 at scale 0.5.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scale));
        }
    }
}
