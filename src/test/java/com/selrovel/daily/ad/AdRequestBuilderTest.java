package com.selrovel.daily.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.data.AdResponse;

import com.aliyun.service.impl.OAServiceImpl;
import com.google.gson.JsonParser;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;
import com.sun.net.httpserver.HttpServer;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.SplashActivity;
import com.torvavel.news.launcher.ad.AdFragment;
import com.torvavel.news.launcher.ad.AdTypeFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Consumer;

import host.AppStart;
import stub.server.StubServer;

/**
 * The splash ad from the launcher: the start-page answer asks for the slot ad first, AdFragment
 * requests it through AdRequestBuilder, AdLoader and the aliyun SDK from a stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdRequestBuilderTest {

    private StubServer server;
    private HttpServer adServer;
    private volatile String received;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        server.state().seed.add("adv_places", JsonParser.parseString("{\"splash\":[{\"adv_place_id\":123,\"id\":1,\"name\":\"开屏\"}]}"));
        adServer = adServer("{\\\"imageUrlOne\\\":\\\"http://ad/1.png\\\",\\\"label\\\":\\\"广告\\\"}", uri -> {
            if (uri.getPath().equals("/fetch_creative")) {
                received = uri.getRawQuery();
            }
        });
        AppStart.laterStart();
    }

    /**
     * A local ad server made the SDK's fetch address: it hands each request's address to seen and
     * answers with one creative of the given user content, whose click and impression addresses are its own.
     */
    static HttpServer adServer(String userContent, Consumer<URI> seen) throws Exception {
        HttpServer ad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + ad.getAddress().getPort();
        ad.createContext("/", exchange -> {
            seen.accept(exchange.getRequestURI());
            String creative = "{\"return_code\":200,\"launch_content\":\"\",\"direct_creatives_info\":[{"
                    + "\"click_url\":\"" + base + "/click\",\"creative_id\":5,\"creative_type\":1,\"imp_url\":\"" + base + "/imp\","
                    + "\"is_dest\":0,\"is_download\":0,\"thirdparty_ck_monitor_urls\":\"\",\"thirdparty_pv_monitor_urls\":\"\","
                    + "\"user_define_content\":\"" + userContent + "\"}]}";
            byte[] body = creative.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ad.start();
        Field url = OAServiceImpl.class.getDeclaredField("FETCH_URL");
        url.setAccessible(true);
        url.set(null, base + "/fetch_creative?fetch_type=%%FY%%&bidrequest=%%REQ%%");
        return ad;
    }

    @After
    public void tearDown() {
        AdManager.getInstance().setSystemId(0);
        RxJavaPlugins.reset();
        adServer.stop(0);
        server.stop();
    }

    @Test
    public void withoutASystemIdTheSlotAdIsNotRequestedAndTheStartPageShows() throws Exception {
        AdTypeFragment page = adPage(launchSplash());
        assertEquals("系统id未设置", ShadowToast.getTextOfLatestToast());
        assertNull(received);
        assertTrue(bean(page).pic_url.endsWith("/media/start1.png"));
    }

    @Test
    public void withASystemIdTheRequestReachesTheAdServerAndTheCreativeComesBack() throws Exception {
        // No code of the program calls AdManager.setSystemId: the value is set here by hand.
        AdManager.getInstance().setSystemId(7);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdModel[] loaded = new AdModel[1];
        AdRequestBuilder.from(activity)
                .setSlotId("123")
                .setAdType(AdType.WELCOME)
                .setListener(new AdLoadListener() {
                    @Override
                    public void onLoadFailed(String slotId, int errorCode) {
                        throw new AssertionError("failed " + errorCode);
                    }

                    @Override
                    public void onAdLoaded(AdModel adModel) {
                        loaded[0] = adModel;
                    }
                })
                .load();
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(received);
        String bidRequest = URLDecoder.decode(received.substring(received.indexOf("bidrequest=") + 11), "UTF-8");
        JSONObject request = new JSONObject(bidRequest);
        assertEquals(123, request.getJSONObject("ext").getInt("adslot_id"));
        assertEquals(7, request.getJSONObject("ext").getInt("ssp_id"));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, request.getJSONArray("imp").getJSONObject(0).getInt("w"));
        assertEquals(250, request.getJSONArray("imp").getJSONObject(0).getInt("h"));
        assertTrue(received.startsWith("fetch_type=0"));

        assertNotNull(loaded[0]);
        assertEquals("http://ad/1.png", loaded[0].getImageUrlOne());
        assertEquals("广告", loaded[0].getLabel());
        assertTrue(loaded[0].getImp_url().endsWith("/imp"));
        assertEquals("123", loaded[0].getSlotId());
        assertEquals(AdType.WELCOME, loaded[0].getAdType());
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
        for (int i = 0; i < 100; i++) {
            for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
                for (Fragment child : fragment instanceof AdFragment ? fragment.getChildFragmentManager().getFragments() : java.util.List.of(fragment)) {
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
        return (AdResponse.AdSplashBean) page.getArguments().getSerializable(AdFragment.DATA_AD_KEY);
    }
}
