package com.obribex.dailyplayer.utils.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obribex.dailyplayer.bean.RecommendHotVideoParam;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendHotVideoTaskTest {

    private StubServer server;
    private final List<String> starts = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        String session = server.state().newSession(server.state().newAccount()).id;
        Application app = RuntimeEnvironment.getApplication();
        DensityUtils.init(app);
        DaoManager.init(app);
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session + "\"}", SessionBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(app, HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain -> {
                    if (chain.request().url().encodedPath().equals("/api/article/hot_video_list")) {
                        starts.add(chain.request().url().queryParameter("start"));
                    }
                    return chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build());
                })));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theNextPageStartsAfterTheLastSortNumber() throws Exception {
        RecommendHotVideoParam param = new RecommendHotVideoParam();
        param.setId("");
        List<JsonObject> videos = server.state().list("video");
        videos.sort(Comparator.comparingLong((JsonObject a) -> a.get("sort_number").getAsLong()).reversed());
        long start = videos.get(10).get("sort_number").getAsLong();
        param.setStart(start);
        VerticalVideoBean[] page = new VerticalVideoBean[1];
        new RecommendHotVideoTask(new SimpleApiCallback<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
                page[0] = data;
            }
        }).setTag(this).setShortestTime(0).exe(param);
        for (int i = 0; i < 50 && page[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[" + start + "]", starts.toString());
        assertEquals(videos.get(11).get("id").getAsString(), page[0].getHot_video_article_list().get(0).getId());
        assertEquals(videos.size() - 11, page[0].getHot_video_article_list().size());
        assertFalse(page[0].isHas_more());
        assertEquals("4", page[0].getChannel().getId());
    }
}
