/*
 * Checks that SlidingTabLayout builds one tab per page title of a ViewPager and that tapping a tab
 * moves the pager. The test gives the pager a minimal three-page adapter and attaches a listener
 * that records only selections. It then taps the third tab and checks that the pager, the layout
 * and the listener all agree on index 2.
 */
package cn.torvavel.news.biz.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.callback.PositionCallback;

import stub.server.StubServer;

/** The tab row follows the pager's titles, and a tapped tab turns the pager and is reported. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SlidingTabLayoutTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server is started for the test and stopped in tearDown.
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedTabTurnsPagerAndReportsIndex() {
        Application app = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(app);
        final String[] titles = {"推荐", "本地", "视频"};
        // The adapter has three pages whose titles come from the array. setViewPager reads these
        // titles to make the tabs.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the pager matches a page to its
                // key by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is an empty View added to the pager, which is enough for the pager to
                // count and switch pages.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(app);
        final List<Integer> selected = new ArrayList<>();
        // Scroll callbacks are ignored. Only selections are recorded, so the list holds one entry
        // per reported tab choice.
        tabs.setOnTabSelectListener(new PositionCallback() {
            @Override
            public void onIndexScrolled(int index) {
            }

            @Override
            public void onIndexSelected(int index) {
                selected.add(index);
            }
        });
        tabs.setViewPager(pager);

        // There is one tab view per title, so three tabs for three titles.
        assertEquals(3, tabs.getTabsContainer().getChildCount());
        tabs.getTabsContainer().getChildAt(2).performClick();

        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getCurrentTab());
        // The tap is reported exactly once, with index 2.
        assertEquals(List.of(2), selected);
    }
}
