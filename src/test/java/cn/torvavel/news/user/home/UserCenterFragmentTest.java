package cn.torvavel.news.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import java.util.function.BooleanSupplier;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserCenterFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        DensityUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private State.Account signIn(boolean anonymous) {
        State.Account account = server.state().newAccount();
        account.anonymous = anonymous;
        String session = server.state().newSession(account).id;
        UserSessionManager.getInstance().saveSession(new Gson().fromJson(
                "{\"id\":\"" + session + "\",\"anonymous\":" + anonymous + "}", SessionBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(RuntimeEnvironment.getApplication(), HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain ->
                        chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build()))));
        return account;
    }

    private UserCenterFragment showTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment fragment = new UserCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void guestSeesTheLoginEntry() throws Exception {
        signIn(true);
        UserCenterFragment tab = showTab();
        waitFor(() -> false);
        Fragment noLogin = tab.getChildFragmentManager().findFragmentById(R.id.no_login_fragment);
        Fragment userInfo = tab.getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        assertFalse(noLogin.isHidden());
        assertTrue(userInfo.isHidden());
        assertEquals("点击登录", ((TextView) noLogin.getView().findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void signedInUserSeesNickNameFromAccountDetail() throws Exception {
        State.Account account = signIn(false);
        String nickName = account.info.get("nick_name").getAsString();
        UserCenterFragment tab = showTab();
        Fragment userInfo = tab.getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        TextView name = userInfo.getView().findViewById(R.id.user_info_name);
        waitFor(() -> nickName.contentEquals(name.getText()));
        assertEquals(nickName, name.getText().toString());
        assertFalse(userInfo.isHidden());
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.no_login_fragment).isHidden());
    }
}
