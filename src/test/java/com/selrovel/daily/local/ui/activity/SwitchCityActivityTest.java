package com.selrovel.daily.local.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.UserSessionManager;

import com.google.gson.Gson;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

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

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchCityActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        State.Account account = server.state().newAccount();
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
    public void tappingACityReturnsItsName() throws Exception {
        SwitchCityActivity activity = Robolectric.buildActivity(SwitchCityActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        for (int i = 0; i < 50 && recycler.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);

        // [located-city header, 浙江, 北京] in the server's area order
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("浙江", shadowOf(activity).getResultIntent().getStringExtra("local_switch_city"));
    }
}
