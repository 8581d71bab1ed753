/*
 * The setup seeds a splash slot with id 123 and prepares the app's start before each test. The
 * first test launches the splash screen and polls until the start page is shown. It then checks
 * the first ad request the stub server recorded and the creative the page received. The other two
 * tests check on their own how a slot size is turned into JSON and in which order a popup's view
 * and data hooks run.
 */
package com.selrovel.daily.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.data.AdResponse;

import com.aliyun.config.properties.JsonConverter;
import com.aliyun.config.properties.model.Size2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.daily.ad.popup.BasePopupWindow;
import com.torvavel.news.launcher.SplashActivity;
import com.torvavel.news.launcher.ad.AdFragment;
import com.torvavel.news.launcher.ad.AdTypeFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import host.AppStart;
import stub.server.StubServer;

/**
 * The splash ad from the launcher: the start-page answer asks for the slot ad first, AdFragment
 * requests it through AdRequestBuilder, AdLoader and the aliyun SDK with the system id that the start
 * sets, from the fetch address that the debug host points at the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdRequestBuilderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        // Slot id 123 is the value the first test expects to find as adslot_id in the request.
        server.state().seed.add("adv_places", JsonParser.parseString("{\"splash\":[{\"adv_place_id\":123,\"id\":1,\"name\":\"开屏\"}]}"));
        AppStart.laterStart();
    }

    @After
    public void tearDown() {
        // Resets any RxJava scheduler hooks set during the test, so they do not carry over into
        // the next test.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void theSlotAdIsRequestedWithTheStartsSystemIdAndItsCreativeShowsOnTheStartPage() throws Exception {
        AdTypeFragment page = adPage(launchSplash());
        // The first call the stub server recorded from the ad SDK.
        JsonObject fetch = server.state().adCalls.get(0);
        assertEquals("/fetch_creative", fetch.get("path").getAsString());
        assertEquals("0", fetch.get("fetch_type").getAsString());
        // The bid request arrives as a JSON string inside the recorded call, so it is parsed a
        // second time.
        JSONObject request = new JSONObject(fetch.get("bidrequest").getAsString());
        assertEquals(123, request.getJSONObject("ext").getInt("adslot_id"));
        assertEquals(page.getResources().getInteger(com.miredor.R.integer.ad_system_id), request.getJSONObject("ext").getInt("ssp_id"));
        // The requested impression width equals the screen width in pixels.
        assertEquals(page.getResources().getDisplayMetrics().widthPixels, request.getJSONArray("imp").getJSONObject(0).getInt("w"));
        assertEquals("http://127.0.0.1:" + server.port() + "/media/ad1.png", bean(page).pic_url);
        assertEquals("广告", bean(page).label);
    }

    @Test
    public void aSlotSizeIsSentWithItsWidthHeightAndPosition() throws Exception {
        // Size2 is built as (position, width, height); the asserts check each maps to pos, w and
        // h.
        JSONObject size = JsonConverter.toJsonArray(new Size2[]{new Size2(1, 1080, 250)}).getJSONObject(0);
        assertEquals(1080, size.getInt("w"));
        assertEquals(250, size.getInt("h"));
        assertEquals(1, size.getInt("pos"));
    }

    @Test
    public void anAdPopupsDataHookMeetsTheViewsItsViewHookFound() {
        View[] close = new View[1];
        // Building the popup is enough; it is never shown, and the hooks run during construction.
        new BasePopupWindow(RuntimeEnvironment.getApplication(), R.layout.module_ad_bumper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initData() {
                // Works only if initViews has already run; otherwise close[0] is null and this
                // throws.
                close[0].setOnClickListener(v -> { });
            }

            @Override
            protected void initViews() {
                close[0] = getContentView().findViewById(R.id.bumper_close);
            }
        };
        assertTrue(close[0].hasOnClickListeners());
    }

    /** Starts the launcher as the phone does, after the privacy dialog was agreed to. */
    private static FragmentActivity launchSplash() {
        // The app's own start (session, SDKs) first, so the start-page request meets its 1 s timeout.
        RuntimeEnvironment.getApplication();
        AppStart.settle(2);
        AppStart.holdComputationClock();
        return AppStart.launch(SplashActivity.class);
    }

    private static AdTypeFragment adPage(FragmentActivity splash) throws InterruptedException {
        // Up to 100 rounds, each a real 100 ms sleep followed by advancing the main looper by 100
        // ms.
        for (int i = 0; i < 100; i++) {
            for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
                // Looks inside an AdFragment's child fragments, and otherwise checks the fragment
                // itself.
                for (Fragment child : fragment instanceof AdFragment ? fragment.getChildFragmentManager().getFragments() : java.util.List.of(fragment)) {
                    // Accepted only once its view exists, so the arguments and resources read
                    // afterwards belong to a page that is shown.
                    if (child instanceof AdTypeFragment && child.getView() != null) {
                        return (AdTypeFragment) child;
                    }
                }
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no start page shown");
    }

    private static AdResponse.AdSplashBean bean(AdTypeFragment page) {
        // The ad data reaches the page as a serializable argument stored under DATA_AD_KEY.
        return (AdResponse.AdSplashBean) page.getArguments().getSerializable(AdFragment.DATA_AD_KEY);
    }
}
