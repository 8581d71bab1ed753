/*
 * Drives the video detail, video dispatch and native live screens under Robolectric, opening each
 * through AppStart helpers against a StubServer whose state a test edits before opening a screen.
 * Each test takes a fresh server from AppStart.server() in setUp; tearDown closes the opened
 * screens and then stops that server. Playback is checked through the DailyPlayerManager
 * singleton, whose builder holds the play URL and live flag the screen last handed to the shared
 * player. Links go through the app's Nav, so the path after HOST decides which screen opens.
 */
package com.selrovel.zjxw.detail.ui.video;

import static host.AppStart.open;
import static host.AppStart.setUpScreen;
import static host.AppStart.showsText;
import static host.AppStart.started;
import static host.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.EmptyStateFragment;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** The video detail screens, opened from the program's start by their links through the app's Nav. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoDetailScreensTest {

    /**
     * Scheme and host prefixed to every link here; the path and query that follow pick the screen
     * and the article id.
     */
    private static final String HOST = "news://app.news.local";

    /**
     * Replaced in every setUp; tests change its state() to shape what the screens load, and
     * tearDown stops it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        // Screens are closed first, so they are gone before the server they talk to is stopped.
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void videoDetailPlaysTheArticlesVideoUnderItsIntroAndCommentTabs() {
        // open() routes the link and hands back the started screen cast to the given class.
        VideoDetailActivity activity = open(HOST + "/mediadetail/detail/VideoDetailActivity?id=1025", VideoDetailActivity.class);
        // The poll succeeds once the article title appears anywhere under the decor view, which
        // means the article has loaded.
        assertTrue(waitFor(() -> showsText(activity.getWindow().getDecorView(), "城市迎来新变化（video 1）")));
        // The play URL ends with the article id, so article 1025 plays v1025.
        assertTrue(DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/v1025.mp4"));
        // Page 0 is the intro tab and page 1 the comment tab.
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        assertEquals("简介", tabs.getPageTitle(0));
        assertEquals("评论", tabs.getPageTitle(1));

        // Every stub account is made non-anonymous before the tap, so the favourite is recorded
        // for a signed-in account.
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        activity.findViewById(R.id.menu_favorite).performClick();
        assertTrue(waitFor(() -> activity.findViewById(R.id.menu_favorite).isSelected()));
        // Proof on the server side: some account's favourites hold 1025 as a Long.
        assertTrue(server.state().accounts.values().stream().anyMatch(a -> a.favourites.contains(1025L)));
    }

    @Test
    public void offlineVideoShowsTheEmptyStateInsteadOfThePlayer() {
        // For this article the screen puts EmptyStateFragment into v_container and hides both the
        // player container and the tab pager.
        VideoDetailActivity activity = open(HOST + "/mediadetail/detail/VideoDetailActivity?id=1990", VideoDetailActivity.class);
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.v_container) instanceof EmptyStateFragment));
        assertEquals(View.GONE, activity.findViewById(R.id.video_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void videoArticleLinkIsDispatchedToTheVideoDetail() {
        // A common article link for a video article first opens NewsDetailActivity, which finishes
        // itself and hands on.
        NewsDetailActivity article = open(HOST + "/common/detail.html?id=1026", NewsDetailActivity.class);
        assertTrue(waitFor(article::isFinishing));
        // started() returns the screen the given one launched; the chain runs article, then
        // dispatch, then detail, and the dispatch screen also finishes.
        VideoDispatchDetailActivity dispatch = started(article, VideoDispatchDetailActivity.class);
        assertTrue(dispatch.isFinishing());
        VideoDetailActivity detail = started(dispatch, VideoDetailActivity.class);
        // The article id survives both hops as the id query parameter.
        assertEquals("1026", detail.getIntent().getData().getQueryParameter("id"));
        assertTrue(waitFor(() -> DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/v1026.mp4")));
    }

    @Test
    public void nativeLiveLinkPlaysTheFirstStreamAndSwitchesStreams() {
        // Gives article 1050 native live data with two live streams; the screen is expected to
        // play the first one, the a stream.
        server.state().article(1050).add("native_live_info", new Gson().fromJson("{\"multi_stream\":1,\"has_realtime\":true,"
                + "\"cover\":\"{base}/media/live.png\",\"stream_infos\":["
                + "{\"name\":\"主机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050a.m3u8\"},"
                + "{\"name\":\"副机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050b.m3u8\"}]}", JsonObject.class));
        // A stub comment is copied and retargeted at article 1050, so the live room list has a
        // known message to show.
        JsonObject message = server.state().comments.get(0).deepCopy();
        message.addProperty("channel_article_id", 1050);
        message.addProperty("content", "主持人：直播开始");
        server.state().comments.add(message);
        // native=1 in the link selects the native live screen.
        LiveNativeActivity activity = open(HOST + "/live.html?id=1050&native=1", LiveNativeActivity.class);
        // The builder is null until the screen first starts playback, hence the null check inside
        // the poll.
        assertTrue(waitFor(() -> DailyPlayerManager.getInstance().getBuilder() != null
                && DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/live1050a.m3u8")));
        assertTrue(DailyPlayerManager.getInstance().getBuilder().isLive());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager opens on the live room tab.
        assertEquals("直播间", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // The fragment's list gets its adapter only after loading; the message check waits on that
        // first.
        assertTrue(waitFor(() -> activity.liveFragment.getRecyclerView().getAdapter() != null));
        assertTrue(waitFor(() -> showsText(activity.liveFragment.getRecyclerView(), "主持人：直播开始")));

        RecyclerView streams = activity.findViewById(R.id.live_stream_info);
        // Position 1 is the second stream; its holder exists only once the stream list has been
        // laid out.
        assertTrue(waitFor(() -> streams.findViewHolderForAdapterPosition(1) != null));
        assertTrue(showsText(streams, "副机位"));
        streams.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The switch to the b stream happens within the click, since this check does not wait.
        assertTrue(DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/live1050b.m3u8"));
    }

    @Test
    public void nativeLiveKeepsTheChosenStreamWhenItsPlayerStartsAgainOnReturn() {
        // Same two streams as the test above, without has_realtime.
        server.state().article(1050).add("native_live_info", new Gson().fromJson("{\"multi_stream\":1,"
                + "\"cover\":\"{base}/media/live.png\",\"stream_infos\":["
                + "{\"name\":\"主机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050a.m3u8\"},"
                + "{\"name\":\"副机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050b.m3u8\"}]}", JsonObject.class));
        // Nav.to returns true when it routes the link; the intent it started is built by hand so
        // the test holds the controller and can drive the screen's lifecycle.
        assertTrue(Nav.with(RuntimeEnvironment.getApplication()).to(HOST + "/live.html?id=1050&native=1"));
        ActivityController<LiveNativeActivity> screen = Robolectric.buildActivity(LiveNativeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LiveNativeActivity activity = setUpScreen(screen);
        RecyclerView streams = activity.findViewById(R.id.live_stream_info);
        assertTrue(waitFor(() -> streams.findViewHolderForAdapterPosition(1) != null));
        // Chooses the second stream before leaving.
        streams.findViewHolderForAdapterPosition(1).itemView.performClick();
        // another screen's video takes the shared player while this one is away
        screen.pause().stop();
        // Releasing the shared player while the screen is stopped stands for another screen taking
        // it.
        DailyPlayerManager.getInstance().release();
        // On return the screen starts its player again; it must pick the chosen b stream, not fall
        // back to the first.
        screen.restart().resume();
        assertTrue(DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/live1050b.m3u8"));
        assertTrue(waitFor(() -> streams.findViewHolderForAdapterPosition(0) != null));
        // Row 0's picture stays unselected, so the list also kept the chosen stream after return.
        assertTrue(!streams.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_stream_info_pic).isSelected());
    }
}
