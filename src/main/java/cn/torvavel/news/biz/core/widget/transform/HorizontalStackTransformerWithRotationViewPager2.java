/*
 * Page transformer for ViewPager2 that stacks neighbouring pages behind the current one. Each page
 * is shifted toward the centre, shrunk by 0.1 per position of distance, and given an elevation
 * equal to its scale. Pages are hidden from four positions away, and their bg child grows more
 * opaque with distance. The offscreen page limit is read once, when the transformer is
 * constructed, so it must be set on the pager beforehand.
 */
package cn.torvavel.news.biz.core.widget.transform;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import cn.torvavel.news.biz.core.R;

public class HorizontalStackTransformerWithRotationViewPager2 implements ViewPager2.PageTransformer {

    private ViewPager2 viewPager;
    private int offscreenPageLimit;

    //constant to quickly change the size of center item
    public static final float CENTER_SCALE = 0.9f;

    public HorizontalStackTransformerWithRotationViewPager2(@NonNull ViewPager2 viewPager) {
        this.viewPager = viewPager;
        offscreenPageLimit = viewPager.getOffscreenPageLimit();
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        final float pageWidth = viewPager.getWidth();
        // The shifts scale with page width and are divided by the offscreen limit. With width 1000
        // and limit 3, original is (900 - 1000) / 2 / 3 ≈ -16.7 and needed is (700 - 1000) / 2 / 3
        // = -50.
        final float originalTranslationX = (pageWidth * CENTER_SCALE - pageWidth) / 2f / offscreenPageLimit;
        final float neededTranslationX = (pageWidth * 0.7f - pageWidth) / 2f / offscreenPageLimit;

        // Pages four or more positions away are hidden.
        page.setVisibility(Math.abs(position) < 4.0f ? View.VISIBLE : View.GONE);

        if (position == 0) {
            // Subtracting page width times position cancels the pager's own offset, so neighbours
            // are pulled back over the current page. At position 0 the result is 0.
            page.setTranslationX(originalTranslationX * position - page.getWidth() * position);
        } else if (position > 0 && position <= 1) {
            page.setTranslationX(neededTranslationX * position - page.getWidth() * position);
        } else if (position > 1) {
            // Beyond one page, the smaller original shift is used plus the difference between the
            // two shifts. For position 2, with the numbers above and a page width of 1000: -33.3 -
            // 2000 + 33.3 = -2000.
            float currentByX = Math.abs(neededTranslationX) - Math.abs(originalTranslationX);
            page.setTranslationX(originalTranslationX * position - page.getWidth() * position + (currentByX));
        } else if (position < 0 && position >= -1) {
            page.setTranslationX(neededTranslationX * position - page.getWidth() * position);
        } else if (position < -1) {
            float currentByX = Math.abs(neededTranslationX) - Math.abs(originalTranslationX);
            page.setTranslationX(originalTranslationX * position - page.getWidth() * position - (currentByX));
        }

        if (position == 0f) {
            page.setScaleX(CENTER_SCALE);
            page.setScaleY(CENTER_SCALE);
            if (Build.VERSION.SDK_INT > 20)
                page.setTranslationZ(CENTER_SCALE);

        } else if (position > 0) {
            // Position 1 gives 0.8 and position 2 gives 0.7. Using the same value as Z keeps
            // nearer pages above farther ones; setTranslationZ exists from API 21.
            float newScale = Math.min(CENTER_SCALE - 0.1f * position, CENTER_SCALE);
            page.setScaleX(newScale);
            page.setScaleY(newScale);
            if (Build.VERSION.SDK_INT > 20)
                page.setTranslationZ(newScale);

        } else if (position < 0) {
            float newScale = Math.min(0.1f * position + CENTER_SCALE, CENTER_SCALE);
            page.setScaleX(newScale);
            page.setScaleY(newScale);
            if (Build.VERSION.SDK_INT > 20)
                page.setTranslationZ(newScale);
        }

        View bg = page.findViewById(R.id.bg);
        if (null != bg) {
            // Alpha grows with distance, for example 0.5 at three positions away.
            bg.setAlpha(Math.abs(position) / 6);
        }

    }

}
