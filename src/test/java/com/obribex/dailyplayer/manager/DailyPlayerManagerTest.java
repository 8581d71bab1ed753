package com.obribex.dailyplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obribex.dailyplayer.bean.PlayerCache;
import com.selrovel.core.utils.DensityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyPlayerManagerTest {

    @After
    public void tearDown() {
        DailyPlayerManager.getInstance().release();
    }

    @Test
    public void inlineVideoCreatesPlayerForUrlAndPauseResumeSwitchesIt() {
        DensityUtils.init(ApplicationProvider.getApplicationContext());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        String url = "http://127.0.0.1:1/media/video1.mp4";

        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        manager.startWithBuilderAndAutoPlay(new DailyPlayerManager.Builder(activity)
                .setPlayUrl(url).setTitle("video").setPlayContainer(container), false);

        SimpleExoPlayer player = manager.getPlayer2();
        assertNotNull(player);
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertSame(player, PlayerCache.get().getPlayer(url));
        assertTrue(container.getChildCount() > 0);

        player.setPlayWhenReady(true);
        manager.pausePlayback();
        assertFalse(player.getPlayWhenReady());
        assertTrue(manager.isPaused());

        manager.resumePlayback();
        assertTrue(player.getPlayWhenReady());
        assertFalse(manager.isPaused());
    }
}
