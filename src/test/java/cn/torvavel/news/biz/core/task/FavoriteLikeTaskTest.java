/*
 * Runs FavoriteLikeTask and CommentCountTask against the stub server with a logged-in session.
 * setUp creates an account and a session in the server state and saves that session's id through
 * UserSessionManager. The like test expects one "liked" callback and article 1001 in the account's
 * likes. The count test receives its result through an AsyncSubject and compares it with the
 * server's stored comments for article 1001.
 */
package cn.torvavel.news.biz.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;

import com.google.gson.Gson;
import com.selrovel.core.domain.SessionBean;

import io.reactivex.subjects.AsyncSubject;
import lib.core.api.callback.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FavoriteLikeTaskTest {
    private StubServer server;
    private State.Session session;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
        // With LazyApplication ON the application is created on first access, so touching it here
        // makes sure it exists before the session manager is used.
        RuntimeEnvironment.getApplication();
        session = server.state().newSession(server.state().newAccount());
        // The bean is parsed from JSON that sets only the id, which is the id of the server-side
        // session just created.
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session.id + "\"}", SessionBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each time; it returns early once
     * results is non-empty and returns the list still empty on timeout.
     */
    private void await(List<?> results) throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void likePostsTheArticleToTheServer() throws Exception {
        List<String> results = new ArrayList<>();
        // Article "1001" is sent with the flag true, and the test expects the server to record a
        // like for it.
        new FavoriteLikeTask(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                results.add("liked");
            }

            @Override
            public void onError(String msg, int code) {
                results.add("error " + code + " " + msg);
            }

            @Override
            public void onCancel() {
            }
        }).exe("1001", true, "");
        await(results);
        assertEquals("[liked]", results.toString());
        assertTrue(session.account.likes.contains(1001L));
    }

    @Test
    public void commentCountReachesTheSubject() throws Exception {
        AsyncSubject<CommentResponse> subject = AsyncSubject.create();
        List<CommentResponse> results = new ArrayList<>();
        // Errors are swallowed, so a failed task leaves the list empty and results.get(0) below
        // throws.
        subject.subscribe(results::add, e -> { });
        // An AsyncSubject emits only when it completes, so results fills once the callback has
        // completed the subject.
        new CommentCountTask(new CommentCountTask.AsyncSubjectCallback(subject)).exe("1001");
        await(results);
        // The expected count comes from the server's stored comments, so the test follows whatever
        // seed data the state holds.
        long expected = server.state().comments.stream()
                .filter(c -> c.get("channel_article_id").getAsLong() == 1001L).count();
        assertEquals(expected, results.get(0).getComment_count());
        // The general field must be the same count as a decimal string, for example 3 as "3".
        assertEquals(String.valueOf(expected), results.get(0).getComment_count_general());
    }
}
