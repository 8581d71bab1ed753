package com.obribex.dailyplayer.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaNotificationServiceTest {

    private StubServer server;
    private final List<String> playAudioIds = new CopyOnWriteArrayList<>();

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
                    if (chain.request().url().encodedPath().equals("/api/article/play_audio")) {
                        playAudioIds.add(chain.request().url().queryParameter("id"));
                    }
                    return chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build());
                })));
        AudioPlaybackManager.init(app);
    }

    @After
    public void tearDown() {
        AudioPlaybackManager.getInstance().stopAndRelease();
        server.stop();
    }

    @Test
    public void playingAnArticleAudioPostsTheNotificationAndReportsThePlay() throws Exception {
        JsonObject seed = server.state().articles.stream()
                .filter(a -> a.get("lists").toString().contains("\"audio\"")).findFirst().get();
        ArticleBean article = new ArticleBean();
        article.setId(seed.get("id").getAsString());
        article.setDoc_title(seed.get("doc_title").getAsString());
        article.setAudio_url("http://127.0.0.1:" + server.port() + "/media/s" + article.getId() + ".mp3");

        AudioPlaybackManager.getInstance().playList(Collections.singletonList(article));

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MediaNotificationService.class.getName(), started.getComponent().getClassName());
        assertTrue(AudioPlaybackManager.getInstance().isLocalEngine());

        Robolectric.buildService(MediaNotificationService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 50 && playAudioIds.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList(article.getId()), playAudioIds);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }
}
