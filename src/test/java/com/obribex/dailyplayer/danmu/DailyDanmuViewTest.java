package com.obribex.dailyplayer.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.gson.Gson;
import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyDanmuViewTest {

    private StubServer server;
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        String session = server.state().newSession(server.state().newAccount()).id;
        Application app = RuntimeEnvironment.getApplication();
        DensityUtils.init(app);
        DaoManager.init(app);
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session + "\"}", SessionBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(app, HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain -> {
                    if (chain.request().url().encodedPath().equals("/api/comment/list")) {
                        requested.add(chain.request().url().queryParameter("channel_article_id"));
                    }
                    return chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build());
                })));
    }

    @After
    public void tearDown() {
        MuteState.setGestureLocked(false);
        DailyPlayerManager.getInstance().release();
        server.stop();
    }

    @Test
    public void aLiveStreamPollsTheCommentListForItsDanmu() throws Exception {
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

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 50 && requested.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1001", requested.get(0));
    }
}
