package com.selrovel.daily.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.data.FocusWrapperBean;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.news.ui.adapter.NewsAdapter;
import com.selrovel.daily.news.ui.adapter.NewsPagerAdapter;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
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
import stub.server.StubServer;

/**
 * In-feed ads from the program's start: the channel answer's adv_places.feed is requested through
 * AdBatchLoader from the stub server (the SDK's fetch address on the debug host), the ad cell sits
 * at its position, and once drawn in full its impression URL is requested.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedAdTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        server.state().seed.add("channel_adv_places", JsonParser.parseString("{\"feed\":[{\"adv_place_id\":321,\"position\":2}]}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The paths of what the ad SDK sent to the stub server. */
    private List<String> adRequests() {
        List<String> paths = new ArrayList<>();
        synchronized (server.state()) {
            for (JsonObject call : server.state().adCalls) {
                paths.add(call.get("path").getAsString());
            }
        }
        return paths;
    }

    @Test
    public void theChannelsFeedAdSitsAtItsPosition() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 科技, a page away from the first: it asks for its first page thrice (page shown, view made, second floor closed)
        ArticleBean ad = feedAd(main, 4);
        assertEquals("321", ad.adModel.getSlotId());
        assertTrue(adRequests().contains("/fetch_creative"));
        assertTrue(texts(main.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(t -> t.contains("信息流广告")));
        assertFalse(adRequests().contains("/fetch_creative/imp"));
        // each answer loads ads, and only the last answer's are placed
        AppStart.settle(3);
        assertEquals(1, ((List<?>) adapter(main, 4).getData()).stream().filter(d -> d instanceof ArticleBean && ((ArticleBean) d).isAd).count());
    }

    @Test
    public void theFeedAdsImpressionIsReportedOnceItsCellIsDrawnInFull() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleBean ad = feedAd(main, 1);
        // The host never draws a window frame: the frame's draw dispatch is made here.
        main.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        for (int i = 0; i < 10 && !adRequests().contains("/fetch_creative/imp"); i++) {
            AppStart.settle(1);
        }
        assertTrue(adRequests().contains("/fetch_creative/imp"));
        assertTrue(ad.adModel.isReported());
    }

    /** Opens a channel feed's page (1: 要闻) and waits for the ad in its second row. */
    private static ArticleBean feedAd(MainActivity main, int page) {
        AppStart.settle(3);
        ViewPager pager = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home")).mViewPager;
        pager.setCurrentItem(page, false);
        for (int i = 0; i < 20 && !(adapter(main, page) != null && adapter(main, page).getData(1) instanceof ArticleBean
                && ((ArticleBean) adapter(main, page).getData(1)).isAd); i++) {
            AppStart.settle(1);
        }
        NewsAdapter adapter = adapter(main, page);
        assertTrue(adapter.getData(0) instanceof FocusWrapperBean);
        assertTrue(((ArticleBean) adapter.getData(1)).isAd);
        return (ArticleBean) adapter.getData(1);
    }

    private static NewsAdapter adapter(MainActivity main, int page) {
        ViewPager pager = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home")).mViewPager;
        return ((NewsFragment) ((NewsPagerAdapter) pager.getAdapter()).getItem(page)).mAdapter;
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
