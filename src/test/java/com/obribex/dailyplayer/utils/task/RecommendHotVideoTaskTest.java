/*
 * Runs RecommendHotVideoTask directly against the stub server for a signed-in user, asking for the
 * page that starts after a given sort_number. With the seed sorted by sort_number in descending
 * order, a start at index 10 must give a page that begins at index 11, holds all the remaining
 * videos, reports no more and belongs to channel "4".
 */
package com.obribex.dailyplayer.utils.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.google.gson.JsonObject;
import com.obribex.dailyplayer.bean.RecommendHotVideoParam;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.danmu.DailyDanmuViewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Comparator;
import java.util.List;

import host.AppStart;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RecommendHotVideoTaskTest {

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
    public void theNextPageStartsAfterTheLastSortNumber() throws Exception {
        // Forces the lazily loaded application to start before signing in.
        RuntimeEnvironment.getApplication();
        DailyDanmuViewTest.signIn(server);
        RecommendHotVideoParam param = new RecommendHotVideoParam();
        param.setId("");
        List<JsonObject> videos = server.state().list("video");
        videos.sort(Comparator.comparingLong((JsonObject a) -> a.get("sort_number").getAsLong()).reversed());
        // For example, with 20 seeded videos the start is the 11th video's sort_number and the
        // page must hold the 9 videos at indexes 11 to 19.
        long start = videos.get(10).get("sort_number").getAsLong();
        param.setStart(start);
        VerticalVideoBean[] page = new VerticalVideoBean[1];
        // The callback stores its result in a one-element array, because an anonymous class may
        // only capture effectively final locals.
        new RecommendHotVideoTask(new SimpleApiCallback<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
                page[0] = data;
            }
        }).setTag(this).setShortestTime(0).exe(param);
        // Polls for up to about 5 s in real time, idling the main looper so that the callback can
        // run; if no page arrives, page[0] stays null and the first assert fails with a
        // NullPointerException.
        for (int i = 0; i < 50 && page[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(videos.get(11).get("id").getAsString(), page[0].getHot_video_article_list().get(0).getId());
        // The page holds every video after index 10, which is also why it reports no more pages.
        assertEquals(videos.size() - 11, page[0].getHot_video_article_list().size());
        assertFalse(page[0].isHas_more());
        assertEquals("4", page[0].getChannel().getId());
    }
}
