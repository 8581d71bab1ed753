package com.obribex.dailyplayer.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonObject;

import com.obribex.dailyplayer.danmu.DailyDanmuViewTest;
import com.obribex.dailyplayer.manager.DailyPlayerManagerTest;
import com.selrovel.daily.list.holder.SuperAudioHolder;
import com.selrovel.daily.news.HomeFragment;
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
        // an article of the 要闻 list that has its audio version
        JsonObject withAudio = server.state().list("channel").stream()
                .filter(a -> a.get("channel_id").getAsLong() == 2).findFirst().get();
        withAudio.addProperty("audio_url", "{base}/media/s" + withAudio.get("id").getAsString() + ".mp3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        DailyDanmuViewTest.signIn(server);
        List<String> playAudioIds = DailyDanmuViewTest.requestsTo("/api/article/play_audio", "id");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.mViewPager.setCurrentItem(1, false);
        SuperAudioHolder cell = DailyPlayerManagerTest.await(() -> audioCell(home.mViewPager));
        ArticleBean article = cell.getData();
        AppStart.settle(1);

        // a tap on the cell's play icon, as the list's touch listener sees it (over the cell, at the icon on the screen)
        int[] at = new int[2];
        cell.getPlayIcon().getLocationOnScreen(at);
        RecyclerView list = (RecyclerView) cell.itemView.getParent();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent tap = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
            tap.offsetLocation(cell.itemView.getLeft() + 1 - at[0], cell.itemView.getTop() + 1 - at[1]);
            list.dispatchTouchEvent(tap);
        }
        System.out.println("DBG audio at=" + at[0] + "," + at[1] + " item=" + cell.itemView.getLeft() + "," + cell.itemView.getTop() + " " + cell.itemView.getWidth() + "x" + cell.itemView.getHeight());
        assertEquals(article.getAudio_url(), AudioPlaybackManager.getInstance()
                .getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex()).getAudio_url());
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

    private static SuperAudioHolder audioCell(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof SuperAudioHolder && ((SuperAudioHolder) holder).getPlayIcon() != null
                        && ((SuperAudioHolder) holder).getPlayIcon().isShown()) {
                    return (SuperAudioHolder) holder;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SuperAudioHolder found = audioCell(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
