package cn.com.zenrinix.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommentActivityTest {

    private StubServer server;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        account = server.state().newAccount();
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

    private CommentActivity open() throws Exception {
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("id", "1001").putExtra("title", "城市迎来新变化")).setup().get();
        waitFor(() -> row(activity, "说得好（第1楼）") != null);
        return activity;
    }

    @Test
    public void showsTheArticlesHotAndLatestComments() throws Exception {
        CommentActivity activity = open();
        assertEquals("城市迎来新变化", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(hasText(activity.findViewById(R.id.rv_content), "热门评论"));
        assertTrue(hasText(activity.findViewById(R.id.rv_content), "最新评论"));
    }

    @Test
    public void tappingTheHeartLikesTheCommentOnce() throws Exception {
        CommentActivity activity = open();
        View row = row(activity, "说得好（第1楼）");
        row.findViewById(R.id.iv_prised).performClick();
        waitFor(() -> account.likedComments.contains("1"));
        assertTrue(account.likedComments.contains("1"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    @Test
    public void deletingOwnCommentRemovesItOnTheServerAndFromTheList() throws Exception {
        JsonObject own = server.state().comments.get(0);
        own.addProperty("account_id", account.info.get("id").getAsString());
        CommentActivity activity = open();
        View row = row(activity, "说得好（第1楼）");
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_delete).getVisibility());
        row.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.Button_OK).performClick();
        waitFor(() -> row(activity, "说得好（第1楼）") == null);
        assertFalse(server.state().comments.stream().anyMatch(c -> c.get("id").getAsString().equals("1")));
        assertTrue(row(activity, "说得好（第1楼）") == null);
    }

    private static View row(CommentActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.rv_content);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView content = child.findViewById(R.id.tv_content);
            if (content != null && text.contentEquals(content.getText())) {
                return child;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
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
