package com.selrovel.daily.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.daily.news.R;
import com.torvavel.news.launcher.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** The discovery tab: channels (/api/app_nav/list_channel type 2), feed, points mall, joined events, services. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FindContainerFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment openDiscovery(MainActivity activity) throws InterruptedException {
        activity.findViewById(com.torvavel.news.launcher.R.id.launcher_discovery).performClick();
        AppStart.settle(1);
        Fragment find = activity.getSupportFragmentManager().findFragmentByTag("discovery");
        waitFor(() -> shows(find.getView(), "（discovery 1）"));
        return find;
    }

    @Test
    public void discoveryTabShowsItsChannelsAndFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        Fragment find = openDiscovery(activity);
        assertTrue(find instanceof FindContainerFragment && find.isVisible());
        assertTrue(shows(find.getView(), "积分商城") && shows(find.getView(), "服务"));
        assertTrue(shows(find.getView(), "（discovery 1）"));
    }

    @Test
    public void joinedEventsOpenFromTheFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !server.state().accounts.isEmpty());
        server.state().accounts.values().forEach(a -> a.reads.add(1097L));
        Fragment find = openDiscovery(activity);
        assertTrue(waitFor(() -> find.getView().findViewById(R.id.ll_history) != null
                && find.getView().findViewById(R.id.ll_history).isShown()));
        find.getView().findViewById(R.id.ll_history).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/news/FindHistoryActivity", next.getData().getPath());
        FindHistoryActivity history = Robolectric.buildActivity(FindHistoryActivity.class, next).setup().get();
        assertTrue(waitFor(() -> shows(history.getWindow().getDecorView(), "（activity 1）")));
    }

    @Test
    public void pointsMallLoadsTheMallOfTheSignedInAccount() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !server.state().accounts.isEmpty());
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        Fragment find = openDiscovery(activity);
        ((ViewPager) find.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        Fragment mall = find.getChildFragmentManager().getFragments().get(1);
        assertTrue(mall instanceof FragmentShopBrowser);
        WebView web = webView(mall.getView());
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/news/mall.html"));
    }

    @Test
    public void servicePageShowsTheServicesOfTheArea() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        Fragment find = openDiscovery(activity);
        ((ViewPager) find.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(waitFor(() -> shows(find.getView(), "公积金查询") && shows(find.getView(), "交通出行")));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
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
