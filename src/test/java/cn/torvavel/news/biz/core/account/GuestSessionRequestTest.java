/*
 * Checks that an update-check request made with no stored session still succeeds once the client
 * has obtained a guest session from the stub server. It also checks that when the server expires
 * that session, the next request gets a new one and a toast is shown. Each test starts a stub
 * server and logs the session manager out, and the request helper waits until its callback has
 * recorded something.
 */
package cn.torvavel.news.biz.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.update.CheckUpdateRequest;
import cn.torvavel.news.biz.core.update.UpdateResponse;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GuestSessionRequestTest {
    /**
     * Started per test; state() exposes the server-side sessions that the test reads and edits.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
        // Logging out means the first request begins with no session id, so the guest-session path
        // is taken.
        UserSessionManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends one CheckUpdateRequest and returns what its callback recorded, either the latest
     * version or "error <code> <msg>". An empty list means no callback arrived within the wait.
     */
    private List<String> request() throws InterruptedException {
        List<String> results = new ArrayList<>();
        new CheckUpdateRequest(new EmptyLoadCallback<UpdateResponse>() {
            @Override
            public void onSuccess(UpdateResponse response) {
                results.add(response.latest.version);
            }

            @Override
            public void onError(String msg, int code) {
                results.add("error " + code + " " + msg);
            }
        }).exe();
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the Robolectric main looper so
        // that callbacks posted there run. It stops as soon as one result is present.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void firstRequestWaitsForTheGuestSessionAndAnExpiredOneIsRenewed() throws Exception {
        // "[9.9.0]" is the list's toString with exactly one success entry and no error entry.
        assertEquals("[9.9.0]", request().toString());
        String first = UserSessionManager.getInstance().getSessionId();
        assertNotNull(server.state().session(first));
        // Obtaining the first guest session shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // An expiry of 0 lies in the past, so the server treats this session as expired on the
        // next request.
        server.state().session(first).expiresAt = 0;
        assertEquals("[9.9.0]", request().toString());
        String second = UserSessionManager.getInstance().getSessionId();
        assertNotEquals(first, second);
        assertNotNull(server.state().session(second));
        // The toast uses a custom layout, so its message is read from the tv_toast view rather
        // than from the toast text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("会话已失效，请重新初始化", toast.getText().toString());
    }
}
