package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import cn.torvavel.news.biz.core.nav.Nav;

import com.common.clicks.ClickThrottle;
import com.selrovel.core.utils.click.ClickGuard;
import com.torvavel.news.launcher.SplashActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
 * Below: the helpers these tests share (waiting on the looper, finding views, tabs, later starts, opened screens).
 */
public final class AppStart {

    private static int port;
    private static StubServer current;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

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
                "cn.torvavel.news.biz.core.utils.LoginCallbackQueue#instance", "cn.torvavel.news.biz.core.utils.LoginRetryManager#instance",
                "app.db.dao.ReadNewsDao#instanceRef", "app.db.dao.ReadRecordDao2#instanceRef", "app.db.dao.DetailBannerClickDao#instanceRef",
                "app.db.dao.HotRecommendVideoDao#instanceRef", "app.db.dao.VideoArticleDurationDao#instanceRef",
                "app.db.dao.NewsDetailArticleDurationDao#instanceRef"}) {
            forget(spec);
        }
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Field lastThrottled = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastThrottled.setAccessible(true);
        lastThrottled.setLong(null, -500L);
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

    /** Lets the main looper run one second at a time until the check holds (at most 60 s); whether it holds. */
    public static boolean settleUntil(BooleanSupplier check) {
        for (int i = 0; i < 60 && !check.getAsBoolean(); i++) {
            sleepTenthOfASecond();
            settle(1);
        }
        return check.getAsBoolean();
    }

    /** Lets the main looper and the stub server's answers run 100 ms at a time until the check holds (at most 10 s); whether it holds. */
    public static boolean waitFor(BooleanSupplier check) {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            sleepTenthOfASecond();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return check.getAsBoolean();
    }

    private static void sleepTenthOfASecond() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the given type in the tree under view (view itself first), or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        return findView(view, type, found -> true);
    }

    /** The first view of the given type in the tree under view (view itself first) that passes the check, or null. */
    public static <T extends View> T findView(View view, Class<T> type, Predicate<T> check) {
        if (type.isInstance(view) && check.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type, check);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a text view in the tree under view shows the text (within its own). */
    public static boolean showsText(View view, String text) {
        return findView(view, TextView.class, shown -> shown.getText().toString().contains(text)) != null;
    }

    /** Taps a tab of the main screen, lets the main looper run the given seconds and gives the tab's fragment (by its tag). */
    public static Fragment showTab(FragmentActivity main, int tabId, String tag, int seconds) {
        main.findViewById(tabId).performClick();
        settle(seconds);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A start after the privacy dialog was agreed to: the setting store says so before the app is created. The crash
     * reporter that this start installs would end the test JVM on a background Rx error: those are printed instead.
     */
    public static void laterStart() throws IOException {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir").resolve("shared_prefs/setting.xml");
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<boolean name=\"first_start\" value=\"false\" />\n</map>"));
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    /**
     * Holds the Rx computation clock still, so the start-page answer's 1 s real-time limit (AdRepository) does not run
     * out: a busy host is slower than a phone. RxJavaPlugins.reset() lets it go; the clock is returned to be moved by hand.
     */
    public static TestScheduler holdComputationClock() {
        TestScheduler still = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> still);
        return still;
    }

    /** Starts the launcher as the phone does and follows the app to the given screen. */
    public static <T extends Activity> T launch(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher.setComponent(new ComponentName(app, SplashActivity.class))).setup().get();
        if (type.isInstance(splash)) {
            return type.cast(splash);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), resolveActivity(next).getClassName());
        return Robolectric.buildActivity(type, next.setComponent(resolveActivity(next))).setup().get();
    }

    /** The activity that the intent opens in the app. */
    public static ComponentName resolveActivity(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Opens a link through the app's Nav, as a cell tap does, and builds the screen it started (of the given type). */
    public static <T extends Activity> T open(String link, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Nav.with(app).to(link));
        return started(app, type);
    }

    /** Builds the screen that the activity or the application started last, which must be of the given type. */
    public static <T extends Activity> T started(Context from, Class<T> type) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertEquals(type.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return setUpScreen(Robolectric.buildActivity(type, intent));
    }

    /** Sets the screen up and keeps it for closeScreens(). */
    public static <T extends Activity> T setUpScreen(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens of open/started/setUpScreen, last first, so the app's static activity stack does not carry them into the next test. */
    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
    }
}
