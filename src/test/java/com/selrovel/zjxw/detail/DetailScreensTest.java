package com.selrovel.zjxw.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.ui.atlas.AtlasDetailActivity;
import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DetailScreensTest {

    private StubServer server;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        account = server.state().newAccount();
        String session = server.state().newSession(account).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
        DaoManager.init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session + "\"}", SessionBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(RuntimeEnvironment.getApplication(), HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain ->
                        chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build()))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void articleLinkOpensTheDetailAndReportsTheRead() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Nav.with(host).to("news://app.news.local/common/detail.html?id=1001"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), host.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertTrue(waitForText(activity, "城市迎来新变化（channel 1）"));
        assertTrue(hasText(activity.getWindow().getDecorView(), "张明"));
        long comments = server.state().comments.stream().filter(c -> c.get("channel_article_id").getAsLong() == 1001).count();
        assertTrue(waitForText(activity, String.valueOf(comments)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 50 && !account.reads.contains(1001L); i++) {
            Thread.sleep(100);
        }
        assertTrue(account.reads.contains(1001L));
    }

    @Test
    public void atlasShowsEachImagesIndexAndDescription() throws Exception {
        JsonObject atlas = new Gson().fromJson("{\"id\":1999,\"channel_id\":2,\"doc_type\":4,\"doc_title\":\"图集\",\"album_image_count\":2,"
                + "\"album_image_list\":[{\"image_url\":\"{base}/media/a1.png\",\"description\":\"第一张\"},"
                + "{\"image_url\":\"{base}/media/a2.png\",\"description\":\"第二张\"}],\"lists\":[]}", JsonObject.class);
        server.state().articles.add(atlas);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasDetailActivity.class)
                .setData(Uri.parse("news://app.news.local/common/detail.html?id=1999"));
        AtlasDetailActivity activity = Robolectric.buildActivity(AtlasDetailActivity.class, intent).setup().get();
        assertTrue(waitForText(activity, "第一张"));
        assertTrue(hasText(activity.getWindow().getDecorView(), "/2"));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(waitForText(activity, "第二张"));
    }

    private static boolean waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50 && !hasText(activity.getWindow().getDecorView(), text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
