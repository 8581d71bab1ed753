package com.obribex.dailyplayer.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.zjxw.detail.ui.video.LiveNativeActivity;
import com.torvavel.news.launcher.MainActivity;

import http.client.core.HttpManager;
import http.client.core.handler.ClientBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import host.AppStart;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyDanmuViewTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        DailyPlayerManager.getInstance().release();
        server.stop();
    }

    @Test
    public void aLiveStreamPollsTheCommentListForItsDanmu() throws Exception {
        server.state().article(1050).add("native_live_info", new Gson().fromJson("{\"stream_infos\":"
                + "[{\"name\":\"主机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050.m3u8\"}]}", JsonObject.class));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.settle(2);
        List<String> requested = requestsTo("/api/comment/list", "channel_article_id");

        // the live's link, as its cell opens it
        Nav.with(app).to("news://app.news.local/live.html?id=1050&native=1");
        Intent open = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(LiveNativeActivity.class, open).setup();
        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        for (int i = 0; i < 50 && (manager.getBuilder() == null || requested.isEmpty()); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        assertTrue(manager.getBuilder().isLive());
        assertTrue(manager.getPlayer2().getPlayWhenReady());
        assertNotNull(manager.getBuilder().getPlayContainer().getTag(R.id.tag_danmu));
        assertEquals("1050", requested.get(0));
    }

    /** A session of a new account, as the app keeps it after its start (UserSessionManager). */
    public static void signIn(StubServer server) {
        String id = server.state().newSession(server.state().newAccount()).id;
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + id + "\"}", SessionBean.class));
    }

    /** Records a query parameter of each request the app sends to the path (the app's client, rebuilt). */
    public static List<String> requestsTo(String path, String param) throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        ClientBuilderFactory app = HttpManager.getConfig().getClientBuilderFactory();
        HttpManager.getConfig().setClientBuilderFactory(() -> app.createBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().equals(path)) {
                seen.add(chain.request().url().queryParameter(param));
            }
            return chain.proceed(chain.request());
        }));
        Field client = HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        return seen;
    }
}
