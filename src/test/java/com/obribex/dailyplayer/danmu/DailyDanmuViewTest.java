package com.obribex.dailyplayer.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.gson.Gson;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.selrovel.core.domain.SessionBean;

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
        MuteState.setGestureLocked(false);
        DailyPlayerManager.getInstance().release();
        server.stop();
    }

    @Test
    public void aLiveStreamPollsTheCommentListForItsDanmu() throws Exception {
        RuntimeEnvironment.getApplication();
        signIn(server);
        List<String> requested = requestsTo("/api/comment/list", "channel_article_id");
        MuteState.setGestureLocked(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ArticleBean article = new ArticleBean();
        article.setId("1001");
        article.setDoc_title("城市迎来新变化（channel 1）");
        DailyPlayerManager.getInstance().startWithBuilder(new DailyPlayerManager.Builder(activity).setData(article)
                .setPlayUrl("http://127.0.0.1:" + server.port() + "/media/live1049.m3u8")
                .setLive(true).setStreamStatus(1).setHeaderType(1).setArticleId("1001").setPlayContainer(container));
        DailyPlayerManager.getInstance().getPlayer2().setPlayWhenReady(true);
        assertNotNull(container.getTag(R.id.tag_danmu));

        AppStart.settle(3);
        for (int i = 0; i < 50 && requested.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1001", requested.get(0));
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
