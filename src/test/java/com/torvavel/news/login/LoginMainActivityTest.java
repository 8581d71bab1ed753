/*
 * Drives the app's login screen under Robolectric against the stub server that AppStart.server()
 * returns, and reads the codes, accounts and third-party records it keeps through server.state().
 * Each test opens LoginMainActivity from a fresh MainActivity, fills its fields, clicks, and then
 * polls with waitFor until the screen finishes or a toast or server record appears. signIn keeps
 * the order the SMS flow needs: request the code, idle the main looper, type the code the server
 * recorded for that phone, then tap login. Robolectric only records the activities the app starts,
 * so each test builds those screens itself from the recorded intents and passes their results back
 * with receiveResult.
 */
package com.torvavel.news.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.zjxw.detail.ui.normal.NewsDetailActivity;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.login.zbtxz.ZBBindMobileActivity;
import com.torvavel.news.login.zbtxz.ZBUserProtectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.StubServer;

/** Login from the main screen: SMS code, a wrong code, WeChat with a phone to bind, the agreement page, the streak toast after login. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginMainActivityTest {

    /**
     * Every test here signs in with this phone, and the server's code map is looked up with the
     * same string.
     */
    private static final String PHONE = "13800000001";

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each test starts only once the app holds a session id, but waitFor gives up silently, so
        // a session that never arrives shows up later as a failing assert.
        waitFor(() -> !TextUtils.isEmpty(UserSessionManager.getInstance().getSessionId()));
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops.
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void smsCodeLoginSignsInWithTheCodeTheServerSent() throws Exception {
        LoginMainActivity activity = signIn(PHONE);

        // signIn returns when the screen is finishing or when waitFor has timed out; this assert
        // tells the two apart.
        assertTrue(activity.isFinishing());
        assertEquals(PHONE, UserSessionManager.getInstance().getAccount().getPhone_number());
    }

    @Test
    public void aWrongCodeShowsTheServerMessageAndStays() throws Exception {
        LoginMainActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.et_account_text)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_sms_text)).setText("000000");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // No code was requested for this phone, so the typed 000000 is not one the server sent,
        // and the test expects the server's message as a toast.
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));

        assertEquals("验证码错误", latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theNextStartShowsTheLoginStreakToast() throws Exception {
        signIn(PHONE);
        // A second MainActivity set up after the login plays the part of the next start, which is
        // where the streak toast is expected.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> streakToast() != null);

        // The pattern accepts any day number but requires the points to be exactly +5.
        assertTrue(streakToast().matches("连续登录第\\d+天 \\+5分"));
    }

    @Test
    public void weChatLoginBindsAPhoneAndThenSignsIn() throws Exception {
        LoginMainActivity activity = openLogin();
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.ll_module_login_wx).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // This intent is kept because receiveResult later needs the same intent to match the
        // request that started the bind screen.
        Intent bindIntent = shadowOf(activity).getNextStartedActivity();
        ZBBindMobileActivity bind = Robolectric.buildActivity(ZBBindMobileActivity.class, new Intent(bindIntent)).setup().get();
        ((EditText) bind.findViewById(R.id.dt_account_text)).setText(PHONE);
        bind.findViewById(R.id.tv_sms_verification).performClick();
        waitFor(() -> server.state().codes.containsKey(PHONE));
        // The looper is idled between the code request and the confirm tap so that the screen's
        // pending work runs first.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) bind.findViewById(R.id.et_sms_text)).setText(server.state().codes.get(PHONE));
        bind.findViewById(R.id.bt_confirm).performClick();
        waitFor(bind::isFinishing);
        // Before the login screen is told anything, the bind must have left a third-party record
        // under this key on the server.
        assertTrue(server.state().thirdParties.containsKey("1:union_weixin"));

        // The bind screen's result code and intent are passed back by hand, and only after that
        // does the login screen finish signing in.
        shadowOf(activity).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(PHONE, UserSessionManager.getInstance().getAccount().getPhone_number());
    }

    @Test
    public void theAgreementPageOpensFromTheLoginScreenAndCloses() {
        LoginMainActivity activity = openLogin();
        activity.findViewById(R.id.tv_link).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<ZBUserProtectActivity> page = Robolectric.buildActivity(ZBUserProtectActivity.class, intent).setup();
        // The web view's last loaded URL must be exactly the agreement_url string resource.
        assertEquals(activity.getString(R.string.agreement_url), shadowOf((WebView) page.get().findViewById(R.id.v_web)).getLastLoadedUrl());

        page.pause().stop().destroy(); // its web view was destroyed after unbinding cleared it: NullPointerException
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void aGuestsFavouriteAsksForLoginEachTimeAndIsSentOnceSignedIn() throws Exception {
        NewsDetailActivity article = AppStart.open("news://app.news.local/common/detail.html?id=1001", NewsDetailActivity.class);
        View favourite = article.findViewById(com.selrovel.zjxw.detail.R.id.menu_favorite);
        // The favourite is tapped only after the article text is shown, so the tap acts on a
        // loaded article.
        waitFor(() -> AppStart.showsText(article.getWindow().getDecorView(), "城市迎来新变化（channel 1）"));
        favourite.performClick();
        ActivityController<LoginMainActivity> closed = startedLogin();
        closed.get().finishAfterTransition(); // what back does on a phone (Robolectric's back skips the screen's finish)
        closed.pause().stop().destroy();
        // The second tap must open a new login screen, because startedLogin waits for another
        // started activity after the first one was taken.
        favourite.performClick();
        signIn(startedLogin().get(), PHONE);
        waitFor(favourite::isSelected);

        assertTrue(favourite.isSelected());
        // The favourite must belong to a non-anonymous account and carry 1001, the id from the
        // opened link.
        assertTrue(server.state().accounts.values().stream().anyMatch(a -> !a.anonymous && a.favourites.contains(1001L)));
    }

    /** The login screen that a request needing login opened. */
    private static ActivityController<LoginMainActivity> startedLogin() throws Exception {
        // peek leaves the intent queued, and getNextStartedActivity then takes it off, so each
        // call consumes one started screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LoginMainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private LoginMainActivity openLogin() {
        Nav.with(main).toPath("/login/LoginActivity");
        // Nav only records the start on main's shadow; the screen is built here from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
    }

    private LoginMainActivity signIn(String phone) throws Exception {
        return signIn(openLogin(), phone);
    }

    private LoginMainActivity signIn(LoginMainActivity activity, String phone) throws Exception {
        ((EditText) activity.findViewById(R.id.et_account_text)).setText(phone);
        activity.findViewById(R.id.tv_sms_verification).performClick();
        // This waits until the server has stored a code for the phone, which is the code typed
        // below.
        waitFor(() -> server.state().codes.containsKey(phone));
        shadowOf(Looper.getMainLooper()).idle(); // the screen runs between two taps (butterknife re-enables clicks there)

        ((EditText) activity.findViewById(R.id.et_sms_text)).setText(server.state().codes.get(phone));
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        // Returns whether or not the screen finished, so callers assert isFinishing themselves.
        waitFor(activity::isFinishing);
        return activity;
    }

    private static String streakToast() {
        // This scans every shown toast, not only the latest, so a toast that comes after the
        // streak toast does not hide it.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a custom view, or whose view lacks tv_toast, are skipped, so the
            // result is null when no match is found.
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
            if (text != null && text.getText().toString().startsWith("连续登录第")) {
                return text.getText().toString();
            }
        }
        return null;
    }

    private static String latestToast() {
        // The result is null when no toast was shown at all.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        if (ShadowToast.getLatestToast().getView() == null) {
            // A plain text toast has no view of its own, so its text comes from the shadow.
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        return text == null ? null : String.valueOf(text.getText());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so it returns at once if already true;
        // otherwise 100 rounds of 100 ms give about 10 s, idling the main looper each round, and
        // it ends without throwing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
