/*
 * Checks the path from the local recommendations' "all" screen to one recommendation's article
 * list. The test puts two RecommendBean values into a Bundle as the "data" parcelable list and
 * navigates through Nav to "/news/local/recommend/all". It then builds LocalRecommendAllActivity
 * from the intent the application recorded and clicks the second row. The intent that click starts
 * must carry the list path and that row's id, and the list activity built from it must show the
 * expected article. Each test takes its server from AppStart and stops it afterwards.
 */
package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.daily.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;

import host.AppStart;
import stub.server.StubServer;

/** The local page's "all" link (as NewsSelectedHolder opens it) and the list one recommendation opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocalRecommendAllActivityTest {

    /**
     * Set in setUp and stopped in tearDown; this class uses it for nothing else.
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

    /**
     * Sets only id, title and type, with type 1 for every entry, so the two rows differ only by id
     * and title.
     */
    private static RecommendBean recommend(String id, String title) {
        RecommendBean bean = new RecommendBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setType(1);
        return bean;
    }

    /**
     * Depth-first walk that returns true at the first TextView whose text ends with the given
     * text, so a longer title still matches by its suffix; views that are neither TextView nor
     * ViewGroup give false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tappingARecommendationOpensItsListOfArticles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<RecommendBean> recommends = new ArrayList<>();
        recommends.add(recommend("100", "城市观察"));
        recommends.add(recommend("101", "科技观察"));
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("data", recommends);
        // The extras travel with this navigation and come back in the intent read from the
        // application's shadow, so this call must come before getNextStartedActivity.
        Nav.fromContext(app).withBundle(extras).navigate("/news/local/recommend/all");

        LocalRecommendAllActivity all = Robolectric.buildActivity(LocalRecommendAllActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView recycler = all.findViewById(R.id.recycler);
        // Measuring and laying out the RecyclerView by hand at 1080 by 1920 gives it a size, so
        // holders exist for the position lookup below.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        AppStart.settle(1);
        // Position 1 is the second bean, id "101", which is the id the opened intent's query must
        // carry.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("/news/local/recommend/list", opened.getData().getPath());
        assertEquals("101", opened.getData().getQueryParameter("id"));
        LocalRecommendListActivity list = Robolectric.buildActivity(LocalRecommendListActivity.class, opened).setup().get();
        RecyclerView articles = list.findViewById(R.id.recycler);
        // Polls until the article list has an adapter, at most 5 rounds of 200 ms, about one
        // second; if it never gets one, the text check below fails rather than this loop.
        for (int i = 0; i < 5 && articles.getAdapter() == null; i++) {
            Thread.sleep(200);
            AppStart.settle(1);
        }
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 1920);
        // shows matches by suffix, so the expected text only has to end the article's title.
        assertTrue(shows(articles, "科技公布最新数据（channel 2）"));
    }
}
