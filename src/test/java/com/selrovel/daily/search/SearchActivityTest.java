package com.selrovel.daily.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.db.DaoManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.google.gson.Gson;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.search.bean.SearchResponse;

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

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchActivityTest {

    private StubServer server;
    private final List<String> searchedKeywords = new CopyOnWriteArrayList<>();
    private final List<String> searchedFroms = new CopyOnWriteArrayList<>();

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
                .setClientBuilderFactory(() -> new OkHttpClient.Builder().addInterceptor(chain -> {
                    if (chain.request().url().encodedPath().equals("/api/article/search")) {
                        searchedKeywords.add(chain.request().url().queryParameter("keyword"));
                        searchedFroms.add(String.valueOf(chain.request().url().queryParameter("from")));
                    }
                    return chain.proceed(chain.request().newBuilder().header(StubServer.SESSION_HEADER, session).build());
                })));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchingAKeywordShowsTheMatchingTitles() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("环境召开座谈会");
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        for (int i = 0; i < 50 && !hasText(activity.getWindow().getDecorView(), "环境召开座谈会（channel 8）"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(searchedKeywords.contains("环境召开座谈会"));
        assertTrue(hasText(activity.getWindow().getDecorView(), "环境召开座谈会（channel 8）"));
    }

    @Test
    public void loadMoreSendsTheOffsetAsFrom() throws Exception {
        com.selrovel.daily.search.bean.SearchRequest bean = new com.selrovel.daily.search.bean.SearchRequest();
        bean.keyword = "稿件";
        bean.offset = 20;
        SearchResponse[] result = new SearchResponse[1];
        new com.selrovel.daily.search.request.SearchRequest<SearchResponse>(new EmptyLoadCallback<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse response) {
                result[0] = response;
            }
        }).exe(bean);
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[20]", searchedFroms.toString());
        long hits = server.state().articles.stream().filter(a -> a.get("content").getAsString().contains("稿件")).count();
        assertEquals(Math.min(20, hits - 20), result[0].article_list.size());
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
