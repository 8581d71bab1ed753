/*
 * Tests inline video in a feed cell of the video tab and provides static helpers that the
 * detail-page and live tests reuse. openTheVideoTab marks every video as landscape, starts the app
 * and switches to the video tab; each test then waits for a visible video cell and clicks its
 * container, which starts the process-wide DailyPlayerManager. The first test runs the shared
 * pause, play, seek, mute and full-screen sequence and checks that the same player returns to the
 * cell. The other tests check a quick pause-then-mute and that release unregisters the orientation
 * sensor listener. tearDown stops the server and releases the manager.
 */
package com.obribex.dailyplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.activity.DailyFullScreenActivity;
import com.obribex.dailyplayer.controllers.DailyPlayerView;
import com.obribex.dailyplayer.controllers.DailyVideoProgressControllerView;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.SuperVideoHolder;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.function.Supplier;

import host.AppStart;
import stub.server.StubServer;

/** Inline video from the program's start: in a feed cell of the video tab's list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyPlayerManagerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
        DailyPlayerManager.getInstance().release();
    }

    @Test
    public void aVideoCellPlaysInlinePausesSeeksMutesGoesFullScreenAndBack() throws Exception {
        MainActivity main = openTheVideoTab();
        SuperVideoHolder cell = await(() -> videoCell(main.getWindow().getDecorView()));
        ViewGroup container = cell.getVideoContainer();
        container.performClick();

        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        SimpleExoPlayer player = manager.getPlayer2();
        assertEquals(cell.getData().getVideo_url(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The manager's builder holds the very container that was clicked, not a copy of it.
        assertSame(container, manager.getBuilder().getPlayContainer());
        // the player lies over the cell's thumbnail, in its video container
        assertTrue(childOf(container, DailyPlayerView.class) != null);
        assertTrue(player.getPlayWhenReady());

        DailyFullScreenActivity full = pausePlaySeekMuteAndFullScreen(main, container, player);
        // back: Activity.onBackPressed ends in finish() (Robolectric's shadow of onBackPressed skips the page's own finish())
        full.finish();
        AppStart.settle(1);
        // After the full-screen page finishes, the builder's context and container go back to the
        // list page and its cell, with the same url.
        assertSame(main, manager.getBuilder().getContext());
        assertSame(container, manager.getBuilder().getPlayContainer());
        assertEquals(cell.getData().getVideo_url(), manager.getPlayer2().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aMuteTapJustAfterThePauseTapMutesTheSoundAsTheBoxShows() throws Exception {
        MainActivity main = openTheVideoTab();
        ViewGroup container = await(() -> videoCell(main.getWindow().getDecorView())).getVideoContainer();
        container.performClick();
        SimpleExoPlayer player = DailyPlayerManager.getInstance().getPlayer2();
        View controls = childOf(container, DailyVideoProgressControllerView.class);
        AppStart.settle(1);

        // the pause, then the mute box a fifth of a second later, as a quick hand taps them
        find(controls, R.id.iv_pause).performClick();
        // Advances only the main looper's clock by 200 ms; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        CheckBox mute = (CheckBox) find(controls, R.id.player_ic_volume);
        // The state is read first so the check holds from either start: checked becomes unchecked
        // with volume 1, and unchecked becomes checked with volume 0.
        boolean muted = mute.isChecked();
        mute.performClick();
        assertEquals(!muted, mute.isChecked());
        assertEquals(muted ? 1f : 0f, player.getVolume(), 0f);
    }

    @Test
    public void releasingThePlayerStopsItsOrientationSensor() throws Exception {
        MainActivity main = openTheVideoTab();
        await(() -> videoCell(main.getWindow().getDecorView())).getVideoContainer().performClick();
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        // Starting playback registers at least one sensor listener; the later message lists any
        // listeners left after release.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        DailyPlayerManager.getInstance().release();
        assertTrue(shadowOf(sensors).getListeners().toString(), shadowOf(sensors).getListeners().isEmpty());
    }

    /** The app started, on the 视频 tab, with each video landscape. */
    private MainActivity openTheVideoTab() {
        // a landscape video's link carries isVertical=0: its cell plays in the list instead of opening the detail
        for (JsonObject video : server.state().list("video")) {
            // isVertical=0 is appended to each video's existing link as one more query parameter.
            video.addProperty("url", video.get("url").getAsString() + "&isVertical=0");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_video).performClick();
        // the home tab, whose 要闻 feed has a video cell too, is hidden once the tab switch has run
        AppStart.settle(1);
        return main;
    }

    /** The inline controller's buttons, then its full-screen button: returns the full-screen page it opened. */
    static DailyFullScreenActivity pausePlaySeekMuteAndFullScreen(Activity from, ViewGroup container, SimpleExoPlayer player) {
        // Each settle(1) before a tap lets the work the previous step posted run first.
        View controls = childOf(container, DailyVideoProgressControllerView.class);
        AppStart.settle(1);
        find(controls, R.id.iv_pause).performClick();
        assertFalse(player.getPlayWhenReady());
        AppStart.settle(1);
        find(controls, R.id.iv_play).performClick();
        assertTrue(player.getPlayWhenReady());

        // Progress is set on a scale of 60000 and then onStopTrackingTouch is called directly, as
        // a finished drag would; the player must then sit at 30000 ms, so the bar's value is taken
        // as milliseconds.
        SeekBar seekBar = (SeekBar) find(controls, R.id.player_seek_bar_full);
        seekBar.setMax(60_000);
        seekBar.setProgress(30_000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(30_000, player.getCurrentPosition());

        AppStart.settle(1);
        ((CheckBox) find(controls, R.id.player_ic_volume)).setChecked(true);
        assertEquals(0f, player.getVolume(), 0f);

        AppStart.settle(1);
        find(controls, R.id.iv_spread).performClick();
        // The full-screen page is started for a result; Robolectric only records it, and it is
        // built from the recorded intent.
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals("/player/land/DailyFullScreenActivity", open.getData().getPath());
        DailyFullScreenActivity full = Robolectric.buildActivity(DailyFullScreenActivity.class, open).setup().get();
        // The manager moves its builder onto the full-screen page but keeps the same player
        // object.
        assertSame(full, DailyPlayerManager.getInstance().getBuilder().getContext());
        assertSame(player, DailyPlayerManager.getInstance().getPlayer2());
        return full;
    }

    /**
     * Returns the first attached SuperVideoHolder of a shown RecyclerView whose adapter is a
     * NewsBaseAdapter, searching depth-first; a hidden tab's list is skipped.
     */
    public static SuperVideoHolder videoCell(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof NewsBaseAdapter) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof SuperVideoHolder) {
                    return (SuperVideoHolder) list.getChildViewHolder(list.getChildAt(i));
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SuperVideoHolder found = videoCell(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the app's requests come back (real time) until the screen shows the thing. */
    public static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 50 && found.get() == null; i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return found.get();
    }

    /**
     * Direct children only, the first match or null; nested views are not searched.
     */
    static View childOf(ViewGroup container, Class<?> type) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (type.isInstance(container.getChildAt(i))) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first by id, the view itself first, returning the first match or null.
     */
    public static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
