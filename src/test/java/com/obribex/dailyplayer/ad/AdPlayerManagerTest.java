package com.obribex.dailyplayer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;


import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obribex.dailyplayer.utils.MuteState;
import com.selrovel.core.utils.DensityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPlayerManagerTest {

    @After
    public void tearDown() {
        AdPlayerManager.getInstance().release();
    }

    @Test
    public void splashAdVideoPlaysTheAdUrlAndTheVolumeBoxMutesIt() {
        DensityUtils.init(RuntimeEnvironment.getApplication());
        MuteState.setFullscreen(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        String url = "http://127.0.0.1:1/media/ad.mp4";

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
