package com.selrovel.zjxw.detail.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.zjxw.detail.R;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.StubServer;

/** The video detail screens, opened from the program's start by their links through the app's Nav. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoDetailScreensTest {

    private static final String HOST = "news://app.news.local";

    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void videoDetailPlaysTheArticlesVideoUnderItsIntroAndCommentTabs() {
        VideoDetailActivity activity = open(HOST + "/mediadetail/detail/VideoDetailActivity?id=1025", VideoDetailActivity.class);
        assertTrue(await(() -> hasText(activity.getWindow().getDecorView(), "城市迎来新变化（video 1）")));
        assertTrue(DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/v1025.mp4"));
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        assertEquals("简介", tabs.getPageTitle(0));
        assertEquals("评论", tabs.getPageTitle(1));

        server.state().accounts.values().forEach(a -> a.anonymous = false);
        activity.findViewById(R.id.menu_favorite).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.menu_favorite).isSelected()));
        assertTrue(server.state().accounts.values().stream().anyMatch(a -> a.favourites.contains(1025L)));
    }

    @Test
    public void videoArticleLinkIsDispatchedToTheVideoDetail() {
        NewsDetailActivity article = open(HOST + "/common/detail.html?id=1026", NewsDetailActivity.class);
        assertTrue(await(article::isFinishing));
        VideoDispatchDetailActivity dispatch = started(article, VideoDispatchDetailActivity.class);
        assertTrue(dispatch.isFinishing());
        VideoDetailActivity detail = started(dispatch, VideoDetailActivity.class);
        assertEquals("1026", detail.getIntent().getData().getQueryParameter("id"));
        assertTrue(await(() -> DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/v1026.mp4")));
    }

    @Test
    public void nativeLiveLinkPlaysTheFirstStreamAndSwitchesStreams() {
        server.state().article(1050).add("native_live_info", new Gson().fromJson("{\"multi_stream\":1,\"has_realtime\":true,"
                + "\"cover\":\"{base}/media/live.png\",\"stream_infos\":["
                + "{\"name\":\"主机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050a.m3u8\"},"
                + "{\"name\":\"副机位\",\"stream_status\":1,\"stream_url\":\"{base}/media/live1050b.m3u8\"}]}", JsonObject.class));
        JsonObject message = server.state().comments.get(0).deepCopy();
        message.addProperty("channel_article_id", 1050);
        message.addProperty("content", "主持人：直播开始");
        server.state().comments.add(message);
        LiveNativeActivity activity = open(HOST + "/live.html?id=1050&native=1", LiveNativeActivity.class);
        assertTrue(await(() -> DailyPlayerManager.getInstance().getBuilder() != null
                && DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/live1050a.m3u8")));
        assertTrue(DailyPlayerManager.getInstance().getBuilder().isLive());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("直播间", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTrue(await(() -> activity.liveFragment.getRecyclerView().getAdapter() != null));
        assertTrue(await(() -> hasText(activity.liveFragment.getRecyclerView(), "主持人：直播开始")));

        RecyclerView streams = activity.findViewById(R.id.live_stream_info);
        assertTrue(await(() -> streams.findViewHolderForAdapterPosition(1) != null));
        assertTrue(hasText(streams, "副机位"));
        streams.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(DailyPlayerManager.getInstance().getBuilder().getPlayUrl().endsWith("/media/live1050b.m3u8"));
    }

    private <T extends Activity> T open(String link, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.with(app).to(link));
        return started(app, type);
    }

    private <T extends Activity> T started(android.content.Context from, Class<T> type) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertEquals(type.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Lets the main looper and the stub server's answers run until the check holds (at most 10 s). */
    private static boolean await(BooleanSupplier check) {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return check.getAsBoolean();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
