/*
 * Drives the app's vertical short-video pages end to end under Robolectric, against a stub server
 * that each test starts and stops. The first test marks every seeded video as vertical and signs
 * in from the launcher. It taps a video cell on the video tab and works out from the seed which
 * video must come next. It then walks the opened page through playback, swiping, liking, the
 * comment and share dialogs, subscribing and the landscape page. The second test opens the
 * hot-video list page with two videos and checks that the page it loads next starts after the last
 * of them.
 */
package com.obribex.dailyplayer.short_video.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenrinix.comment.ui.ShortVideoCommentDialogFragment;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.danmu.DailyDanmuViewTest;
import com.obribex.dailyplayer.manager.DailyPlayerManagerTest;
import com.obribex.dailyplayer.short_video.land.LandFullScreenActivity;
import com.obribex.dailyplayer.short_video.land.LandFullScreenPlayerView;
import com.obribex.dailyplayer.ui.holder.VerticalVideoHolder;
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import host.AppStart;
import stub.server.StubServer;

/** The vertical short-video feed, opened from the program's start by a vertical video cell of the video tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VerticalFullScreenActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown; tests both change its seeded state before
     * the app starts and read what the app's requests wrote into it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFeedPlaysSwipesLikesCommentsSubscribesSharesAndTurnsLandscape() throws Exception {
        // a vertical video's link carries isVertical=1: its cell opens the vertical feed
        for (JsonObject video : server.state().list("video")) {
            // Has to happen before MainActivity is built, so that every list the server serves
            // already carries the flag.
            video.addProperty("url", video.get("url").getAsString() + "&isVertical=1");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        DailyDanmuViewTest.signIn(server);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_video).performClick();
        // the home tab, whose 要闻 feed has a video cell too, is hidden once the tab switch has run
        AppStart.settle(1);
        SuperVideoHolder tapped = DailyPlayerManagerTest.await(() -> DailyPlayerManagerTest.videoCell(main.getWindow().getDecorView()));
        ArticleBean first = tapped.getData();
        List<JsonObject> seed = server.state().list("video");
        // Descending sort_number is taken as the order the feed serves, so the entry after the
        // tapped one in this order is the video the feed must show next.
        seed.sort(Comparator.comparingLong((JsonObject a) -> a.get("sort_number").getAsLong()).reversed());
        int at = 0;
        // Has no bound: if the tapped id is not in the seed, the loop runs past the end and get
        // throws; if the tapped video is the last, the lookup at at + 1 throws instead.
        while (!seed.get(at).get("id").getAsString().equals(first.getId())) {
            at++;
        }
        ArticleBean second = new Gson().fromJson(seed.get(at + 1).toString()
                .replace("{base}", "http://127.0.0.1:" + server.port()), ArticleBean.class);

        // the page asks for the videos after the tapped one and puts it first
        tapped.getVideoContainer().performClick();
        // Robolectric records the started intent instead of starting it, so the test builds the
        // page from that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("/short/video/vertical/VerticalFullScreenActivity", intent.getData().getPath());
        VerticalFullScreenActivity page = Robolectric.buildActivity(VerticalFullScreenActivity.class, intent).setup().get();
        AppStart.settle(2);

        RecyclerView recycler = page.findViewById(R.id.recycler);
        assertEquals(first.getVideo_url(), playingUrl(recycler));
        // After the scroll the cell on screen is the second video's, which is why child 0 is read
        // again below.
        recycler.smoothScrollToPosition(1);
        AppStart.settle(2);
        assertEquals(second.getVideo_url(), playingUrl(recycler));
        View cell = recycler.getChildAt(0);
        long id = Long.parseLong(second.getId());

        cell.findViewById(R.id.zan_view).performClick();
        // The like reaches the server over real network threads, so the test polls until some
        // account lists the video's id.
        await(() -> server.state().accounts.values().stream().anyMatch(acc -> acc.likes.contains(id)));
        long comments = server.state().comments.stream()
                .filter(c -> c.get("channel_article_id").getAsLong() == id).count();
        // The label shows the server's comment count for this video, or the fixed label text when
        // there are none.
        assertEquals(comments == 0 ? "评论" : String.valueOf(comments),
                ((android.widget.TextView) cell.findViewById(R.id.tv_comment)).getText().toString());

        cell.findViewById(R.id.ll_comment).performClick();
        cell.findViewById(R.id.ll_share).performClick();
        AppStart.settle(1);
        List<String> shown = new ArrayList<>();
        // Both dialogs were opened above, so one scan of the fragment manager must find both.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            shown.add(f.getClass().getSimpleName());
        }
        assertTrue(shown.toString(), shown.contains(ShortVideoCommentDialogFragment.class.getSimpleName()));
        // Compared by simple name only, since that class is not referenced by type here.
        assertTrue(shown.toString(), shown.contains("BottomDialogFragment"));

        cell.findViewById(R.id.iv_subscribe).performClick();
        // Passes once any account has at least one subscribed column.
        await(() -> server.state().accounts.values().stream().anyMatch(acc -> !acc.columns.isEmpty()));

        cell.findViewById(R.id.iv_spread).performClick();
        Intent land = shadowOf(page).getNextStartedActivity();
        // The intent may name its component or only a target to resolve; either way it must lead
        // to the landscape activity.
        assertEquals(LandFullScreenActivity.class.getName(), land.getComponent() != null
                ? land.getComponent().getClassName()
                : page.getPackageManager().resolveActivity(land, 0).activityInfo.name);
        // the landscape page plays the shared player in its rl_container
        LandFullScreenActivity landPage = Robolectric.buildActivity(LandFullScreenActivity.class, land).setup().get();
        ViewGroup box = landPage.findViewById(R.id.rl_container);
        List<String> held = new ArrayList<>();
        // Collects the class names of the container's direct children so that a failed assert
        // prints what was there.
        for (int i = 0; i < box.getChildCount(); i++) {
            held.add(box.getChildAt(i).getClass().getSimpleName());
        }
        assertTrue(held.toString(), held.contains(LandFullScreenPlayerView.class.getSimpleName()));
    }

    @Test
    public void theHotVideoListPagesOnAfterTheLastVideoItWasGiven() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        List<JsonObject> seed = server.state().list("video");
        seed.sort(Comparator.comparingLong((JsonObject a) -> a.get("sort_number").getAsLong()).reversed());
        List<ArticleBean> given = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The same placeholder replacement as in the first test, applied to the first two
            // videos in feed order.
            given.add(new Gson().fromJson(seed.get(i).toString().replace("{base}", "http://127.0.0.1:" + server.port()), ArticleBean.class));
            // The given videos are marked visible before they are handed to the page.
            given.get(i).setVisible(true);
        }
        // a hot-video row's cell opens the page with the row's videos; the next page follows the last of them
        RecommendVideoListFullScreenActivity.launch(main, given, given.get(0));
        RecommendVideoListFullScreenActivity page = Robolectric.buildActivity(RecommendVideoListFullScreenActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // More than two articles means a further page was appended after the two given.
        assertTrue(AppStart.settleUntil(() -> page.articles.size() > 2));
        // Index 2 in feed order is the video right after the last given one, so the appended page
        // must start there.
        assertEquals(seed.get(2).get("id").getAsString(), page.articles.get(2).getId());
    }

    /** Lets the app's requests come back (real time) until the server shows the change. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 50 rounds of a real 100 ms sleep, about 5 s, because the requests run off the main
        // thread; each round then idles the main looper so their callbacks are delivered.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Checks the condition one last time, so a timeout fails the test here rather than later.
        assertTrue(done.getAsBoolean());
    }

    private static String playingUrl(RecyclerView recycler) {
        // Child 0 is taken as the visible cell; the cast fails if that cell is not a
        // VerticalVideoHolder.
        VerticalVideoHolder holder = (VerticalVideoHolder) recycler.getChildViewHolder(recycler.getChildAt(0));
        // Reads the URI of the media item the cell's player holds, so the asserts compare the
        // actual playback source.
        return holder.getPlayerManager().getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }
}
