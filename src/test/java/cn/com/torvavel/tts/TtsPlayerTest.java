/*
 * Robolectric test that opens a newspaper article served by the stub server, taps the read-aloud
 * icon and checks that speech starts. setUp marks the saved settings as not being a first start.
 * The test then navigates the way the newspaper tab does and builds the activity that the router
 * started. It hands the article text to the web view's pending script callback and polls until the
 * player reports that it is playing.
 */
package cn.com.torvavel.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.zjxw.detail.R;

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
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import host.AppStart;
import stub.server.StubServer;

/** Reading a newspaper article aloud, from a later start of the program (the speech SDK is set up then). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TtsPlayerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.miredor-dataDir").resolve("shared_prefs/setting.xml");
        // Inserts first_start=false just before the closing map tag, so the settings file must
        // already exist; readString throws if it does not.
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<boolean name=\"first_start\" value=\"false\" />\n</map>"));
        // Errors that reach RxJava with nowhere to go are printed instead of being rethrown and
        // failing the test.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewspaperArticleIsReadAloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle args = new Bundle();
        args.putBoolean("from_news_paper", true);
        args.putString("from_channel", "news_paper");
        // As the newspaper tab opens an article link of its page.
        Nav.fromContext(app).setExtras(args).to("http://127.0.0.1:" + server.port() + "/news/1001.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The activity class is looked up through the package manager, so the test never names
        // which screen the link opens.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity page = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        AppStart.settle(2);
        WebView web = page.findViewById(R.id.web_view);
        page.findViewById(R.id.iv_red_audio).performClick();
        AppStart.settle(1);
        // Tapping the icon must first ask the page for its article text through this script call.
        assertEquals("javascript:zjnews_getArticleContent()", shadowOf(web).getLastEvaluatedJavascript());
        // The host's web view runs no script: the page's answer to it is handed in.
        Field answer = ShadowWebView.class.getDeclaredField("lastEvaluatedJavascriptCallback");
        answer.setAccessible(true);
        ((ValueCallback<String>) answer.get(shadowOf(web))).onReceiveValue("城市迎来新变化。".repeat(30));
        // Polls at most 30 times, 100 ms apart (about 3 s), settling after each sleep, and stops
        // as soon as the player is playing.
        for (int i = 0; i < 30 && !TtsPlayer.getInstance(app).isPlaying(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        assertTrue(TtsPlayer.getInstance(app).isPlaying());
        // The player's current text is expected to equal the web view's URL, not the article text
        // handed in above.
        assertEquals(web.getUrl(), TtsPlayer.getCurrentText());
    }
}
