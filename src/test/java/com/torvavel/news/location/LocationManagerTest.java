package com.torvavel.news.location;

import static org.junit.Assert.assertEquals;

import cn.torvavel.news.biz.core.UserSessionManager;

import com.torvavel.news.launcher.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import io.reactivex.plugins.RxJavaPlugins;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/**
 * The location report of a start: the AMap client answers with an error in the host (no location permission,
 * no cells or Wi-Fi), so the address comes from the IP location and is reported. Its own class: the location
 * client is made once per process, by the first start.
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
    }

    private String reported(String key) {
        State.Session session = server.state().sessions.get(UserSessionManager.getInstance().getSessionId());
        return session == null ? null : session.account.push.get(key);
    }
}
