/*
 * Checks two channels of the home tab. openHomeChannel builds MainActivity, waits for
 * HomeFragment's pager adapter and moves the ViewPager to the first channel whose nav type
 * matches. The red boat channel must show its content and, after a subscribe tap and a pull, list
 * the subscribed column with the refresh header closed again. The columns channel, once the test
 * has marked a seed channel as selected, must recommend columns, record a subscription on the
 * server and show the subscribed section after a pull. pull replays a downward drag on the
 * launcher's container. findView, settleUntil and showsText come from AppStart.
 */
package com.selrovel.daily.sail_list;

import static host.AppStart.findView;
import static host.AppStart.settleUntil;
import static host.AppStart.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.news.R;
import com.selrovel.daily.subscription.SubscriptionFragment;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** The home tab's red boat channel (SailListFragment) and subscription channel (SubscriptionFragment). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SailListFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the channels from index 0 for the first whose nav type equals navType; if none does,
     * get throws IndexOutOfBoundsException once page passes the end of the list.
     */
    private Fragment openHomeChannel(String navType) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        // The pager adapter is read right after this wait, so the channel scan below needs it to
        // be set.
        assertTrue("home pager", settleUntil(() -> home.pagerAdapter != null));
        int page = 0;
        while (!navType.equals(home.pagerAdapter.getChannels().get(page).getNav_type())) {
            page++;
        }
        findView(home.getView(), ViewPager.class).setCurrentItem(page);
        AppStart.settle(1);
        return home.pagerAdapter.getItem(page);
    }

    @Test
    public void redBoatChannelShowsItsSelection() throws Exception {
        Fragment sail = openHomeChannel("redboat");
        assertTrue(sail instanceof SailListFragment);
        assertTrue(settleUntil(() -> showsText(sail.getView(), "（channel 1）")));
    }

    @Test
    public void subscriptionChannelRecommendsColumnsToSubscribe() throws Exception {
        // Edits the seed before openHomeChannel builds the activity, so the change is already in
        // the seed when the home screen asks for its channels.
        server.state().seed.getAsJsonArray("channels").get(7).getAsJsonObject().addProperty("selected", true);
        Fragment columns = openHomeChannel("columns");
        assertTrue(columns instanceof SubscriptionFragment);
        assertTrue(settleUntil(() -> showsText(columns.getView(), "交通观察")));
        // Takes the first TextView in tree order with the hot-recommend name id; its text is
        // pinned to the first recommended column.
        TextView first = findView(columns.getView(), TextView.class, t -> t.getId() == R.id.sail_list_hot_recommend_name);
        assertEquals("科技观察", first.getText().toString());

        // subscribed, the page shows 我的订阅 after a pull (120 px, past the refresh height and short of the second floor)
        ((View) first.getParent()).findViewById(R.id.sail_list_hot_recommend_btn).performClick();
        // The server must record column 101, the first recommended column, on some account.
        assertTrue(settleUntil(() -> server.state().accounts.values().stream().anyMatch(a -> a.columns.contains(101L))));
        pull(columns);
        assertTrue(settleUntil(() -> showsText(columns.getView(), "我的订阅")));
    }

    @Test
    public void redBoatSubscriptionTabListsTheSubscribedColumnAfterAPull() throws Exception {
        Fragment sail = openHomeChannel("redboat");
        findView(sail.getView(), View.class, v -> v.getId() == R.id.sail_list_fixed_subscription).performClick();
        assertTrue(settleUntil(() -> showsText(sail.getView(), "城市观察")));
        findView(sail.getView(), View.class, v -> v.getId() == R.id.sail_list_hot_recommend_btn).performClick();
        // In the red boat channel the column the server must record is 100.
        assertTrue(settleUntil(() -> server.state().accounts.values().stream().anyMatch(a -> a.columns.contains(100L))));
        pull(sail);
        assertTrue(settleUntil(() -> showsText(sail.getView(), "我的关注") && showsText(sail.getView(), "赞  城市观察")));
        // and the pull ends: the home's header closes (with it still open, 正在刷新中 stays and taps go nowhere)
        assertTrue(settleUntil(() -> !showsText(sail.getActivity().getWindow().getDecorView(), "正在刷新中")));
    }

    /**
     * computeScroll on the pager, then a settle, so the page change has finished before the drag.
     * The drag starts at (200, 300) and moves six steps of 20 px, 16 ms apart, to y = 420. It
     * repeats y = 420 at 500 ms and lifts there, for 120 px in all.
     */
    private void pull(Fragment page) {
        findView(page.getActivity().getWindow().getDecorView(), ViewPager.class).computeScroll();
        AppStart.settle(1);
        View container = page.getActivity().findViewById(com.torvavel.news.launcher.R.id.container);
        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        for (int i = 1; i <= 6; i++) {
            container.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 200, 300 + i * 20, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 200, 420, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 200, 420, 0));
    }
}
