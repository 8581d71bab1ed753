package com.selrovel.daily.news.ui.widget;

/**
 * Callbacks for a page being reset or selected.
 */
public interface PageChangeListener {

    void onPageReset();

    void onPageSelected(int dislike);
}
