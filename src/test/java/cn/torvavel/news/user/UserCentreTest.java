package cn.torvavel.news.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.Gson;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.domain.SessionBean;
import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.TabFragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The user centre's jobs, from the program's start: the user tab and the screens its links open. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UserCentreTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        // Process-wide singletons outlive a test: stores, session holder and the main screen's tab start afresh.
        ((Map<?, ?>) field(ConfigStore.class, "STORES").get(null)).clear();
        field(UserSessionManager.class, "instance").set(null, null);
        field(TabFragmentManager.class, "currentFragment").set(TabFragmentManager.getInstance(), null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A signed-in account, as the login screen leaves it (session saved in the app). */
    private State.Account signIn() {
        RuntimeEnvironment.getApplication();
        State.Account account = server.state().newAccount();
        account.anonymous = false;
        State.Session session = server.state().newSession(account);
        UserSessionManager.getInstance().saveSession(new Gson().fromJson("{\"id\":\"" + session.id
                + "\",\"account_id\":\"" + account.info.get("id").getAsString() + "\",\"anonymous\":false}", SessionBean.class));
        return account;
    }

    private Fragment userTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        main.findViewById(com.torvavel.news.launcher.R.id.launcher_my).performClick();
        AppStart.settle(5);
        return main.getSupportFragmentManager().findFragmentByTag("user/center");
    }

    /** Opens a link through the app's Nav, as a tap does, and builds the screen it started. */
    private Activity open(String path) throws Exception {
        Nav.fromContext(RuntimeEnvironment.getApplication()).toPath(path);
        return started();
    }

    private Activity started() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        AppStart.settle(3);
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            view.layout(0, 0, 1080, 6000);
        }
        return text(view, text);
    }

    private static View text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void guestSeesTheLoginEntry() throws Exception {
        Fragment tab = userTab();
        Fragment noLogin = tab.getChildFragmentManager().findFragmentById(R.id.no_login_fragment);
        assertFalse(noLogin.isHidden());
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.user_info_fragment).isHidden());
        assertEquals("点击登录", ((TextView) noLogin.getView().findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void signedInUserSeesAccountDetailConfigItemsAndRedDot() throws Exception {
        State.Account account = signIn();
        Fragment tab = userTab();
        Fragment userInfo = tab.getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        TextView name = userInfo.getView().findViewById(R.id.user_info_name);
        waitFor(() -> account.info.get("nick_name").getAsString().contentEquals(name.getText()));
        assertEquals(account.info.get("nick_name").getAsString(), name.getText().toString());
        assertFalse(userInfo.isHidden());
        View setting = tab.getChildFragmentManager().findFragmentById(R.id.setting_fragment).getView();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.user_info_recommend).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.user_info_message_center_tip_view).getVisibility());
    }
}
