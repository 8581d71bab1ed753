package cn.com.zenrinix.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.zenrinix.comment.R;

import cn.torvavel.news.biz.core.UserSessionManager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputCommentActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        State.Account account = server.state().newAccount();
        account.anonymous = false;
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
    public void sendPostsTheCommentAndReturnsOk() throws Exception {
        String articleId = server.state().articles.get(0).get("id").getAsString();
        ActivityController<InputCommentActivity> controller = Robolectric.buildActivity(InputCommentActivity.class,
                new Intent().putExtra("id", articleId)).setup();
        InputCommentActivity activity = controller.get();
        CommentWindowDialog dialog = (CommentWindowDialog) activity.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_input_comment)).setText("说得好");
        dialog.getDialog().findViewById(R.id.iv_send_comment).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonObject comment = server.state().comments.get(server.state().comments.size() - 1);
        assertEquals("说得好", comment.get("content").getAsString());
        assertEquals(articleId, comment.get("channel_article_id").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
