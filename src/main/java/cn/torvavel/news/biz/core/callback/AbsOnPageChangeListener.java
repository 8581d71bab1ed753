/*
 * Gives empty bodies for all three ViewPager page-change callbacks, so a subclass overrides only
 * the ones it needs.
 */
package cn.torvavel.news.biz.core.callback;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPage Change统一处理类
 */
public abstract class AbsOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
