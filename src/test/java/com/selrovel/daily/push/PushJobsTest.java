/*
 * Checks push handling, from the services started at launch to the screens a notification tap
 * opens. Tests hand push JSON to PushReceiveService through pushMessage. They then inspect the
 * posted notification, the intents the application recorded, the home dialog fragment or the log.
 * Started intents come back from the shadow in order, mixed with others, so next polls a source
 * and drops intents until one passes its check. is resolves an implicit intent to a component
 * before comparing class names. tearDown resets RxJavaPlugins as well as stopping the server,
 * which undoes the error handler laterStart installs.
 */
package com.selrovel.daily.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.ui.activity.NotificationJumpActivity;

import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.news.ui.fragment.HomeDialogFragment;
import com.torvavel.news.launcher.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;
import java.util.function.Supplier;

import host.AppStart;
import stub.server.StubServer;

/** Push from the program's start: the push services start, a push notification opens the main screen and its article. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushJobsTest {

    /**
     * Set in setUp and stopped in tearDown after RxJavaPlugins is reset.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        // Removes any Rx error handler laterStart set, so it does not carry into the next test.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void startRunsPullLivePushServiceWhichStartsDailyPushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Finds the PullLivePushService start among the services the application recorded and runs
        // that service once, with flags 0 and start id 1. That run must in turn record a
        // DailyPushService start.
        Intent pull = next(() -> shadowOf(app).getNextStartedService(), i -> is(i, PullLivePushService.class));
        Robolectric.buildService(PullLivePushService.class, pull).create().startCommand(0, 1);
        assertNotNull(next(() -> shadowOf(app).getNextStartedService(), i -> is(i, DailyPushService.class)));
    }

    @Test
    public void aPushMessageIsNotifiedAndItsTapOpensTheMainScreenAndTheArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "/1001.html?id=1001";
        // Payload with id 7, type 1 and one news entry whose url carries id 1001; the detail
        // intent checked at the end must contain that same id.
        pushMessage("{\"id\":7,\"type\":1,\"title\":\"早间推送\",\"content\":\"要闻\",\"news\":[{\"url\":\"" + url + "\"}]}");
        // Takes the first notification posted; if none was posted, get(0) throws before any
        // assertion runs.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("早间推送", notification.extras.getString(Notification.EXTRA_TITLE));

        // Replays the tap by building NotificationJumpActivity from the intent saved inside the
        // notification's content PendingIntent.
        Robolectric.buildActivity(NotificationJumpActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        Intent main = next(() -> shadowOf(app).getNextStartedActivity(), i -> is(i, MainActivity.class));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        AppStart.settle(2);
        // String.valueOf turns a missing data string into the text "null", which never contains
        // the detail path, so intents without data are skipped instead of throwing.
        assertNotNull(next(() -> shadowOf(app).getNextStartedActivity(), i -> String.valueOf(i.getDataString()).contains("/common/detail.html?id=1001")));
    }

    @Test
    public void bulletPushOpensTheHomeDialogWithTheBulletArticles() throws Exception {
        // Built with no intent, like a launcher start, and settled before the push arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(2);
        pushMessage("{\"id\":5,\"type\":4}");
        AppStart.settle(2);
        // The dialog is looked up with its class's canonical name as the tag; a null here means it
        // was never added.
        HomeDialogFragment dialog = (HomeDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(HomeDialogFragment.class.getCanonicalName());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("1", SettingManager.getInstance().getHomeDialogShowId());
    }

    @Test
    public void clickReportWithNoScreenOpenStartsTheMainScreenWithThePush() throws Exception {
        // Called first, before the application is fetched on the next line.
        laterStart();
        Application app = RuntimeEnvironment.getApplication();
        PushBody body = JsonUtils.fromJson("{\"id\":8,\"type\":1,\"news\":[{\"url\":\"/1002.html?id=1002\"}]}", PushBody.class);
        // An explicit broadcast to PushClickReceiver with the parsed body under "push_data"; id 8
        // is what the started main intent must carry back.
        app.sendBroadcast(new Intent(app, PushClickReceiver.class).putExtra("push_data", body));
        AppStart.settle(1);
        Intent main = next(() -> shadowOf(app).getNextStartedActivity(), i -> is(i, MainActivity.class));
        assertEquals("push", main.getStringExtra("style"));
        assertEquals(8, ((PushBody) main.getParcelableExtra("push_data")).getId());
        // ShadowLog keeps the log lines written under each tag, so this checks that a GsManager
        // line with the click message was logged.
        assertTrue(ShadowLog.getLogsForTag("GsManager").stream().anyMatch(l -> l.msg.contains("从通知栏中，点击推送文章")));
    }

    /** A start after the privacy dialog was agreed to, which starts the analytics; background Rx errors are printed. */
    private static void laterStart() throws Exception {
        // createIfNotExists gives the app's data directory under Robolectric's temp directory; the
        // settings file itself must already exist there, or readString throws.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir").resolve("shared_prefs/setting.xml");
        // Inserts first_start=false just before the closing map tag, so the next read of that
        // preference sees false.
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<boolean name=\"first_start\" value=\"false\" />\n</map>"));
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    /** Hands a message to the push stand-in, which starts the app's receiver service with it. */
    private static void pushMessage(String payload) {
        Robolectric.buildService(PushReceiveService.class, new Intent().putExtra("payload", payload)).create().startCommand(0, 1);
    }

    /**
     * Copies the intent before resolving it, so the caller's intent is left without a component;
     * an intent that resolves to no activity gives false.
     */
    private static boolean is(Intent intent, Class<?> component) {
        Intent resolved = new Intent(intent);
        if (resolved.getComponent() == null) {
            resolved.setComponent(resolved.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        return resolved.getComponent() != null && resolved.getComponent().getClassName().equals(component.getName());
    }

    /**
     * Polls up to 50 times. A null from the source costs a 100 ms sleep, while a non-matching
     * intent is dropped and the next is fetched at once. So the wait is at most about five
     * seconds, and null means nothing matched.
     */
    private static Intent next(Supplier<Intent> source, Predicate<Intent> match) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent intent = source.get();
            if (intent == null) {
                Thread.sleep(100);
            } else if (match.test(intent)) {
                return intent;
            }
        }
        return null;
    }
}
