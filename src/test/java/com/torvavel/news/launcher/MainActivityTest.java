package com.torvavel.news.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.user.home.UserCenterFragment;

import com.miredor.BaseApplication;
import com.selrovel.daily.news.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stub.server.StubServer;

/** The program's start as the manifest wires it: BaseApplication, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0).start();
        String host = "127.0.0.1:" + server.port();
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir")
                .resolve("shared_prefs/setting.xml");
        Files.createDirectories(prefs.getParent());
        Files.writeString(prefs, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<string name=\"host\">" + host + "</string>\n"
                + "<string name=\"passport\">" + host + "#1</string>\n"
                + "<boolean name=\"open_https\" value=\"false\" />\n</map>\n");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsHomeAndTheTabsSwitch() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home instanceof HomeFragment && home.isVisible());

        activity.findViewById(R.id.launcher_my).performClick();
        settle();
        Fragment user = activity.getSupportFragmentManager().findFragmentByTag("user/center");
        assertTrue(user instanceof UserCenterFragment && user.isVisible());
        assertTrue(home.isHidden());
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

}
