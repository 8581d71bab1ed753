package cn.torvavel.news.robot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.UserSessionManager;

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
public class RobotActivityTest {

    private StubServer server;
    private RobotActivity activity;
    private RecyclerView chat;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        State.Account account = server.state().newAccount();
        String session = server.state().newSession(account).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session + "\"}", SessionBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(RuntimeEnvironment.getApplication(), HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain ->
                        chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build()))));
        activity = Robolectric.buildActivity(RobotActivity.class).setup().get();
        chat = activity.findViewById(R.id.robot_top_recyler);
        waitFor(() -> chat.getAdapter() != null);
    }

    @After
    public void tearDown() {
        System.clearProperty("iflytek.speech");
        server.stop();
    }

    @Test
    public void theHintIsShownAndATypedKeywordFindsArticles() throws Exception {
        assertTrue(shows("你可以问我今天的新闻"));
        ((EditText) activity.findViewById(R.id.robot_input_edit)).setText("城市迎来新变化");
        activity.findViewById(R.id.robot_send_btn).performClick();
        waitFor(() -> shows("城市迎来新变化（channel 1）"));
        assertTrue(shows("城市迎来新变化（channel 1）"));
    }

    @Test
    public void aSpokenQuestionIsSearched() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.setProperty("iflytek.speech", "城市迎来新变化。");
        View press = activity.findViewById(R.id.robot_press_btn);
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        press.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> shows("城市迎来新变化（channel 1）"));
        assertTrue(shows("城市迎来新变化"));
        assertTrue(shows("城市迎来新变化（channel 1）"));
    }

    private boolean shows(String text) {
        chat.measure(0, 0);
        chat.layout(0, 0, 1080, 8000);
        return hasText(chat, text);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
