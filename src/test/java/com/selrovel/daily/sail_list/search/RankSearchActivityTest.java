package com.selrovel.daily.sail_list.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RankSearchActivityTest {

    private StubServer server;
    private final List<String> keywords = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        String session = server.state().newSession(server.state().newAccount()).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
        DaoManager.init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session + "\"}", SessionBean.class));
        String base = "http://127.0.0.1:" + server.port();
        HttpManager.init(RuntimeEnvironment.getApplication(), HttpConfig.create()
                .setUrlResolver(api -> base + api)
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain -> {
                    if (chain.request().url().encodedPath().equals("/api/columns/qhh_ranks")) {
                        keywords.add(String.valueOf(chain.request().url().queryParameter("keyword")));
                    }
                    return chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build());
                })));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchingTheRankShowsTheRankedColumns() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zjxw://daily/sail/search"));
        intent.putExtra("rank_time", 1);
        intent.putExtra("type_id", 1);
        RankSearchActivity activity = Robolectric.buildActivity(RankSearchActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.sail_search_input);
        input.setText("城市");
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 50 && find(root, "城市观察") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(keywords.contains("城市"));
        assertNotNull(find(root, "城市观察"));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
