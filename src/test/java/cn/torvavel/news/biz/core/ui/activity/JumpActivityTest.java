/*
 * Covers two relay activities. EmptyJumpActivity, opened by its nav path with a target link and no
 * session, first starts the login screen for a result; after RESULT_OK it opens the target and
 * finishes. NotificationJumpActivity reads a PushBody from the tap intent, starts the main screen
 * with style "push" and the push as JSON, and finishes. A type-6 push whose red_packet_json is an
 * empty object must still be relayed to the main screen.
 */
package cn.torvavel.news.biz.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class JumpActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutASessionTheJumpWaitsForTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // The target's path and its id query must survive the login detour unchanged.
        extras.putString(EmptyJumpActivity.TARGET_URL_KEY, "news://app.news.local/detail/CommentActivity?id=1001");
        Nav.with(app).setExtras(extras).toPath(app.getString(R.string.module_biz_EmptyJumpActivity));
        EmptyJumpActivity jump = Robolectric.buildActivity(EmptyJumpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Without a session the relay starts the login screen for a result instead of the target.
        Intent login = shadowOf(jump).getNextStartedActivityForResult().intent;
        assertEquals("/login/LoginActivity", login.getData().getPath());

        // Signing in on the server before the result is delivered means a session exists when the
        // relay continues.
        State.Account account = BizStart.signIn(server);
        // No result data is passed, so the target can come only from the extras given when the
        // activity was opened.
        shadowOf(jump).receiveResult(login, Activity.RESULT_OK, null);
        Intent target = shadowOf(jump).getNextStartedActivity();
        assertEquals("/detail/CommentActivity", target.getData().getPath());
        assertEquals("1001", target.getData().getQueryParameter("id"));
        assertTrue(jump.isFinishing());
    }

    @Test
    public void aPushTapIsRelayedToTheMainScreen() {
        PushBody push = new PushBody();
        push.setId(7);
        push.setType(1);
        push.setTitle("城市迎来新变化");
        // The push travels as an intent extra; the relay forwards it as a JSON string, which the
        // assertion below parses back with Gson.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationJumpActivity.class).putExtra("push_data", push);
        NotificationJumpActivity relay = Robolectric.buildActivity(NotificationJumpActivity.class, tap).setup().get();
        Intent main = shadowOf(relay).getNextStartedActivity();
        assertEquals("/launcher/main", main.getData().getPath());
        assertEquals("push", main.getStringExtra("style"));
        assertEquals("城市迎来新变化", new Gson().fromJson(main.getStringExtra("push_data"), PushBody.class).getTitle());
        assertTrue(relay.isFinishing());
    }

    @Test
    public void aRedPacketPushWithoutItsSceneIsStillRelayed() {
        PushBody push = new PushBody();
        push.setId(8);
        push.setType(6);
        // The red-packet JSON is an empty object with no fields, and the relay must still start
        // the main screen.
        push.setRed_packet_json("{}");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationJumpActivity.class).putExtra("push_data", push);
        NotificationJumpActivity relay = Robolectric.buildActivity(NotificationJumpActivity.class, tap).setup().get();
        assertEquals("/launcher/main", shadowOf(relay).getNextStartedActivity().getData().getPath());
        assertTrue(relay.isFinishing());
    }
}
