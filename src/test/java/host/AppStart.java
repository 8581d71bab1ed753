package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.selrovel.core.utils.click.ClickGuard;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import stub.server.StubServer;

/**
 * The program's start for tests: starts the stub server and writes its address into SettingManager's
 * store ("setting": host, passport, https off) before Robolectric lazily creates the manifest's
 * Application (the test class carries @LazyApplication(LazyLoad.ON)), so the app talks to it.
 * The app's static stores outlive a test (they keep the first test's host), so every test's server
 * listens on the first one's port; the state that a phone would never see go back in time (tap
 * guards whose clock Robolectric resets, the activity stack joined to the first Application only)
 * is set as a fresh start would find it. The app itself is created by the test's first call to
 * RuntimeEnvironment.getApplication(), so a test may change the stored settings before it.
 */
public final class AppStart {

    private static int port;
    private static StubServer current;

    private AppStart() {
    }

    public static StubServer server() throws Exception {
        if (current != null) {
            current.stop();
        }
        StubServer server = new StubServer(port).start();
        current = server;
        port = server.port();
        String host = "127.0.0.1:" + port;
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir")
                .resolve("shared_prefs/setting.xml");
        Files.createDirectories(prefs.getParent());
        Files.writeString(prefs, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<string name=\"host\">" + host + "</string>\n"
                + "<string name=\"passport\">" + host + "#1</string>\n"
                + "<boolean name=\"open_https\" value=\"false\" />\n</map>\n");
        for (String spec : new String[]{"com.selrovel.core.config.ConfigStore#STORES",
                "cn.torvavel.news.biz.core.UserSessionManager#instance", "cn.torvavel.news.biz.core.db.ChannelCache#sInstance", "cn.torvavel.news.biz.core.db.CustomCache#instance",
                "com.selrovel.core.utils.AppManager#INSTANCE.application", "com.selrovel.core.utils.AppManager#INSTANCE.activities",
                "cn.torvavel.news.biz.core.account.GuestSessionRequest#sessionRequesting",
                "cn.torvavel.news.biz.core.account.GuestSessionRequest#retryCount",
                "cn.torvavel.news.biz.core.account.GuestSessionRequest#pendingCallbacks", "app.db.DaoManager#INSTANCE.daoSession",
                "app.db.dao.ReadNewsDao#instanceRef", "app.db.dao.ReadRecordDao2#instanceRef", "app.db.dao.DetailBannerClickDao#instanceRef",
                "app.db.dao.HotRecommendVideoDao#instanceRef", "app.db.dao.VideoArticleDurationDao#instanceRef",
                "app.db.dao.NewsDetailArticleDurationDao#instanceRef"}) {
            forget(spec);
        }
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Empties a process-wide store ("Class#staticField" or "Class#STATIC.field") the previous start filled. */
    private static void forget(String spec) throws Exception {
        Class<?> type = Class.forName(spec.substring(0, spec.indexOf('#')));
        Object owner = null;
        String[] fields = spec.substring(spec.indexOf('#') + 1).split("\\.");
        for (int i = 0; i < fields.length; i++) {
            Field field = (owner == null ? type : owner.getClass()).getDeclaredField(fields[i]);
            field.setAccessible(true);
            if (i < fields.length - 1) {
                owner = field.get(owner);
            } else if (field.get(owner) instanceof Map) {
                ((Map<?, ?>) field.get(owner)).clear();
            } else if (field.get(owner) instanceof Collection) {
                ((Collection<?>) field.get(owner)).clear();
            } else if (field.getType() == boolean.class) {
                field.setBoolean(owner, false);
            } else if (field.getType() == int.class) {
                field.setInt(owner, 0);
            } else {
                field.set(owner, null);
            }
        }
    }

    /** Lets the main looper run the given seconds, one at a time, while the server answers on its threads. */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds; i++) {
            LockSupport.parkNanos(100_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
