/*
 * Runs the discovery tab from the app's start against the stub server and checks what each of its
 * inner pages shows: the feed, the points mall WebView, the joined-events history screen and the
 * area services, including a city switch. Each test gets a fresh StubServer in setUp and stops it
 * in tearDown; tests change its state() (seed data, accounts) before the app asks for it and then
 * poll with settleUntil until the view shows the expected text. The last three tests work without
 * the app: they measure ScaleImageView directly and bind FindHeaderBannerHolder twice.
 */
package com.selrovel.daily.find;

import static host.AppStart.findView;
import static host.AppStart.settleUntil;
import static host.AppStart.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.find.holder.FindHeaderBannerHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.ScaleImageView;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.AppStart;
import stub.server.StubServer;

/** The discovery tab: channels (/api/app_nav/list_channel type 2), feed, points mall, joined events, services. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FindContainerFragmentTest {

    /**
     * The stub server for the current test; its state() holds the seed answers and accounts that
     * the tests change.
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
     * Switches MainActivity to the discovery tab through the launcher's tab id and waits until the
     * tab's view shows "（discovery 1）", which the tests take as the feed having loaded.
     */
    private Fragment openDiscovery(MainActivity activity) {
        Fragment find = AppStart.showTab(activity, com.torvavel.news.launcher.R.id.launcher_discovery, "discovery", 1);
        // The result of settleUntil is not checked here; callers assert on the view afterwards.
        settleUntil(() -> showsText(find.getView(), "（discovery 1）"));
        return find;
    }

    @Test
    public void discoveryTabShowsItsChannelsAndFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the startup requests finish before the tab is opened.
        AppStart.settle(3);
        Fragment find = openDiscovery(activity);
        assertTrue(find instanceof FindContainerFragment && find.isVisible());
        assertTrue(showsText(find.getView(), "积分商城") && showsText(find.getView(), "服务"));
        assertTrue(showsText(find.getView(), "（discovery 1）"));
    }

    @Test
    public void joinedEventsOpenFromTheFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Accounts appear in the server state only after the app's startup has talked to the stub,
        // so this waits for at least one before changing them.
        settleUntil(() -> !server.state().accounts.isEmpty());
        // Every account gets 1097 in its reads; the test relies on this for the ll_history entry
        // to show.
        server.state().accounts.values().forEach(a -> a.reads.add(1097L));
        Fragment find = openDiscovery(activity);
        assertTrue(settleUntil(() -> find.getView().findViewById(R.id.ll_history) != null
                && find.getView().findViewById(R.id.ll_history).isShown()));
        find.getView().findViewById(R.id.ll_history).performClick();
        // Robolectric records the started intent instead of opening the screen, so the history
        // activity is built by hand from that intent below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/news/FindHistoryActivity", next.getData().getPath());
        FindHistoryActivity history = Robolectric.buildActivity(FindHistoryActivity.class, next).setup().get();
        assertTrue(settleUntil(() -> showsText(history.getWindow().getDecorView(), "（activity 1）")));
    }

    @Test
    public void joinedEventsThatFailToLoadShowTheEmptyPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settleUntil(() -> !server.state().accounts.isEmpty());
        server.state().accounts.values().forEach(a -> a.reads.add(1097L));
        Fragment find = openDiscovery(activity);
        assertTrue(settleUntil(() -> find.getView().findViewById(R.id.ll_history) != null
                && find.getView().findViewById(R.id.ll_history).isShown()));
        find.getView().findViewById(R.id.ll_history).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the network is gone when the list is asked for
        server.stop();
        // The activity is built after the server has stopped, so its list request fails and the
        // empty page with "暂无内容" is expected.
        FindHistoryActivity history = Robolectric.buildActivity(FindHistoryActivity.class, next).setup().get();
        assertTrue(settleUntil(() -> showsText(history.getWindow().getDecorView(), "暂无内容")));
    }

    @Test
    public void pointsMallLoadsTheMallOfTheSignedInAccount() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settleUntil(() -> !server.state().accounts.isEmpty());
        // Marking every account as not anonymous makes the mall load for a signed-in account.
        server.state().accounts.values().forEach(a -> a.anonymous = false);
        Fragment find = openDiscovery(activity);
        ((ViewPager) find.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the inner pager is the mall; get(1) expects the child fragments to be held in
        // page order.
        Fragment mall = find.getChildFragmentManager().getFragments().get(1);
        assertTrue(mall instanceof FragmentShopBrowser);
        WebView web = findView(mall.getView(), WebView.class);
        // The WebView loads its URL later, so this waits until a URL is recorded; the URL is also
        // the assert message, so a failure shows what was loaded.
        settleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/news/mall.html"));
    }

    @Test
    public void servicePageShowsTheServicesOfTheArea() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        Fragment find = openDiscovery(activity);
        ((ViewPager) find.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(settleUntil(() -> showsText(find.getView(), "公积金查询") && showsText(find.getView(), "交通出行")));
    }

    @Test
    public void switchingToACityWithFewerServiceCategoriesShowsItsServices() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        Fragment find = openDiscovery(activity);
        ((ViewPager) find.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(settleUntil(() -> showsText(find.getView(), "医疗健康")));
        GridView categories = find.getView().findViewById(cn.torvavel.news.service.R.id.service_category_view);
        // Selects the second category (position 1), an index the next city will no longer have
        // after the removal below.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        // the next city has only the first category
        server.state().seed.getAsJsonObject("services").getAsJsonArray("category_list").remove(1);
        // Tapping the location bar starts the city picker; its result is delivered by hand with 宁波
        // under local_switch_city, as if a city had been picked.
        find.getView().findViewById(cn.torvavel.news.service.R.id.service_location_container).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("local_switch_city", "宁波"));
        // After the switch the page must name 宁波 and no longer show 医疗健康, while the first
        // category's 交通出行 still shows.
        assertTrue(settleUntil(() -> showsText(find.getView(), "宁波") && !showsText(find.getView(), "医疗健康")));
        assertTrue(showsText(find.getView(), "交通出行"));
    }

    @Test
    public void scaleImageViewScaledByHeightIsRadioTimesAsWideAsHigh() {
        ScaleImageView image = new ScaleImageView(RuntimeEnvironment.getApplication());
        image.setScaleType(ScaleImageView.ImageScaleType.HEIGHT);
        image.setScaleRadio(1.5f);
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // HEIGHT scaling takes the exact height and multiplies it by the radio: 200 × 1.5 = 300,
        // inside the AT_MOST limit of 1000.
        assertEquals(300, image.getMeasuredWidth());
    }

    @Test
    public void scaleImageViewLaidOutTakesItsNewScaleTypeAndRadio() {
        ScaleImageView image = new ScaleImageView(RuntimeEnvironment.getApplication());
        image.setScaleRadio(1.5f);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        // The first measure and layout use the default scale type, so the later measures check
        // that a view already laid out picks up a changed type and radio.
        image.measure(width, height);
        image.layout(0, 0, 300, image.getMeasuredHeight());
        image.setScaleType(ScaleImageView.ImageScaleType.WIDTH);
        image.measure(width, height);
        // WIDTH scaling divides the exact width by the radio: 300 / 1.5 = 200.
        assertEquals(200, image.getMeasuredHeight());
        image.layout(0, 0, 300, 200);
        image.setScaleRadio(3f);
        image.measure(width, height);
        // With radio 3 the same width gives 300 / 3 = 100.
        assertEquals(100, image.getMeasuredHeight());
    }

    @Test
    public void bannerBoundAgainWithTheSameListShowsItsAdOnce() {
        FindHeaderBannerHolder banner = new FindHeaderBannerHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        AdModel ad = new AdModel();
        ad.setSlotId("7");
        ad.setPosition(1);
        banner.setAdModels(Collections.singletonList(ad));
        List<FocusBean> focus = new ArrayList<>(Collections.singletonList(new FocusBean()));
        banner.bindData(focus, false);
        banner.bindData(focus, false);
        // The list holds one focus item and the one ad at position 1, so 2 is expected; inserting
        // the ad again on the second bind would give 3.
        assertEquals(2, banner.getFocusBeans().size());
    }

}
