package com.obribex.dailyplayer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.manager.DailyPlayerManagerTest;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.SplashActivity;
import com.torvavel.news.launcher.ad.AdTypeFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import host.AppStart;
import stub.server.StubServer;

/** The splash's start-page video ad: fetched into the cache on one start, played on the next, skipped to main. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdPlayerManagerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void aStartPageVideoIsCachedThenPlaysOnTheNextSplashAndSkipOpensMain() throws Exception {
        JsonObject ad = server.state().seed.getAsJsonArray("start_pages").get(0).getAsJsonObject();
        ad.addProperty("view_type", 1);
        ad.addProperty("pic_url", "{base}/media/ad.mp4");
        String url = "http://127.0.0.1:" + server.port() + "/media/ad.mp4";
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir").resolve("shared_prefs/setting.xml");
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<boolean name=\"first_start\" value=\"false\" />\n</map>"));
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);

        RuntimeEnvironment.getApplication();
        AppStart.settle(2);
        okhttp3.OkHttpClient.Builder[] unused = null;
        http.client.core.handler.ClientBuilderFactory appClient = http.client.core.HttpManager.getConfig().getClientBuilderFactory();
        http.client.core.HttpManager.getConfig().setClientBuilderFactory(() -> appClient.createBuilder().addInterceptor(chain -> {
            okhttp3.Response resp = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().contains("start_page")) {
                System.out.println("DBG start_page " + chain.request().url() + " -> " + resp.peekBody(2000).string());
            }
            return resp;
        }));
        java.lang.reflect.Field client = http.client.core.HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        SplashActivity firstSplash = splash();
        AppStart.settle(2);
        System.out.println("DBG first finishing=" + firstSplash.isFinishing() + " frags=" + firstSplash.getSupportFragmentManager().getFragments() + " next=" + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        for (int i = 0; i < 100 && cn.torvavel.news.biz.core.db.SettingManager.getInstance().getAdCache().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        System.out.println("DBG adcache=" + cn.torvavel.news.biz.core.db.SettingManager.getInstance().getAdCache() + " session=" + cn.torvavel.news.biz.core.UserSessionManager.getInstance().getSessionId());
        assertNotNull(DailyPlayerManagerTest.await(() -> VideoCacheManager.getInstance().isCached(url) ? url : null));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SplashActivity splash = splash();
        AdTypeFragment page = DailyPlayerManagerTest.await(() -> {
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof AdTypeFragment && f.getView() != null) {
                    return (AdTypeFragment) f;
                }
            }
            return null;
        });
        Field manager = AdTypeFragment.class.getDeclaredField("playerManager");
        manager.setAccessible(true);
        SimpleExoPlayer player = ((AdPlayerManager) manager.get(page)).getPlayer();
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        ViewGroup container = page.getView().findViewById(R.id.video_container);
        assertTrue(container.getChildAt(0) instanceof AdPlayerView);
        assertTrue(container.getChildAt(1) instanceof AdControllerView);

        splash.findViewById(R.id.splash_circle_progress).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(),
                splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    /** The launcher icon's start. */
    private static SplashActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, SplashActivity.class));
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }
}
