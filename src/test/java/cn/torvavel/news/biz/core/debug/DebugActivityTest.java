/*
 * Drives the debug screen opened through the "/user/center/debug" nav path. Its host field starts
 * with the stub server's address. Tapping restart stores the field's host in SettingManager,
 * starts the launcher's SplashActivity and finishes the screen. A second test checks that the
 * stored passport is the same after a restart, and each test stops its stub server afterwards.
 */
package cn.torvavel.news.biz.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DebugActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCustomHostIsSavedAndTheAppRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        Nav.with(app).toPath("/user/center/debug");
        // Under Robolectric, Nav only records the started intent, so the activity is built from
        // that intent to receive the same data and extras.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText host = debug.findViewById(R.id.custom_host_view);
        assertEquals("127.0.0.1:" + server.port(), host.getText().toString());

        // Any host that differs from the prefilled one shows that the edited value, not the old
        // one, is what gets saved.
        host.setText("10.0.2.2:8080");
        debug.findViewById(R.id.debug_restart).performClick();
        assertEquals("10.0.2.2:8080", SettingManager.getInstance().getHost());
        assertEquals("com.torvavel.news.launcher.SplashActivity", shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        assertTrue(debug.isFinishing());
    }

    @Test
    public void aRestartOnTheCustomHostKeepsItsPassport() {
        Application app = RuntimeEnvironment.getApplication();
        // The passport is read before the screen opens, so the comparison is against the value in
        // effect before the restart.
        String passport = SettingManager.getInstance().getPassport();
        Nav.with(app).toPath("/user/center/debug");
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The host is left unedited, so the restart stays on the stub server's host.
        debug.findViewById(R.id.debug_restart).performClick();
        assertEquals(passport, SettingManager.getInstance().getPassport());
    }
}
