package cn.torvavel.news.biz.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.selrovel.core.domain.SessionBean;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/**
 * The program's start for this part's tests: host.AppStart, then the app's creation.
 */
public final class BizStart {

    private BizStart() {
    }

    public static StubServer server() throws Exception {
        StubServer server = AppStart.server();
        RuntimeEnvironment.getApplication();
        return server;
    }

    /** A signed-in account, as the login screen leaves it (session saved in the app). */
    public static State.Account signIn(StubServer server) {
        State.Account account = server.state().newAccount();
        account.anonymous = false;
        State.Session session = server.state().newSession(account);
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session.id
                + "\",\"account_id\":\"" + account.info.get("id").getAsString() + "\",\"anonymous\":false}", SessionBean.class));
        return account;
    }

    /** Lets requests answer (real threads) and the main looper run, until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
