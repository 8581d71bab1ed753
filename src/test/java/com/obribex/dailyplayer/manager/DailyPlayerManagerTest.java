package com.obribex.dailyplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.activity.DailyFullScreenActivity;
import com.obribex.dailyplayer.controllers.DailyHintControllerView;
import com.obribex.dailyplayer.controllers.DailyPlayerView;
import com.obribex.dailyplayer.utils.MuteState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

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
        MuteState.setGestureLocked(false);
        DailyPlayerManager.getInstance().release();
    }

    @Test
    public void inlineVideoPlaysPausesAndOpensFullScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        String url = "http://127.0.0.1:" + server.port() + "/media/v1025.mp4";

        DailyPlayerManager.getInstance().startWithBuilder(new DailyPlayerManager.Builder(activity)
                .setPlayUrl(url).setTitle("城市迎来新变化（video 1）").setPlayContainer(container));
        shadowOf(Looper.getMainLooper()).idle();

        SimpleExoPlayer player = DailyPlayerManager.getInstance().getPlayer2();
        assertNotNull(player);
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(container.getChildAt(0) instanceof DailyPlayerView);
        View hint = childOf(container, DailyHintControllerView.class);
        find(hint, R.id.iv_play).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, find(hint, R.id.rl_net_mobile).getVisibility());
        find(hint, R.id.tv_net_mobile).performClick();
        assertTrue(player.getPlayWhenReady());
        DailyPlayerManager.getInstance().pausePlayback();
        assertFalse(player.getPlayWhenReady());
        DailyPlayerManager.getInstance().resumePlayback();
        assertTrue(player.getPlayWhenReady());

        // ClickGuard keeps the last tap time in a static field; the taps above are within its interval.
        java.lang.reflect.Field lastClick = com.selrovel.core.utils.click.ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        find(container, R.id.iv_spread).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("/player/land/DailyFullScreenActivity", next.getData().getPath());
        assertEquals(DailyFullScreenActivity.class.getName(),
                activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    private static View childOf(ViewGroup container, Class<?> type) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (type.isInstance(container.getChildAt(i))) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
