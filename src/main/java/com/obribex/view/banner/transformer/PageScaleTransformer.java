package com.obribex.view.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the current one: a page at the centre has {@code maxScale}, one a
 * whole page away or further {@code minScale}. Positions are taken relative to the pager's padded
 * area, so that side pages may show in the padding.
 */
public class PageScaleTransformer implements ViewPager.PageTransformer {

    private final ViewPager viewPager;
    private final float maxScale;
    private final float minScale;

    public PageScaleTransformer(ViewPager viewPager, int pageMargin, float maxScale, float minScale) {
        this.viewPager = viewPager;
        this.maxScale = maxScale;
        this.minScale = minScale;
        viewPager.setPageMargin(pageMargin);
    }

    @Override
    public void transformPage(View page, float position) {
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth > 0) {
            position -= viewPager.getPaddingLeft() / (float) clientWidth;
        }
        float scale = scaleAt(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    float scaleAt(float position) {
        float distance = Math.min(Math.abs(position), 1f);
        return maxScale - (maxScale - minScale) * distance;
    }
}
