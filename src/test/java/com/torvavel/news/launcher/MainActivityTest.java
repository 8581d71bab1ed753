/*
 * Starts the app's main screen under Robolectric against a StubServer and checks the tabs, the
 * re-tap refresh, the account red dot, a guest's later start, grey mode set by the server's header
 * style, the user centre's cover story and the WebView directory for a second process. Screens are
 * built with Robolectric.buildActivity(...).setup(), and AppStart.settle, showTab and waitFor let
 * the app's background work finish before anything is asserted. Tab fragments are looked up in the
 * support fragment manager by tag: home, special, video, discovery and user/center. Each test
 * takes a fresh server in setUp and stops it in tearDown.
 */
package com.torvavel.news.launcher;

import static host.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.user.home.UserCenterFragment;

import com.miredor.BaseApplication;
import com.selrovel.daily.news.HomeFragment;
import com.torvavel.news.launcher.ad.AdTypeFragment;
import com.torvavel.news.login.LoginMainActivity;
import com.selrovel.daily.news.ui.fragment.NewsSpecialFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import host.AppStart;
import stub.server.StubServer;

/** The program's start as the manifest wires it: BaseApplication, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

    /**
     * Replaced in every setUp; tests edit its state() before starting screens.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsHomeAndTheTabsSwitch() {
        // LazyLoad.ON defers creating the application until this call, which must yield the
        // manifest's BaseApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start's loading finish before home is looked up.
        AppStart.settle(5);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home instanceof HomeFragment && home.isVisible());

        // showTab taps the tab with that id and returns the fragment under the given tag.
        Fragment user = AppStart.showTab(activity, R.id.launcher_my, "user/center", 5);
        assertTrue(user instanceof UserCenterFragment && user.isVisible());
        // Switching tabs hides the old fragment rather than removing it, so home stays added but
        // hidden.
        assertTrue(home.isHidden());
    }

    @Test
    public void aSecondProcessGetsItsOwnWebViewDirectory() throws Exception {
        // A running process named with the push suffix and this process's pid is faked before the
        // application exists.
        new ShadowActivityManager().setProcesses(List.of(
                new ActivityManager.RunningAppProcessInfo("com.miredor:push", android.os.Process.myPid(), null)));
        // The application is only created here, after the fake process list is in place, so
        // BaseApplication sees itself as the push process.
        RuntimeEnvironment.getApplication();
        // BaseApplication set the WebView data directory suffix to that process name; the hidden
        // WebViewFactory is read through reflection.
        assertEquals("com.miredor:push", ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
    }

    @Test
    public void eachTabShowsItsFragmentAndReTappingRefreshes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(5);
        // Parallel to tags: tabs[i] must show the fragment tagged tags[i]; home is last, so the
        // loop ends on the start tab.
        int[] tabs = {R.id.launcher_special, R.id.launcher_video, R.id.launcher_discovery, R.id.launcher_my,
                R.id.launcher_home};
        String[] tags = {"special", "video", "discovery", "user/center", "home"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = AppStart.showTab(activity, tabs[i], tags[i], 5);
            assertTrue(tags[i], fragment != null && fragment.isVisible());
        }

        // Shows the special tab again and takes its refresh helper to watch.
        ListPresenter header = ((NewsSpecialFragment) AppStart.showTab(activity, R.id.launcher_special, "special", 5)).refreshHelper;
        // Tapping the tab that is already shown starts a refresh within the click; settle(3) then
        // lets it complete.
        activity.findViewById(R.id.launcher_special).performClick();
        assertTrue(header.isRefreshing());
        AppStart.settle(3);
        assertFalse(header.isRefreshing());
    }

    @Test
    public void theRedDotShowsWhenTheServerHasANotice() throws Exception {
        // The first main screen obtains a session from the stub; its account gets score 5, and a
        // second main screen then shows the dot on the my tab.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !TextUtils.isEmpty(UserSessionManager.getInstance().getSessionId()));
        server.state().sessions.get(UserSessionManager.getInstance().getSessionId()).account.score = 5;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = activity.findViewById(R.id.launcher_my_tip);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());

        activity.findViewById(R.id.launcher_my).performClick();
        // Tapping the my tab hides the dot at once.
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void aGuestsLaterStartStaysOnHomeWithoutTheLoginScreen() throws Exception {
        // The first start creates a guest session, so the second build is a later start.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !TextUtils.isEmpty(UserSessionManager.getInstance().getSessionId()));
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.settle(3);
        // Drains every activity the application started and checks that none resolves to the login
        // screen.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(LoginMainActivity.class.getName().equals(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName()));
        }
    }

    @Test
    public void theHeaderResourcesGreyModeGreysEveryScreen() throws Exception {
        // Entries are the main screen, then the screen opened from it; white_black_style greys
        // both.
        assertEquals(List.of(true, true), greyedScreens("white_black_style"));
    }

    @Test
    public void theGreyListModeGreysOnlyTheMainScreen() throws Exception {
        // black_white_list_style greys the main screen only.
        assertEquals(List.of(true, false), greyedScreens("black_white_list_style"));
    }

    @Test
    public void theUserCentreOpensTheCoverStory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle(3);
        // The user centre's go-splash view launches the cover story.
        AppStart.showTab(main, R.id.launcher_my, "user/center", 5).getView().findViewById(R.id.user_info_go_splash).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CoverStoryActivity.class.getName(), next.resolveActivity(main.getPackageManager()).getClassName());

        // Built from the intent the user centre started, so the cover story knows it came from
        // there.
        CoverStoryActivity story = Robolectric.buildActivity(CoverStoryActivity.class, next).setup().get();
        // The pages sit in AdFragment's child manager.
        waitFor(() -> story.getSupportFragmentManager().getFragments().stream()
                .flatMap(ads -> ads.getChildFragmentManager().getFragments().stream()).anyMatch(f -> f instanceof AdTypeFragment));
        // The ad page must be visible and flagged fromUserCenter.
        assertTrue(story.getSupportFragmentManager().getFragments().stream()
                .flatMap(ads -> ads.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof AdTypeFragment && ((AdTypeFragment) f).fromUserCenter && f.isVisible()));
        // A tap on the countdown ring finishes the cover story.
        story.findViewById(R.id.splash_circle_progress).performClick();
        assertTrue(story.isFinishing());
    }

    /** Whether the main screen and then a screen opened from it are drawn grey, with the server's header style set. */
    private List<Boolean> greyedScreens(String style) throws Exception {
        // The style flag goes into the seed's header_style before the main screen is built.
        server.state().seed.getAsJsonObject("header_style").addProperty(style, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A greyed screen's decor view uses a hardware layer, so the layer type is the grey check;
        // the poll waits for the style to arrive.
        waitFor(() -> main.getWindow().getDecorView().getLayerType() == View.LAYER_TYPE_HARDWARE);
        // Opens the login screen by its Nav path and builds the intent main started.
        Nav.with(main).toPath("/login/LoginActivity");
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class, next).setup().get();
        // The main screen is read again after login opens, so both values describe the same
        // moment.
        return List.of(main.getWindow().getDecorView().getLayerType() == View.LAYER_TYPE_HARDWARE,
                login.getWindow().getDecorView().getLayerType() == View.LAYER_TYPE_HARDWARE);
    }
}
