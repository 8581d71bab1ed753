package com.selrovel.daily.sail_list;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.subscription.SubscriptionFragment;
import com.torvavel.news.launcher.MainActivity;

import java.util.function.BooleanSupplier;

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

    private Fragment openHomeChannel(String navType) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue("home pager", waitFor(() -> home.pagerAdapter != null));
        int page = 0;
        while (!navType.equals(home.pagerAdapter.getChannels().get(page).getNav_type())) {
            page++;
        }
        pager(home.getView()).setCurrentItem(page);
        AppStart.settle(1);
        return home.pagerAdapter.getItem(page);
    }

    @Test
    public void redBoatChannelShowsItsSelection() throws Exception {
        Fragment sail = openHomeChannel("redboat");
        assertTrue(sail instanceof SailListFragment);
        assertTrue(waitFor(() -> shows(sail.getView(), "（channel 1）")));
    }

    @Test
    public void subscriptionChannelRecommendsColumnsToSubscribe() throws Exception {
        server.state().seed.getAsJsonArray("channels").get(7).getAsJsonObject().addProperty("selected", true);
        Fragment columns = openHomeChannel("columns");
        assertTrue(columns instanceof SubscriptionFragment);
        assertTrue(waitFor(() -> shows(columns.getView(), "交通观察")));
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return done.getAsBoolean();
    }

}
