package com.selrovel.daily.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.news.HomeFragment;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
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

import host.AppStart;
import stub.server.StubServer;

/** A cell of the home feed, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedCellTest {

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
    public void tappingAnArticleCellOpensItsDetailLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            AppStart.settle(1);
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        RecyclerView feed = feed(home.getView());
        NewsBaseAdapter adapter = (NewsBaseAdapter) feed.getAdapter();
        int first = 0;
        while (!(adapter.getData(first) instanceof ArticleBean)) {
            first++;
        }
        ArticleBean article = (ArticleBean) adapter.getData(first);
        feed.findViewHolderForAdapterPosition(first + adapter.getHeaderCount()).itemView.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), main.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals(article.getUrl(), started.getData().toString());
    }

    private static RecyclerView feed(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewsBaseAdapter && v.isShown()) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = feed(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
