/*
 * One long test walks MainActivity's home tab against a stub server: it reads the shown texts,
 * checks the pager's fragment types by position, opens an article, waits for the local page's
 * text, runs the channel manager and hands its result back, then switches to the special tab. Two
 * helpers walk the view tree depth first: feed returns the first shown RecyclerView backed by a
 * NewsBaseAdapter, and texts collects the text of every shown TextView in tree order. settle
 * alternates short real sleeps with host settling.
 */
package com.selrovel.daily.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.local.LocalFragment;
import com.selrovel.daily.news.ui.activity.ManageChannelActivity;
import com.selrovel.daily.news.ui.adapter.NewsPagerAdapter;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;
import com.selrovel.daily.sail_list.SailListFragment;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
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
import java.util.List;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The home tab from the program's start: channel bar, pages by nav type, feed, an article cell opening its detail link, the local page without a located city, manage channels; then the special tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeFragmentTest {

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
     * One MainActivity per test JVM: TabFragmentManager keeps the previous activity's tab, so
     * the home jobs share this walk.
     */
    @Test
    public void homeShowsTheServersChannelsAndFeedSavesManagedChannelsThenTheSpecialTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five rounds: one second of real sleep in all, with the host settled after each.
        settle(5);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        List<String> texts = texts(main.getWindow().getDecorView(), new ArrayList<>());
        // containsAll ignores order and repeats; each channel title only has to appear somewhere
        // among the shown texts.
        assertTrue(texts.containsAll(List.of("推荐", "要闻", "本地", "视频", "科技", "体育", "起航号")));
        assertTrue(texts.contains("城市迎来新变化（channel 1）"));

        NewsPagerAdapter pages = (NewsPagerAdapter) home.mViewPager.getAdapter();
        // Fragment types are checked at fixed positions 0, 1, 2 and 6, so they follow the order of
        // the server's channels.
        assertTrue(pages.getItem(0) instanceof RecommendFragment);
        assertTrue(pages.getItem(1) instanceof NewsFragment);
        assertTrue(pages.getItem(2) instanceof LocalFragment);
        assertTrue(pages.getItem(6) instanceof SailListFragment);

        RecyclerView feed = feed(home.getView());
        NewsBaseAdapter adapter = (NewsBaseAdapter) feed.getAdapter();
        // Skips the entries at the head of the data that are not ArticleBean.
        int first = 0;
        while (!(adapter.getData(first) instanceof ArticleBean)) {
            first++;
        }
        // Adapter positions count the headers first, so a data index of 2 with one header clicks
        // adapter position 3; the holder must already be laid out for
        // findViewHolderForAdapterPosition to return it.
        feed.findViewHolderForAdapterPosition(first + adapter.getHeaderCount()).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NewsDetailActivity.class.getName(), main.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
        // The started intent's data must equal the article's URL as a string.
        assertEquals(((ArticleBean) adapter.getData(first)).getUrl(), detail.getData().toString());

        home.mViewPager.setCurrentItem(2);
        // the location SDK answers on its own thread, later on a loaded machine
        assertTrue(AppStart.settleUntil(() -> texts(pages.getItem(2).getView(), new ArrayList<>()).contains("定位失败")));

        main.findViewById(com.selrovel.daily.news.R.id.tab_more).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        // The manage screen is built from a copy of the intent the tab_more click started for a
        // result.
        ManageChannelActivity manage = Robolectric.buildActivity(ManageChannelActivity.class, new Intent(open)).setup().get();
        settle(1);
        RecyclerView recycler = manage.findViewById(com.selrovel.daily.news.R.id.recycler);
        // Clicks every laid-out row whose shown texts include the subscribe label.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View item = recycler.getChildAt(i);
            if (texts(item, new ArrayList<>()).contains("订阅")) {
                item.performClick();
            }
        }
        manage.onBackPressed();
        // The manage screen's result intent is handed to main as the answer to the intent it
        // started.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        settle(2);

        assertEquals(8, pages.getCount());
        boolean saved = false;
        for (State.Account account : server.state().accounts.values()) {
            // |= keeps the flag true once any account's nav list holds channel id 8; accounts with
            // a null nav are skipped.
            saved |= account.nav != null && account.nav.contains(8L);
        }
        assertTrue(saved);

        main.findViewById(com.torvavel.news.launcher.R.id.launcher_special).performClick();
        settle(3);
        assertTrue(texts(main.getWindow().getDecorView(), new ArrayList<>()).stream()
                .anyMatch(text -> text.endsWith("城市迎来新变化（subject 1）")));
    }

    /** The main looper's seconds, each after a short real wait so that answers on the wire arrive. */
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(200);
            AppStart.settle(1);
        }
    }

    /**
     * Hidden views fail isShown, so feeds on pages that are not shown are passed over; null when
     * nothing matches.
     */
    private static RecyclerView feed(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewsBaseAdapter && v.isShown()) {
            return (RecyclerView) v;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = feed(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A view that is not shown is pruned with its whole subtree; matches are appended to out, and
     * the same list is returned so calls can be chained.
     */
    private static List<String> texts(View v, List<String> out) {
        if (!v.isShown()) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
