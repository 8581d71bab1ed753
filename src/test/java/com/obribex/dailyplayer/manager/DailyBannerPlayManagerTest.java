/*
 * Checks that a video in the home banner starts by itself on Wi-Fi before the banner turns its
 * first page. The test rewrites the stub so that the focus list holds its first article plus the
 * first video, moved to the head of the articles, then fakes Wi-Fi and starts the app. It polls in
 * steps of 100 ms, advancing real time and looper time together, until a shown BannerVideoView and
 * the banner manager's player both exist. It then checks that the player's url, banner flag and
 * play container all belong to that banner. tearDown stops the server and destroys the banner
 * manager singleton.
 */
package com.obribex.dailyplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obribex.view.banner.BannerView;
import com.selrovel.daily.list.widget.BannerVideoView;
import com.selrovel.daily.news.HomeFragment;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import host.AppStart;
import stub.server.StubServer;

/** The home feed's banner (要闻): on Wi-Fi a video item plays by itself in the banner, as soon as the channel shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyBannerPlayManagerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
        DailyBannerPlayManager.Companion.getInstance().onDestroy();
    }

    @Test
    public void aVideoInTheHomeBannerPlaysByItselfOnWifi() throws Exception {
        // the banner holds a video and an article, so its pager loops; the video is its first item
        for (JsonObject article : server.state().list("focus").subList(1, server.state().list("focus").size())) {
            article.getAsJsonArray("lists").remove(new JsonPrimitive("focus"));
        }
        JsonObject video = server.state().list("video").get(0);
        video.getAsJsonArray("lists").add("focus");
        // Removing and then adding at index 0 moves the video to the head of the stub's article
        // list, so it appears there only once.
        server.state().articles.remove(video);
        server.state().articles.add(0, video);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fakes a connected Wi-Fi network, the condition under which the banner plays by itself.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.mViewPager.setCurrentItem(1);
        // Waits for a shown BannerView with an adapter; the polling for playback below begins only
        // after that.
        assertNotNull(DailyPlayerManagerTest.await(() -> AppStart.findView(home.mViewPager, BannerView.class, b -> b.isShown() && b.getAdapter() != null)));
        // it plays as the banner shows, before the banner's first turn to its next page; looked at every 100 ms, as the
        // served video lasts 1 s and the manager lets its player go when the video ends
        BannerVideoView banner = null;
        // The bound stops ten rounds, one second, short of one LOOP_MILLIS period, so the check
        // ends before the banner's first turn; the loop ends early once both the banner and the
        // player exist.
        for (int i = 0; i < BannerView.LOOP_MILLIS / 100 - 10 && (banner == null || DailyBannerPlayManager.Companion.getInstance().getPlayer() == null); i++) {
            Thread.sleep(100);
            // idleFor moves the main looper's clock forward by the same 100 ms that the thread
            // just slept.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            banner = shownBanner(home.mViewPager);
        }
        assertNotNull(banner);
        assertNotNull(DailyBannerPlayManager.Companion.getInstance().getPlayer());

        DailyBannerPlayManager manager = DailyBannerPlayManager.Companion.getInstance();
        SimpleExoPlayer player = manager.getPlayer();
        // The stub serves {base} replaced by its local address and port, so the expected url is
        // rebuilt the same way.
        String url = video.get("video_url").getAsString().replace("{base}", "http://127.0.0.1:" + server.port());
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(manager.getMBuilder().isBannerPlayer());
        View container = manager.getMBuilder().getPlayContainer();
        // Walks up from the play container until it reaches the banner or null; assertSame then
        // shows whether the player is inside this banner.
        while (container != null && container != banner) {
            container = (View) container.getParent();
        }
        assertSame(banner, container);
        assertTrue(manager.isPlaying());
    }

    private static BannerVideoView shownBanner(View view) {
        if (view instanceof BannerVideoView && view.isShown()) {
            return (BannerVideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BannerVideoView found = shownBanner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
