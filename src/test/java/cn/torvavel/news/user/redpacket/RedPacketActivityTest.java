package cn.torvavel.news.user.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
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
public class RedPacketActivityTest {

    private StubServer server;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        // ClickGuard keeps the last tap time in a static field, which outlives the test before.
        java.lang.reflect.Field lastClick = com.selrovel.core.utils.click.ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = new StubServer(0).start();
        account = server.state().newAccount();
        account.anonymous = false;
        account.reads.add(1001L);
        account.reads.add(1002L);
        account.reads.add(1003L);
        account.packets.put("task1", 0);
        String session = server.state().newSession(account).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().saveSession(new Gson().fromJson(
                "{\"id\":\"" + session + "\",\"anonymous\":false}", SessionBean.class));
        SettingManager.getInstance().setRedPacketLicenseAgreed(true);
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
    public void aFinishedTasksRewardIsReceived() throws Exception {
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_red_packet);
        waitFor(() -> shows(list, "领取奖励"));
        assertTrue(shows(list, "阅读任务1"));
        findText(list, "领取奖励").performClick();
        waitFor(() -> account.packets.containsKey("1"));
        assertEquals(Integer.valueOf(1), account.packets.get("1"));
    }

    private static boolean shows(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return findText(list, text) != null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
