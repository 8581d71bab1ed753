/*
 * Runs the app against a stub server whose seeded answer is edited so the first start page is a
 * video, then launches the splash twice. The first launch is polled until the ad settings cache
 * fills and the video file is cached. The second is polled until an AdTypeFragment with a view
 * exists, whose private player and video container are then inspected. Clicking the splash
 * progress circle must start the main screen and finish the splash.
 */
package com.obribex.dailyplayer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.manager.DailyPlayerManagerTest;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.SplashActivity;
import com.torvavel.news.launcher.ad.AdTypeFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;

import host.AppStart;
import stub.server.StubServer;

/** The splash's start-page video ad: fetched into the cache on one start, played on the next, skipped to main. */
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
        // Clears any RxJava hooks set during the test so they cannot reach later tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void aStartPageVideoIsCachedThenPlaysOnTheNextSplashAndSkipOpensMain() throws Exception {
        // Dropping adv_places leaves the start pages as the only ad source in the answer.
        server.state().seed.remove("adv_places");
        JsonObject ad = server.state().seed.getAsJsonArray("start_pages").get(0).getAsJsonObject();
        ad.addProperty("view_type", 1);
        ad.addProperty("pic_url", "{base}/media/ad.mp4");
        // This expected URL assumes the stub server replaces {base} with its own address.
        String url = "http://127.0.0.1:" + server.port() + "/media/ad.mp4";
        AppStart.laterStart();
        AppStart.holdComputationClock();

        // first start: the answer lists the video, which is fetched into the cache; no ad shows yet
        AppStart.launch(SplashActivity.class);
        // Up to 200 rounds of 20 ms, about four seconds, each idling the main looper so posted
        // work runs.
        for (int i = 0; i < 200 && SettingManager.getInstance().getAdCache().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(DailyPlayerManagerTest.await(() -> VideoCacheManager.getInstance().isCached(url) ? url : null));
        // Forgetting what the first launch started leaves the skip click's intent as the next one
        // read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SplashActivity splash = AppStart.launch(SplashActivity.class);
        // The ad fragment sits in a child fragment manager of the splash's fragments, and it
        // counts only once its view exists.
        AdTypeFragment page = DailyPlayerManagerTest.await(() -> {
            for (Fragment ads : splash.getSupportFragmentManager().getFragments()) {
                for (Fragment f : ads.getChildFragmentManager().getFragments()) {
                    if (f instanceof AdTypeFragment && f.getView() != null) {
                        return (AdTypeFragment) f;
                    }
                }
            }
            return null;
        });
        // playerManager is private, so it is read through reflection.
        Field manager = AdTypeFragment.class.getDeclaredField("playerManager");
        manager.setAccessible(true);
        SimpleExoPlayer player = ((AdPlayerManager) manager.get(page)).getPlayer();
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        ViewGroup container = page.getView().findViewById(R.id.video_container);
        // The player view must be the first child and the controller the second, drawn over it.
        assertTrue(container.getChildAt(0) instanceof AdPlayerView);
        assertTrue(container.getChildAt(1) instanceof AdControllerView);

        splash.findViewById(R.id.splash_circle_progress).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving the intent checks the screen it reaches rather than how it names its target.
        assertEquals(MainActivity.class.getName(),
                splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }
}
