/*
 * Tests BannerView in a real activity with a BannerIndicatorLayout bound to it and a listener that
 * records each selected page. The adapter helper builds a looping adapter with a given real count
 * and plain views. The tests cover wrapping from the last real page to the first, auto-scrolling
 * by exactly one page per interval until stopped, and a single item that neither loops nor moves.
 */
package com.obribex.view.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obribex.view.banner.view.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerViewTest {

    private BannerView banner;
    private BannerIndicatorLayout indicator;
    /**
     * Each onPageSelected position in order; the tests read its last entry.
     */
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        banner = new BannerView(activity);
        indicator = new BannerIndicatorLayout(activity);
        // A fixed 300×100 size so the banner gets laid out with a real width.
        root.addView(banner, new LinearLayout.LayoutParams(300, 100));
        root.addView(indicator);
        activity.setContentView(root);
        indicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when the indicator passes one back.
                return convertView != null ? convertView : new View(parent.getContext());
            }

            @Override
            public void onIndicatorScrolled(int position, View view, float progress, int nextPosition, View nextView,
                                            float nextProgress) {
            }
        });
        // Binds the indicator to the banner before any adapter is set, so each test's setAdapter
        // also builds the indicator's children.
        indicator.setupWithBanner(banner);
        banner.addOnPageChangeListener(new BannerViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The real count is what the tests reason about; the loop flag may make the pager hold more
     * pages than that.
     */
    private static BannerPagerAdapter adapter(final int count, boolean loop) {
        return new BannerPagerAdapter(loop) {
            @Override
            public int getRealCount() {
                return count;
            }

            @Override
            protected View createView(ViewGroup container, int position) {
                return new View(container.getContext());
            }
        };
    }

    @Test
    public void pagesWrapAroundToTheFirstItemAndTheIndicatorFollows() {
        banner.setAdapter(adapter(3, true));
        // One indicator child per real item, not per pager page.
        assertEquals(3, indicator.getChildCount());

        // The banner's own setCurrentItem and getCurrentItem use real positions, unlike the inner
        // pager below.
        banner.setCurrentItem(2, false);
        assertEquals(2, banner.getCurrentItem());
        assertTrue(indicator.getChildAt(2).isSelected());

        // Moves the inner pager one page past real item 2; with looping on, that page must map
        // back to real item 0.
        banner.getViewPager().setCurrentItem(banner.getViewPager().getCurrentItem() + 1, false);
        assertEquals(0, banner.getCurrentItem());
        // The listener must report the real position 0, not the inner pager's position.
        assertEquals(Integer.valueOf(0), selected.get(selected.size() - 1));
        assertTrue(indicator.getChildAt(0).isSelected());
        assertFalse(indicator.getChildAt(2).isSelected());
    }

    @Test
    public void autoScrollMovesOnePageEveryIntervalUntilStopped() {
        banner.setAdapter(adapter(2, true));
        banner.setAuto(true);
        // Advances the main looper by exactly one interval, which must move the banner from item 0
        // to item 1.
        ShadowLooper.idleMainLooper(BannerView.LOOP_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());

        banner.stopLoop();
        // Three more intervals after stopLoop must leave item 1 in place.
        ShadowLooper.idleMainLooper(3L * BannerView.LOOP_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void aSingleItemNeitherLoopsNorScrolls() {
        BannerPagerAdapter single = adapter(1, true);
        banner.setAdapter(single);
        // With one item, looping is not applied even though the adapter was built with loop set to
        // true: the count stays 1.
        assertEquals(1, single.getCount());
        ShadowLooper.idleMainLooper(2L * BannerView.LOOP_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Two intervals pass and the inner pager is still on page 0, so auto-scrolling never
        // started.
        assertEquals(0, banner.getViewPager().getCurrentItem());
    }
}
