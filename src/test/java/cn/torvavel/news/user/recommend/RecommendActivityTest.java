package cn.torvavel.news.user.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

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

import java.util.List;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecommendActivityTest {

    private StubServer server;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        account = server.state().newAccount();
        String session = server.state().newSession(account).id;
        DensityUtils.init(RuntimeEnvironment.getApplication());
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
    public void theChosenWordsAreSaved() throws Exception {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        GridView labels = activity.findViewById(R.id.recommend_news_label_gridView);
        GridView cities = activity.findViewById(R.id.recommend_city_gridView);
        for (int i = 0; i < 50 && (labels.getAdapter() == null || cities.getAdapter() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(server.state().seed.getAsJsonArray("hot_words").size(), labels.getAdapter().getCount());
        RecommendResponse.DataBean.ProposalWordListBean word = (RecommendResponse.DataBean.ProposalWordListBean) labels.getAdapter().getItem(1);
        RecommendResponse.DataBean.ProposalWordListBean city = (RecommendResponse.DataBean.ProposalWordListBean) cities.getAdapter().getItem(0);
        labels.performItemClick(null, 1, 1);
        cities.performItemClick(null, 0, 0);
        activity.findViewById(R.id.recommend_set_finish).performClick();
        for (int i = 0; i < 50 && account.proposalWords.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(String.valueOf(word.id), String.valueOf(city.id)), List.copyOf(account.proposalWords));
    }
}
