package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import cn.torvavel.news.biz.core.nav.Nav;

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

/** My followed topics, opened by the settings' link: a guest is sent to login before the list loads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MySpecialFollowActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGuestIsSentToLoginFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Nav.fromContext(app).navigate("/news/MySpecialFollowActivity");
        MySpecialFollowActivity activity = Robolectric.buildActivity(MySpecialFollowActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AppStart.settle(1);
        assertEquals("/login/LoginActivity", shadowOf(activity).getNextStartedActivityForResult().intent.getData().getPath());
    }
}
