package cn.torvavel.news.biz.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.torvavel.news.biz.core.account.GuestSessionRequest;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.click.ClickGuard;
import com.torvavel.news.launcher.TabFragmentManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/**
 * The program's start for this part's tests: forgets what an earlier test's app left in static
 * singletons (stores, session, current tab, activity stack, last tap, tap debounce, guest session
 * queue), as a fresh process would, then host.AppStart and the app's creation.
 */
public final class BizStart {

    private BizStart() {
    }

    public static StubServer server() throws Exception {
        ((Map<?, ?>) field(ConfigStore.class, "STORES").get(null)).clear();
        field(UserSessionManager.class, "instance").set(null, null);
        field(TabFragmentManager.class, "currentFragment").set(TabFragmentManager.getInstance(), null);
        ((List<?>) field(AppManager.class, "activities").get(AppManager.get())).clear();
        field(AppManager.class, "application").set(AppManager.get(), null);
        field(ClickGuard.class, "lastClickTime").set(null, 0L);
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
        field(GuestSessionRequest.class, "sessionRequesting").set(null, false);
        field(GuestSessionRequest.class, "retryCount").set(null, 0);
        ((java.util.Set<?>) field(GuestSessionRequest.class, "pendingCallbacks").get(null)).clear();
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

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
