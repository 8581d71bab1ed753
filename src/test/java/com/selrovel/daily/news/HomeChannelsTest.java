/*
 * Tests drive the home screen of MainActivity against a StubServer that is created before each
 * test and stopped after it. A test may first edit the server's seeded state, then builds the
 * activity through home(), which waits until the home fragment's pager adapter holds pages.
 * Assertions check the boolean that settleUntil returns after polling a condition on the view tree
 * or adapters, so answers from the stub server have time to arrive. Touch tests finish pending
 * pager scrolls by hand, then dispatch synthetic MotionEvents at computed window coordinates.
 */
package com.selrovel.daily.news;

import static host.AppStart.findView;
import static host.AppStart.settleUntil;
import static host.AppStart.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.ProposalWordBean;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.gson.JsonObject;
import com.obribex.view.banner.BannerView;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.InsertHeaderHomeBanner;
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader;
import com.selrovel.daily.local.widget.TabRecycleLayout;
import com.selrovel.daily.news.ui.adapter.RecommendWordAdapter;
import com.selrovel.daily.news.ui.fragment.NewsHomeSecFragment;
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

import java.util.List;

import host.AppStart;
import stub.server.StubServer;

/** Home channels from the program's start: the recommend channel's word picker, a channel with sub-tabs, a channel feed's banner (a tap on its page opens the article) and next page, the pull to the second floor. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeChannelsTest {

    /**
     * Assigned in setUp and stopped in tearDown; edits to its state() only shape the first load if
     * they are made before home() builds the activity.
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
     * Builds MainActivity through setup (create, start, resume), finds the fragment tagged "home"
     * and waits until its pager adapter exists with at least one page. The wait's result is
     * ignored here, so if the pages never come the fragment is still returned and the caller's own
     * asserts fail.
     */
    private HomeFragment home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        settleUntil(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0);
        return home;
    }

    @Test
    public void aChannelWithChildrenShowsItsSubTabsAndTheirFeeds() throws Exception {
        // Marks the seeded channel at index 10 as selected before the activity starts; the test
        // then expects that channel as the pager's last page.
        server.state().seed.getAsJsonArray("channels").get(10).getAsJsonObject().addProperty("selected", true);
        HomeFragment home = home();
        // The last page index is count - 1, e.g. 8 pages give page 7.
        int page = home.pagerAdapter.getCount() - 1;
        home.mViewPager.setCurrentItem(page);
        assertTrue(home.pagerAdapter.getItem(page) instanceof NewsHomeSecFragment);
        View sub = home.pagerAdapter.getItem(page).getView();
        // Both sub-tab titles and a feed item must show inside that one page's view, which proves
        // the sub-tabs loaded their own feeds.
        assertTrue(settleUntil(() -> showsText(sub, "杭州新闻") && showsText(sub, "宁波新闻") && showsText(sub, "（landscape video）")));
    }

    @Test
    public void aChannelsSubTabTitlesAreVisible() throws Exception {
        server.state().seed.getAsJsonArray("channels").get(10).getAsJsonObject().addProperty("selected", true);
        HomeFragment home = home();
        int page = home.pagerAdapter.getCount() - 1;
        home.mViewPager.setCurrentItem(page);
        View sub = home.pagerAdapter.getItem(page).getView();
        assertTrue(settleUntil(() -> showsText(sub, "宁波新闻")));
        // the sub-tab strip's layout sets no text colours: its titles keep the text appearance's colour
        for (String title : List.of("杭州新闻", "宁波新闻")) {
            // contentEquals compares the title with the tab's CharSequence text without converting
            // it to a String.
            TextView tab = findView(sub, TabRecycleLayout.TabTextView.class, v -> title.contentEquals(v.getText()));
            // An alpha of 0 is fully transparent; the title is the assert message, so a failure
            // names the tab.
            assertNotEquals(title, 0, Color.alpha(tab.getCurrentTextColor()));
        }
    }

    @Test
    public void aChannelFeedShowsItsBannerAndLoadsTheNextPage() throws Exception {
        // Adds 20 copies of article 1016 with ids 3000 to 3019, each sort_number lowered by 1000
        // more than the last (i = 0 takes off 1000, i = 19 takes off 20000); the last copy, titled
        // with extra 19, is what the test waits for after scrolling to the feed's end.
        for (int i = 0; i < 20; i++) {
            // deepCopy lets the copy's fields change without touching the stored article.
            JsonObject extra = server.state().article(1016).deepCopy();
            extra.addProperty("id", 3000 + i);
            extra.addProperty("doc_title", "更早的消息（extra " + i + "）");
            extra.addProperty("sort_number", extra.get("sort_number").getAsLong() - 1000 * (i + 1));
            server.state().articles.add(extra);
        }
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(1);
        // The lambda's found view is not kept, so the RecyclerView is looked up again on the next
        // line once the wait says it exists.
        assertTrue(settleUntil(() -> findView(home.pagerAdapter.getItem(1).getView(), RecyclerView.class, r -> r.getAdapter() instanceof NewsBaseAdapter) != null));
        RecyclerView feed = findView(home.pagerAdapter.getItem(1).getView(), RecyclerView.class, r -> r.getAdapter() instanceof NewsBaseAdapter);
        // More than 20 items must be present before the banner and tap checks run.
        assertTrue(settleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 20));
        assertTrue(feed.getChildViewHolder(feed.getChildAt(1)) instanceof InsertHeaderHomeBanner);
        // a finger on the banner's middle taps its page, which opens the page's article (the pagers' scrolls end on a
        // drawn frame, which the host does not draw: a finger on a settling pager would catch it, not tap)
        AppStart.settle(1);
        home.mViewPager.computeScroll();
        BannerView banner = (BannerView) feed.getChildAt(1);
        banner.getViewPager().computeScroll();
        // Location in window plus half the width and height gives the banner's centre in window
        // coordinates, the frame the root view's dispatch uses.
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same time and point form a tap with no movement, so the banner's
        // pager does not treat it as a drag.
        banner.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + banner.getWidth() / 2f, at[1] + banner.getHeight() / 2f, 0));
        banner.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + banner.getWidth() / 2f, at[1] + banner.getHeight() / 2f, 0));
        AppStart.settle(1);
        // getNextStartedActivity takes the next recorded intent off the shadow activity;
        // AppStart.resolveActivity gives the component compared with NewsDetailActivity.
        Intent opened = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), AppStart.resolveActivity(opened).getClassName());
        // After scrolling to the last position, the wait expects the adapter's data to gain the
        // article titled with extra 19.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        NewsBaseAdapter adapter = (NewsBaseAdapter) feed.getAdapter();
        assertTrue(settleUntil(() -> adapter.getData().stream().anyMatch(a -> a instanceof ArticleBean
                && ((ArticleBean) a).getDoc_title().endsWith("（extra 19）"))));
    }

    @Test
    public void pullingFarDownOpensTheSecondFloor() throws Exception {
        HomeFragment home = home();
        home.mViewPager.setCurrentItem(1);
        // The wait's result is ignored; the pull below needs the page, not the text.
        settleUntil(() -> showsText(home.pagerAdapter.getItem(1).getView(), "（channel 1）"));
        // the pager's scroll to the page ends on a drawn frame, which the host does not draw; a finger
        // on a still settling pager would drag the pager, not pull the page
        home.mViewPager.computeScroll();
        AppStart.settle(1);
        View container = home.getActivity().findViewById(com.torvavel.news.launcher.R.id.container);
        long t = SystemClock.uptimeMillis();
        // Finger down at (300, 400), then 60 moves 30 px apart every 10 ms reach y = 400 + 60 * 30
        // = 2200, and the finger lifts there at 700 ms: an 1800 px pull.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        for (int i = 1; i <= 60; i++) {
            container.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300, 400 + i * 30, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 300, 2200, 0));
        // FloorRefreshHeader is reached through getInstance(), and the wait ends once it reports
        // being on the floor.
        assertTrue(settleUntil(() -> FloorRefreshHeader.getInstance().isOnFloor()));
        // a province picked there (the city page's answer) gets its weather: 16, and the layout's own ° after it
        home.onActivityResult(1003, Activity.RESULT_OK, new Intent().putExtra("local_switch_city", "浙江"));
        // The whole container is searched for the tv_tem view whose text is exactly 16.
        assertTrue(settleUntil(() -> findView(container, TextView.class, v -> v.getId() == com.selrovel.daily.list.R.id.tv_tem
                && "16".contentEquals(v.getText())) != null));
    }

    @Test
    public void theRecommendChannelAsksAGuestForWordsFirst() throws Exception {
        HomeFragment home = home();
        // Page 0's view must already exist here; its recycler is found by id before its adapter is
        // set, and the wait then checks the adapter type.
        RecyclerView words = home.pagerAdapter.getItem(0).getView().findViewById(R.id.recycler);
        assertTrue(settleUntil(() -> words.getAdapter() instanceof RecommendWordAdapter));
        // Items that are not ProposalWordBean are skipped by the instanceof check before the name
        // is compared.
        assertTrue(((RecommendWordAdapter) words.getAdapter()).getData().stream()
                .anyMatch(w -> w instanceof ProposalWordBean && "城市".equals(((ProposalWordBean) w).getName())));
    }
}
