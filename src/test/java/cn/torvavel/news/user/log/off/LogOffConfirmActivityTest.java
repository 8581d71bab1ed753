package cn.torvavel.news.user.log.off;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.user.R;

import com.google.gson.Gson;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;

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
public class LogOffConfirmActivityTest {

    private StubServer server;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        account = server.state().newAccount();
        account.anonymous = false;
        String session = server.state().newSession(account).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().saveSession(new Gson().fromJson(
                "{\"id\":\"" + session + "\",\"anonymous\":false}", SessionBean.class));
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
    public void confirmDeletesTheAccountAndEndsTheLogin() throws Exception {
        LogOffConfirmActivity activity = Robolectric.buildActivity(LogOffConfirmActivity.class).setup().get();
        activity.findViewById(R.id.log_off_confirm).performClick();
        for (int i = 0; i < 50 && UserSessionManager.getInstance().isRegistered(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(server.state().accounts.containsValue(account));
        assertFalse(UserSessionManager.getInstance().isRegistered());
    }
}
