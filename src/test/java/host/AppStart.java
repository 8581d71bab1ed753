package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stub.server.StubServer;

/**
 * The program's start for tests: starts the stub server and writes its address into SettingManager's
 * store ("setting": host, passport, https off) before Robolectric lazily creates the manifest's
 * Application (the test class carries @LazyApplication(LazyLoad.ON)), so the app talks to it.
 */
public final class AppStart {

    private AppStart() {
    }

    public static StubServer server() throws Exception {
        StubServer server = new StubServer(0).start();
        String host = "127.0.0.1:" + server.port();
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir")
                .resolve("shared_prefs/setting.xml");
        Files.createDirectories(prefs.getParent());
        Files.writeString(prefs, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<string name=\"host\">" + host + "</string>\n"
                + "<string name=\"passport\">" + host + "#1</string>\n"
                + "<boolean name=\"open_https\" value=\"false\" />\n</map>\n");
        return server;
    }

    /** Lets the main looper run the given seconds, one at a time (requests answer on the way). */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
