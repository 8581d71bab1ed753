package com.torvavel.news.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.torvavel.news.biz.core.UserSessionManager;

import com.selrovel.daily.news.HomeFragment;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import io.reactivex.plugins.RxJavaPlugins;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/**
 * The location report of a start: the AMap client answers with an error in the host (no location permission,
 * no cells or Wi-Fi), so the address comes from the IP location and is reported; the local tab's own start
 * of the location, later on the same start, is answered too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocationManagerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void theStartLocatesAndReportsTheAddress() throws Exception {
        AppStart.laterStart();
        AppStart.launch(SplashActivity.class);
        AppStart.waitFor(() -> reported("province") != null);
        assertEquals("浙江", reported("province"));
        assertEquals("杭州", LocationManager.getInstance().getSingleLocation());
        // the local tab starts the location again on the same start and gets its answer
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(AppStart.settleUntil(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 5));
        home.mViewPager.setCurrentItem(2);
        View local = home.pagerAdapter.getItem(2).getView();
        // the IP location's city is not one of the server's top areas, so the page asks for a city
        assertTrue(AppStart.settleUntil(() -> AppStart.showsText(local, "定位失败")));
    }

    private String reported(String key) {
        State.Session session = server.state().sessions.get(UserSessionManager.getInstance().getSessionId());
        return session == null ? null : session.account.push.get(key);
    }
}
