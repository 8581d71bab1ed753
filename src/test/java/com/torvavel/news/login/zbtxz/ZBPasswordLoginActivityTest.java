/*
 * Tests password login, reached from the login screen, and the reset of a forgotten password,
 * against the stub server. setUp opens MainActivity, waits for a session id and builds
 * LoginMainActivity from the intent that Nav recorded. open() clicks a button, keeps the recorded
 * intent in started and builds the target screen from a copy. The reset test chains four screens,
 * and each result goes back by hand through receiveResult with the intent that opened that screen.
 */
package com.torvavel.news.login.zbtxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.login.LoginMainActivity;
import com.torvavel.news.login.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;
import stub.server.StubServer;

/** Password login from the login screen, and the forgotten-password reset it offers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ZBPasswordLoginActivityTest {

    /**
     * This phone differs from the one LoginMainActivityTest uses.
     */
    private static final String PHONE = "13800000002";

    private StubServer server;
    private LoginMainActivity login;
    /**
     * Each open() overwrites this field, so a caller that needs an earlier intent must copy it out
     * first.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.waitFor(() -> !TextUtils.isEmpty(UserSessionManager.getInstance().getSessionId()));
        Nav.with(main).toPath("/login/LoginActivity");
        login = Robolectric.buildActivity(LoginMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resetThePasswordThenLogInWithIt() throws Exception {
        ZBPasswordLoginActivity password = open(login, R.id.tv_password_login, ZBPasswordLoginActivity.class);
        // It is saved here because the next open() replaces started, and the login screen's
        // receiveResult needs this intent.
        Intent passwordIntent = started;
        ZBResetPasswordActivity reset = open(password, R.id.tv_forget_password_btn, ZBResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_account_text)).setText(PHONE);
        reset.findViewById(R.id.tv_sms_verification).performClick();
        AppStart.waitFor(() -> server.state().codes.containsKey(PHONE));
        // Idling between the code request and the confirm tap lets the screen's pending work run.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the screen runs between two taps (butterknife re-enables clicks there)
        ((EditText) reset.findViewById(R.id.et_sms_text)).setText(server.state().codes.get(PHONE));
        reset.findViewById(R.id.bt_confirm).performClick();
        // The new-password screen is started only once the confirm step succeeds, so this waits
        // for that start.
        AppStart.waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);

        Intent next = shadowOf(reset).getNextStartedActivity();
        ZBResetNewPassWordActivity newPassword = Robolectric.buildActivity(ZBResetNewPassWordActivity.class,
                new Intent(next).setClass(reset, ZBResetNewPassWordActivity.class)).setup().get();
        ((EditText) newPassword.findViewById(R.id.et_password_text)).setText("secret1");
        newPassword.findViewById(R.id.bt_confirm).performClick();
        AppStart.waitFor(newPassword::isFinishing);
        // The screen must have finished with RESULT_OK before that result is handed to the reset
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(newPassword).getResultCode());
        shadowOf(reset).receiveResult(next, Activity.RESULT_OK, null);
        // The reset screen must finish on receiving the OK result.
        assertTrue(reset.isFinishing());

        logIn(password, "secret1");
        AppStart.waitFor(password::isFinishing);
        assertEquals(PHONE, UserSessionManager.getInstance().getAccount().getPhone_number());
        // The login screen finishes once it gets the password screen's OK result.
        shadowOf(login).receiveResult(passwordIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServerMessage() throws Exception {
        ZBPasswordLoginActivity password = open(login, R.id.tv_password_login, ZBPasswordLoginActivity.class);
        // No password was ever set to this value for the phone, so the server is expected to
        // refuse it.
        logIn(password, "nothing");
        AppStart.waitFor(() -> "账号或密码错误".equals(latestToast()));

        assertEquals("账号或密码错误", latestToast());
        assertFalse(password.isFinishing());
    }

    private static void logIn(ZBPasswordLoginActivity activity, String secret) {
        ((EditText) activity.findViewById(R.id.dt_account_text)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_password_text)).setText(secret);
        activity.findViewById(R.id.tv_login).performClick();
    }

    private <T extends Activity> T open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        started = shadowOf(from).getNextStartedActivity();
        // The intent is copied and set to type, so the built screen does not depend on the
        // component the app named.
        return Robolectric.buildActivity(type, new Intent(started).setClass(from, type)).setup().get();
    }

    private static String latestToast() {
        // Plain toasts give their text from the shadow, and custom views are read from tv_toast,
        // which is null when they lack it.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        return text == null ? null : String.valueOf(text.getText());
    }
}
