/*
 * Checks the followed-topics screen, opened through Nav at "/news/MySpecialFollowActivity", for a
 * guest and for a signed-in reader. For a guest, the activity must start the login activity for a
 * result. For a signed-in reader, the test marks a server account as not anonymous and adds topic
 * urls from the server's seed data to its subjects. It then creates a session for that account and
 * hands a matching login JSON to UserSessionManager before navigating. The list must then show the
 * followed topics and not one that was never followed.
 */
package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.UserSessionManager;

import cn.torvavel.news.biz.core.nav.Nav;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import com.google.gson.Gson;
import cn.torvavel.news.biz.core.model.ZBLoginBean;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** My followed topics, opened by the settings' link: a guest is sent to login before the list loads; a signed-in reader sees the topics followed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MySpecialFollowActivityTest {

    /**
     * Set in setUp and stopped in tearDown; the signed-in test also reads its state to build the
     * account.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGuestIsSentToLoginFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Nav.fromContext(app).navigate("/news/MySpecialFollowActivity");
        MySpecialFollowActivity activity = Robolectric.buildActivity(MySpecialFollowActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AppStart.settle(1);
        // The login screen is started for a result, so it is read from the activity's shadow, not
        // from the application's started activities.
        assertEquals("/login/LoginActivity", shadowOf(activity).getNextStartedActivityForResult().intent.getData().getPath());
    }

    @Test
    public void aSignedInReaderSeesTheTopicsFollowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.Account account = server.state().newAccount();
        account.anonymous = false;
        // Follows the seed subject at index 1, the second one, which is why the second subject's
        // label is expected below and the first subject's is not.
        account.subjects.add(server.state().list("subject").get(1).get("url").getAsString());
        // a topic followed from a feed (要闻's 城市更新专题) is listed too
        account.subjects.add(server.state().article(1185).get("url").getAsString());
        // The login JSON is assembled from the new session's id and the account's own info, so the
        // client signs in as the account the server holds; it must run before the navigation so
        // the screen opens signed in.
        UserSessionManager.getInstance().onLogin(new Gson().fromJson("{\"session\":{\"id\":\"" + server.state().newSession(account).id
                + "\",\"anonymous\":false},\"account\":" + account.info + "}", ZBLoginBean.class));
        Nav.fromContext(app).navigate("/news/MySpecialFollowActivity");
        MySpecialFollowActivity activity = Robolectric.buildActivity(MySpecialFollowActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView recycler = activity.findViewById(com.selrovel.daily.news.R.id.recycler);
        // Up to 30 rounds of 100 ms, about three seconds, waiting for the list's adapter.
        for (int i = 0; i < 30 && recycler.getAdapter() == null; i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        // This class's shows matches by containment, so the subject marker alone is enough to find
        // the row.
        assertTrue(shows(recycler, "（subject 2）"));
        assertTrue(shows(recycler, "城市更新专题（topic）"));
        // The first subject was never added to the account, so its label must be absent.
        assertTrue(!shows(recycler, "（subject 1）"));
    }

    /**
     * Depth-first search for a TextView containing the text; the loop condition also tests for
     * ViewGroup, so a plain view runs zero rounds and gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
