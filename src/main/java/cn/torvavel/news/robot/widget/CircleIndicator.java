/*
 * Connects BaseCircleIndicator's dots to a ViewPager. setViewPager builds one dot per adapter page
 * and registers an internal page listener. It then replays the current page through that listener,
 * so the right dot is marked at once without waiting for a swipe. The listener ignores selections
 * while the adapter is missing or empty.
 */
package cn.torvavel.news.robot.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page dots that follow a ViewPager: one dot per page, the current page selected.
 */
public class CircleIndicator extends BaseCircleIndicator {

    private ViewPager mViewpager;

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewpager = viewPager;
        // A pager without an adapter is stored but gets no dots and no listener.
        if (mViewpager != null && mViewpager.getAdapter() != null) {
            // Clears the remembered position to -1 before the dots are rebuilt.
            currentPosition = -1;
            createIndicators();
            // Removing before adding keeps repeated setViewPager calls from stacking listeners.
            mViewpager.removeOnPageChangeListener(mInternalPageChangeListener);
            mViewpager.addOnPageChangeListener(mInternalPageChangeListener);
            mInternalPageChangeListener.onPageSelected(mViewpager.getCurrentItem());
        }
    }

    private void createIndicators() {
        PagerAdapter adapter = mViewpager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        createIndicators(count, mViewpager.getCurrentItem());
    }

    private final ViewPager.OnPageChangeListener mInternalPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (mViewpager.getAdapter() == null || mViewpager.getAdapter().getCount() <= 0) {
                return;
            }
            setCurrentItem(position);
        }
    };
}
