package cn.torvavel.news.user.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.user.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
public class ScoreActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        State.Account account = server.state().newAccount();
        account.anonymous = false;
        JsonObject read = new JsonObject();
        read.addProperty("task", "阅读新闻");
        read.addProperty("obtained", 3);
        read.addProperty("created_at", System.currentTimeMillis());
        account.scoreLog.add(read);
        account.score = 12;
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
    public void theTotalAndTodaysTasksAreShown() throws Exception {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.score_recycle);
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12", ((TextView) activity.findViewById(R.id.score_total_score)).getText().toString());
        ScoreAdapter adapter = (ScoreAdapter) list.getAdapter();
        assertEquals(7, adapter.getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(hasText(list, "阅读新闻+1"));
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
