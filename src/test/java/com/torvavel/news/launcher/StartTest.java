/*
 * Drives the launcher's first start through GuideActivity and its PrivacyDialog, and its later
 * starts through SplashActivity and the start-page ads, against a StubServer. Later starts go
 * through laterSplash, which calls AppStart.laterStart and holds the Rx computation clock before
 * launching the splash; the test that needs the countdown to end moves it on with AppStart.settle.
 * Results are read from the activities the application started, through next(), and from the
 * server state or local settings. tearDown resets RxJavaPlugins, so no scheduler hook carries into
 * the next test, then stops the server.
 */
package com.torvavel.news.launcher;

import static host.AppStart.holdComputationClock;
import static host.AppStart.launch;
import static host.AppStart.laterStart;
import static host.AppStart.resolveActivity;
import static host.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.db.SettingManager;

import com.google.gson.JsonArray;
import com.selrovel.core.config.ConfigStore;
import com.torvavel.news.launcher.ad.AdTypeFragment;
import com.torvavel.news.launcher.guide.GuideActivity;
import com.torvavel.news.login.LoginMainActivity;
import com.torvavel.news.widget.CircleProgress;
import com.torvavel.news.widget.dialog.PrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.IOException;
import java.util.Set;

import io.reactivex.plugins.RxJavaPlugins;

import host.AppStart;
import stub.server.StubServer;

/** The launcher: first start (privacy dialog, guide) and later starts (splash with start-page ads). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {

    /**
     * Replaced in every setUp; tests edit its seed before the launcher starts.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void firstStartAgreeUploadsImeiAndOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the phone state permission lets agreeing go on to upload the IMEI and open
        // main; the next test leaves it out.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        GuideActivity guide = launch(GuideActivity.class);
        privacyButton(guide, R.id.btn_agree).performClick();
        // The upload shows up as entries in the server's pushIds.
        waitFor(() -> !server.state().pushIds.isEmpty());

        // Agreeing clears the first-start flag.
        assertFalse(SettingManager.getInstance().isFirstStart());
        assertFalse(server.state().pushIds.isEmpty());
        assertEquals(MainActivity.class.getName(), next().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void firstStartWithoutPhonePermissionShowsThePermissionNote() {
        GuideActivity guide = launch(GuideActivity.class);
        privacyButton(guide, R.id.btn_agree).performClick();
        // Without the permission, agreeing shows a dialog tagged note and starts no activity.
        AppStart.settle(1);

        Fragment note = guide.getSupportFragmentManager().findFragmentByTag("note");
        assertTrue(note instanceof DialogFragment && ((DialogFragment) note).getDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void disagreeExplainsAndKeepsTheGuideOpen() {
        GuideActivity guide = launch(GuideActivity.class);
        // Each round: disagree shows an explanation without the disagree button, and agree there
        // returns to the privacy text rather than accepting, as the checks after the loop show.
        for (int i = 0; i < 2; i++) {
            privacyButton(guide, R.id.btn_disagree).performClick();
            AppStart.settle(1);
            assertEquals(View.GONE, privacyButton(guide, R.id.btn_disagree).getVisibility());
            privacyButton(guide, R.id.btn_agree).performClick();
            AppStart.settle(1);
        }
        assertEquals(View.VISIBLE, privacyButton(guide, R.id.btn_disagree).getVisibility());
        assertFalse(guide.isFinishing());
        assertTrue(SettingManager.getInstance().isFirstStart());
    }

    @Test
    public void laterStartShowsTheStartPageAdAndSkipOpensMain() throws Exception {
        SplashActivity splash = laterSplash();
        waitFor(() -> adPage(splash) != null);
        assertNotNull(adPage(splash));
        // The countdown ring doubles as the skip button.
        CircleProgress ring = (CircleProgress) splash.findViewById(R.id.splash_circle_progress);
        assertEquals(View.VISIBLE, ring.getVisibility());

        ring.performClick();
        // Skipping starts main and finishes the splash.
        assertEquals(MainActivity.class.getName(), next().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theCountdownEndsOnMain() throws Exception {
        SplashActivity splash = laterSplash();
        waitFor(() -> adPage(splash) != null);
        // settle(5) runs the held countdown out, which also lands on main.
        AppStart.settle(5);
        assertEquals(MainActivity.class.getName(), next().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAdTapOpensMainThenTheAdLink() throws Exception {
        // With adv_places gone and the first start page's url set to the login path, a tap on the
        // ad opens login.
        server.state().seed.remove("adv_places");
        server.state().seed.getAsJsonArray("start_pages").get(0).getAsJsonObject().addProperty("url", "/login/LoginActivity");
        SplashActivity splash = laterSplash();
        waitFor(() -> adPage(splash) != null);
        // iv is the ad page's image.
        adPage(splash).getView().findViewById(R.id.iv).performClick();

        // Two activities start; they are compared as a set, so their order is not checked, and
        // each next() consumes one.
        assertEquals(Set.of(MainActivity.class.getName(), LoginMainActivity.class.getName()),
                Set.of(next().getClassName(), next().getClassName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAdsGoesStraightToMain() throws Exception {
        JsonArray pages = server.state().seed.getAsJsonArray("start_pages");
        // With the first start page removed the splash shows no ad; peek waits for a started
        // activity without consuming it.
        pages.remove(0);
        SplashActivity splash = laterSplash();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLinkPassedAtStartOpensItsScreenOverMain() throws Exception {
        laterStart();
        holdComputationClock();
        Application app = RuntimeEnvironment.getApplication();
        // The url query carries an encoded link that the splash passes on to main.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("news://app.news.local/launcher/splash?url="
                + Uri.encode("news://app.news.local/login/LoginActivity"))).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        waitFor(() -> adPage(splash) != null);
        splash.findViewById(R.id.splash_circle_progress).performClick();

        Intent main = shadowOf(app).getNextStartedActivity();
        // The intent the splash started is given an explicit component so it can be built; main
        // then opens the carried link.
        Robolectric.buildActivity(MainActivity.class, main.setComponent(resolveActivity(main))).setup();
        assertEquals(LoginMainActivity.class.getName(), next().getClassName());
    }

    @Test
    public void theStartPrefetchesTheMiddleTabAndTheHotIcon() throws Exception {
        laterSplash();
        // Both ConfigStore keys default to empty; the poll waits until the middle tab data holds a
        // name field and the hot icon entry is filled.
        waitFor(() -> ConfigStore.getInstance().getString("MIDDLE_TAB_CHANNEL_BEAN_KEY", "").contains("\"name\"")
                && !ConfigStore.getInstance().getString("HOME_HOT_IMG_ICON_BEAN_KEY", "").isEmpty());
        assertTrue(ConfigStore.getInstance().getString("MIDDLE_TAB_CHANNEL_BEAN_KEY", "").contains("\"name\":\"推荐\""));
        assertTrue(ConfigStore.getInstance().getString("HOME_HOT_IMG_ICON_BEAN_KEY", "").contains("hot_b.png"));
    }

    /** A later start, with the Rx computation clock held still, up to the splash screen. */
    private static SplashActivity laterSplash() throws IOException {
        laterStart();
        holdComputationClock();
        return launch(SplashActivity.class);
    }

    /**
     * Consumes the next intent the application started and resolves it to the activity it names.
     */
    private static ComponentName next() {
        return resolveActivity(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static View privacyButton(FragmentActivity activity, int id) {
        // The dialog is added under its class name; its buttons live in the dialog's window, not
        // the activity's.
        PrivacyDialog dialog = (PrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.class.getName());
        return dialog.getDialog().findViewById(id);
    }

    /**
     * Returns null until an ad page is attached, so tests poll on it.
     */
    private static AdTypeFragment adPage(FragmentActivity activity) {
        // The pages sit in AdFragment's child manager.
        for (Fragment ads : activity.getSupportFragmentManager().getFragments()) {
            // Searches only one level of child managers.
            for (Fragment fragment : ads.getChildFragmentManager().getFragments()) {
                if (fragment instanceof AdTypeFragment) {
                    return (AdTypeFragment) fragment;
                }
            }
        }
        return null;
    }
}
