/*
 * Follows a video cell through the article page and the video dispatcher to the video detail page,
 * then runs the shared control sequence there. It rewrites each video link to an article link,
 * fakes Wi-Fi, starts the app and taps a video cell on the video tab. Robolectric records each
 * started page, and the test builds the next page from that record: first the article, after it
 * finishes itself the dispatcher, and then the detail. Once the manager's builder belongs to the
 * detail page and the player is set to play, the test runs the pause, seek, mute and full-screen
 * steps and checks that the player returns to the detail's container.
 */
package com.obribex.dailyplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.activity.DailyFullScreenActivity;
import com.selrovel.daily.list.holder.SuperVideoHolder;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
import com.selrovel.zjxw.detail.ui.video.VideoDetailActivity;
import com.selrovel.zjxw.detail.ui.video.VideoDispatchDetailActivity;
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

import host.AppStart;
import stub.server.StubServer;

/** Video on the detail page that a video cell of the video tab opens, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoDetailPlayTest {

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
    public void aVideoCellOpensItsDetailWhichPlaysPausesSeeksMutesGoesFullScreenAndBack() throws Exception {
        // a video's link without isVertical is its article: the cell opens the detail instead of playing in the list
        for (JsonObject video : server.state().list("video")) {
            // The whole link is replaced, so no isVertical parameter remains.
            video.addProperty("url", "news://app.news.local/common/detail.html?id=" + video.get("id").getAsString());
        }
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_video).performClick();
        // the home tab, whose 要闻 feed has a video cell too, is hidden once the tab switch has run
        AppStart.settle(1);
        SuperVideoHolder cell = DailyPlayerManagerTest.await(() -> DailyPlayerManagerTest.videoCell(main.getWindow().getDecorView()));
        cell.getVideoContainer().performClick();
        // the article page hands a video on to the video detail (through its dispatcher)
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Wrapped so that await sees a non-null value only once the article page is finishing,
        // that is after it has started the dispatcher.
        assertTrue(DailyPlayerManagerTest.await(() -> article.isFinishing() ? article : null) != null);
        VideoDispatchDetailActivity dispatch = Robolectric.buildActivity(VideoDispatchDetailActivity.class,
                shadowOf(article).getNextStartedActivity()).setup().get();
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(dispatch).getNextStartedActivity()).setup().get();
        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        // Yields the player only when the builder exists, its context is this detail page, and the
        // player exists with playWhenReady set; otherwise null keeps await polling.
        SimpleExoPlayer player = DailyPlayerManagerTest.await(() -> manager.getBuilder() != null && manager.getBuilder().getContext() == detail
                && manager.getPlayer2() != null && manager.getPlayer2().getPlayWhenReady() ? manager.getPlayer2() : null);
        assertEquals(cell.getData().getVideo_url(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The container is taken from the manager, which now places the player on the detail page
        // rather than in the list cell.
        ViewGroup container = manager.getBuilder().getPlayContainer();

        DailyFullScreenActivity full = DailyPlayerManagerTest.pausePlaySeekMuteAndFullScreen(detail, container, player);
        full.finish();
        AppStart.settle(1);
        // After full screen the builder returns to the detail page and its same container.
        assertSame(detail, manager.getBuilder().getContext());
        assertSame(container, manager.getBuilder().getPlayContainer());
    }
}
