/*
 * Starts the app against the stub server and plays an article's audio from a cell in the home
 * feed. It then checks each place that play should reach: the local player engine, the cell's play
 * icon, the floating control, the media notification and the play report sent to the server. The
 * report hook and the session are set up before the tap, because the report goes out after it. The
 * tap is sent as raw touch events to the window, and the player is read out of the audio manager's
 * engine by reflection. tearDown stops the process-wide audio manager and then the server, so the
 * next test starts with no playback.
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.android.exoplayer2.SimpleExoPlayer;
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

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import host.AppStart;
import stub.server.StubServer;

/** An article's audio played from the home channel's list: the cell's play icon, the float, the notification and the play report. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MediaNotificationServiceTest {

    /**
     * Stub backend, created in setUp before each test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        // AudioPlaybackManager is reached through getInstance, so it outlives the test unless it
        // is stopped here.
        AudioPlaybackManager.getInstance().stopAndRelease();
        server.stop();
    }

    @Test
    public void tappingACellsAudioIconPlaysItShowsTheFloatPostsTheNotificationAndReportsThePlay() throws Exception {
        // the seed's 要闻 articles carry audio
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        // A signed-in session goes in before the play, and requestsTo rebuilds the HTTP client so
        // that requests sent after this point are recorded in playAudioIds.
        DailyDanmuViewTest.signIn(server);
        List<String> playAudioIds = DailyDanmuViewTest.requestsTo("/api/article/play_audio", "id");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        tab(home.getView(), "要闻").performClick();
        AppStart.settle(1);
        // the pager's scroll ends on a drawn frame, which the host does not draw
        home.mViewPager.computeScroll();
        // await retries up to 50 times, 100 ms apart in real time; audioCell returns only a holder
        // whose play icon is shown.
        SuperAudioHolder cell = DailyPlayerManagerTest.await(() -> audioCell(home.mViewPager));
        ArticleBean article = cell.getData();

        // a tap on the cell's play icon, as the list's touch listener sees it
        int[] at = new int[2];
        // getLocationOnScreen gives the icon's top-left corner, so both events land on the icon's
        // first pixel.
        cell.getPlayIcon().getLocationOnScreen(at);
        View window = main.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // The up event comes 50 ms after the down at the same point, which makes a short tap and
        // not a drag or a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        AppStart.settle(1);
        assertTrue(AudioPlaybackManager.getInstance().isLocalEngine());
        // ExoAudioPlayer keeps its player in a private field named player; Field.get throws
        // IllegalArgumentException if the engine is some other class.
        Field engine = ExoAudioPlayer.class.getDeclaredField("player");
        engine.setAccessible(true);
        SimpleExoPlayer player = (SimpleExoPlayer) engine.get(AudioPlaybackManager.getInstance().getEngine());
        // The player's current item must be the tapped article's own audio url.
        assertEquals(article.getAudio_url(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertTrue(cell.getPlayIcon().isSelected());

        // the floating control comes with the next page
        Nav.with(main).toPath("/news/ManageChannelActivity");
        // Robolectric only records the intent that Nav starts, so the next page is built from it
        // here.
        Intent next = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(ManageChannelActivity.class, next).setup();
        assertTrue(AudioFloatManager.showFloatForCurrent());

        Application app = RuntimeEnvironment.getApplication();
        // Started services are queued in order; the loop skips the others until it reaches the
        // notification service's intent.
        Intent started = shadowOf(app).getNextStartedService();
        while (!MediaNotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run a started service by itself; create and then startCommand with
        // flags 0 and start id 1 stand in for the system.
        Robolectric.buildService(MediaNotificationService.class, started).create().startCommand(0, 1);
        // Waits at most 50 rounds of 100 ms of real time, idling the main looper after each, and
        // stops once the report is recorded.
        for (int i = 0; i < 50 && playAudioIds.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one report carrying the article's id; a second report for the same play would
        // fail this.
        assertEquals(Collections.singletonList(article.getId()), playAudioIds);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    /**
     * Depth-first search, the view before its children, for the first TextView whose text equals
     * name; returns null if there is none.
     */
    private static View tab(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tab(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SuperAudioHolder audioCell(View view) {
        // getGlobalVisibleRect is false for a list with no part on screen, so off-screen pager
        // pages are passed over.
        if (view instanceof RecyclerView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof SuperAudioHolder && ((SuperAudioHolder) holder).getPlayIcon().isShown()) {
                    return (SuperAudioHolder) holder;
                }
            }
        }
        // Recurses into every ViewGroup, including a RecyclerView whose own cells did not match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SuperAudioHolder found = audioCell(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
