package com.obribex.dailyplayer.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonObject;
import com.obribex.dailyplayer.danmu.DailyDanmuViewTest;
import com.selrovel.daily.news.ui.activity.ManageChannelActivity;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Collections;
import java.util.List;

import host.AppStart;
import stub.server.StubServer;


@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MediaNotificationServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        AudioPlaybackManager.getInstance().stopAndRelease();
        server.stop();
    }

    @Test
    public void playingAnArticleAudioShowsTheFloatPostsTheNotificationAndReportsThePlay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        DailyDanmuViewTest.signIn(server);
        List<String> playAudioIds = DailyDanmuViewTest.requestsTo("/api/article/play_audio", "id");
        JsonObject seed = server.state().articles.stream()
                .filter(a -> a.get("lists").toString().contains("\"audio\"")).findFirst().get();
        ArticleBean article = new ArticleBean();
        article.setId(seed.get("id").getAsString());
        article.setDoc_title(seed.get("doc_title").getAsString());
        article.setAudio_url("http://127.0.0.1:" + server.port() + "/media/s" + article.getId() + ".mp3");

        // as the home list's audio dialog does (HomeDialogListView)
        AudioPlaybackManager.getInstance().playList(Collections.singletonList(article));
        AudioPlaybackManager.getInstance().playAt(0);
        AudioPlaybackManager.getInstance().playAndNotify();
        assertTrue(AudioPlaybackManager.getInstance().isLocalEngine());
        // the floating control comes with the next page
        Nav.with(main).toPath("/news/ManageChannelActivity");
        Intent next = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(ManageChannelActivity.class, next).setup();
        assertTrue(AudioFloatManager.showFloatForCurrent());

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        while (!MediaNotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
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
