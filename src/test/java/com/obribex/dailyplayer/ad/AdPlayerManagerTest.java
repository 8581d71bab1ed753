package com.obribex.dailyplayer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;


import com.google.android.exoplayer2.SimpleExoPlayer;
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
public class AdPlayerManagerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
        AdPlayerManager.getInstance().release();
    }

    @Test
    public void splashAdVideoPlaysTheAdUrlAndTheVolumeBoxMutesIt() {
        MuteState.setFullscreen(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        String url = "http://127.0.0.1:" + server.port() + "/media/ad.mp4";

        AdPlayerManager manager = AdPlayerManager.getInstance();
        manager.attach(new AdPlayerManager.Builder(activity).setPlayUrl(url).setPlayContainer(container));

        SimpleExoPlayer player = manager.getPlayer();
        assertNotNull(player);
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(2, container.getChildCount());

        AdControllerView controller = (AdControllerView) container.getChildAt(1);
        controller.mVolume.setChecked(true);
        assertEquals(0f, player.getVolume(), 0f);
        assertTrue(MuteState.isFullscreen());

        manager.resume();
        assertTrue(player.getPlayWhenReady());
        manager.pause();
        assertFalse(player.getPlayWhenReady());
    }
}
