package cn.torvavel.news.biz.core.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page leaving to the left moves normally. The page coming from the right stays in place
 * behind it, fading in and growing from 75% scale.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        // Pages more than one page width away are hidden.
        if (position < -1) { // [-Infinity,-1)

            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]

            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { // (0,1]

            // Keep the page in place while it fades and shrinks.
            page.setAlpha(1 - position);
            // This cancels the pager's own slide so the page keeps its spot. At position 0.5:
            // alpha 0.5, scale 0.875.
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]

            // This page is way off-screen to the right.
            page.setAlpha(0);

        }
    }
}
