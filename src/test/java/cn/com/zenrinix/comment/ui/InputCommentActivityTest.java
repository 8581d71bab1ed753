/*
 * Robolectric test of the comment input screen, reached through the router path /input/comment.
 * setUp starts the stub server and saves a signed-in session. The test opens the screen with the
 * first stored article's id, types into the input dialog the activity shows, and sends. It waits
 * until the activity is finishing, then checks that the newest server comment carries the text and
 * the article id and that the activity set RESULT_OK.
 */
package cn.com.zenrinix.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import cn.com.zenrinix.comment.R;
import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InputCommentActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
        BizStart.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendPostsTheCommentAndReturnsOk() throws Exception {
        String articleId = server.state().articles.get(0).get("id").getAsString();
        Bundle extras = new Bundle();
        extras.putString("id", articleId);
        Nav.with(RuntimeEnvironment.getApplication()).setExtras(extras).toPath("/input/comment");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InputCommentActivity activity = Robolectric.buildActivity(InputCommentActivity.class, intent).setup().get();
        // The activity is expected to have added its input dialog under this tag by the end of
        // setup.
        CommentWindowDialog dialog = (CommentWindowDialog) activity.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_input_comment)).setText("说得好");
        dialog.getDialog().findViewById(R.id.iv_send_comment).performClick();
        // waitFor gives up after about 5 s, so a send that never finishes the activity fails on
        // the assertions below instead of hanging.
        BizStart.waitFor(activity::isFinishing);
        // The comment just posted is taken to be the last one in the server's list.
        JsonObject comment = server.state().comments.get(server.state().comments.size() - 1);
        assertEquals("说得好", comment.get("content").getAsString());
        assertEquals(articleId, comment.get("channel_article_id").getAsString());
        // RESULT_OK tells the screen that opened the input that the comment was posted.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
