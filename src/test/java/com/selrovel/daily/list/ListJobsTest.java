package com.selrovel.daily.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.torvavel.news.biz.core.data.WeatherOutBean;
import cn.torvavel.news.biz.core.data.floor.HomeFloorBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.task.FloorQueryTask;
import com.selrovel.daily.list.task.LiveCancelReserveTask;
import com.selrovel.daily.list.task.LiveReserveTask;
import com.selrovel.daily.list.task.WeatherLocationTask;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;
import lib.core.api.callback.ResultCallback;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListJobsTest {
    private StubServer server;
    private State.Session session;

    @Before
    public void setUp() throws Exception {
        DensityUtils.init(RuntimeEnvironment.getApplication());
        server = new StubServer(0).start();
        session = server.state().newSession(server.state().newAccount());
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(RuntimeEnvironment.getApplication(), HttpConfig.create()
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder().header(StubServer.SESSION_HEADER, session.id).build())))
                .setUrlResolver(api -> base + api));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T> ResultCallback<T> into(List<Object> results) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                results.add(data == null ? "ok" : data);
            }

            @Override
            public void onError(String msg, int code) {
                results.add("error " + code + " " + msg);
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Test
    public void liveReserveAndCancelReachTheServer() throws Exception {
        List<Object> results = new ArrayList<>();
        new LiveReserveTask(into(results)).exe("live://1");
        await(() -> results.size() == 1);
        assertTrue(session.account.reserves.contains("live://1"));
        new LiveCancelReserveTask(into(results)).exe("live://1");
        await(() -> results.size() == 2);
        assertEquals("[ok, ok]", results.toString());
        assertTrue(session.account.reserves.isEmpty());
    }

    @Test
    public void weatherOfTheCityCarriesItsIcon() throws Exception {
        List<Object> results = new ArrayList<>();
        new WeatherLocationTask(new SimpleApiCallback<WeatherOutBean>() {
            @Override
            public void onSuccess(WeatherOutBean data) {
                results.add(data);
            }
        }).exe("宁波");
        await(() -> !results.isEmpty());
        WeatherOutBean bean = (WeatherOutBean) results.get(0);
        assertTrue(bean.getWeather().getNow().getIcon().endsWith("/media/w2.png"));
    }

    @Test
    public void secondFloorQueryAnswersForTheCity() throws Exception {
        List<Object> results = new ArrayList<>();
        new FloorQueryTask(new SimpleApiCallback<HomeFloorBean>() {
            @Override
            public void onSuccess(HomeFloorBean data) {
                results.add(data);
            }
        }).exe("杭州");
        await(() -> !results.isEmpty());
        assertTrue(results.get(0) instanceof HomeFloorBean);
    }
}
