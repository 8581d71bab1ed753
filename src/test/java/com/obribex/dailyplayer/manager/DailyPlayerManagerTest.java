package com.obribex.dailyplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.function.Supplier;

import host.AppStart;
import stub.server.StubServer;

/** Inline video in a feed cell, from the program's start: the video tab's list, a cell's video tapped. */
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
        // a landscape video's link carries isVertical=0: its cell plays in the list instead of opening the detail
        for (JsonObject video : server.state().list("video")) {
            video.addProperty("url", video.get("url").getAsString() + "?isVertical=0");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_video).performClick();
        SuperVideoHolder cell = await(() -> videoCell(main.getWindow().getDecorView()));
        ViewGroup container = cell.getVideoContainer();
        container.performClick();

        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        SimpleExoPlayer player = manager.getPlayer2();
        assertEquals(cell.getData().getVideo_url(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertSame(container, manager.getBuilder().getPlayContainer());
        assertTrue(container.getChildAt(0) instanceof DailyPlayerView);
        assertTrue(player.getPlayWhenReady());

        View controls = childOf(container, DailyVideoProgressControllerView.class);
        AppStart.settle(1);
        find(controls, R.id.iv_pause).performClick();
        assertFalse(player.getPlayWhenReady());
        AppStart.settle(1);
        find(controls, R.id.iv_play).performClick();
        assertTrue(player.getPlayWhenReady());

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
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("/player/land/DailyFullScreenActivity", open.getData().getPath());
        DailyFullScreenActivity full = Robolectric.buildActivity(DailyFullScreenActivity.class, open).setup().get();
        assertSame(full, manager.getBuilder().getContext());
        assertSame(player, manager.getPlayer2());

        try { java.lang.reflect.Field f = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mActions"); f.setAccessible(true);
        System.out.println("DBG receivers=" + ((java.util.Map) f.get(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(main))).get("video_event")); } catch (Exception e) { e.printStackTrace(); }
        final int[] got = new int[1];
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(main).registerReceiver(new android.content.BroadcastReceiver() {
            @Override public void onReceive(android.content.Context c, Intent i) { got[0]++; System.out.println("DBG got event " + i.getExtras().get("data") + " ctx=" + ((DailyPlayerManager.Builder) i.getExtras().get("data")).getContext()); }
        }, new android.content.IntentFilter("video_event"));
        full.onBackPressed();
        AppStart.settle(1);
        AppStart.settle(2);
        System.out.println("DBG got=" + got[0]);
        System.out.println("DBG back tag=" + container.getTag() + " found=" + (cell.itemView.findViewWithTag("video_container") == container) + " attached=" + cell.itemView.isAttachedToWindow() + " ctx=" + manager.getBuilder().getContext());
        assertTrue(full.isFinishing());
        assertSame(main, manager.getBuilder().getContext());
        assertSame(container, manager.getBuilder().getPlayContainer());
        assertSame(player, manager.getPlayer2());
    }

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

    static View childOf(ViewGroup container, Class<?> type) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (type.isInstance(container.getChildAt(i))) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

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
