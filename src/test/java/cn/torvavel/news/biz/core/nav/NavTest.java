/*
 * Exercises Nav's link handling from a plain Robolectric activity. An in-app news link is
 * rewritten to the detail path and keeps the original link as a query parameter. An https link
 * carrying app_control is held behind a confirmation dialog until its right button is tapped. A
 * mini-program link is taken over without starting anything. handleLinks registers a fake activity
 * for a scheme so that the VIEW intents Nav starts can resolve.
 */
package cn.torvavel.news.biz.core.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NavTest {

    private StubServer server;
    /**
     * A plain Activity built per test as Nav's context; its shadow records the intents it starts.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets an activity of this package take VIEW links of the given scheme. */
    private void handleLinks(String scheme) {
        // "LinkActivity" exists only in the shadow package manager and just gives intent
        // resolution a target.
        ComponentName component = new ComponentName(activity.getPackageName(), "LinkActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so the filter needs it
        // to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void innerNewsLinkIsRewrittenToTheDetailPath() throws Exception {
        handleLinks("news");
        // Expected rewrite: "/123.html?id=5" becomes "/common/detail.html" with id=5 kept and
        // uri_scheme holding the whole link.
        String link = "news://app.news.local/123.html?id=5";

        assertTrue(Nav.with(activity).to(link));

        Uri opened = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/common/detail.html", opened.getPath());
        assertEquals("5", opened.getQueryParameter("id"));
        // getQueryParameter decodes once, so a match with Uri.encode(link) means the link was
        // encoded twice when placed in the URI.
        assertEquals(Uri.encode(link), opened.getQueryParameter("uri_scheme"));
    }

    @Test
    public void outsideLinkWithThirdFlagAsksBeforeJumping() {
        handleLinks("https");

        // to returns true even though nothing has started yet, because the jump waits on the
        // dialog.
        assertTrue(Nav.with(activity).to("https://example.com/page?app_control=001"));
        // Idling runs the work posted to the main looper, which shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("跳转提醒", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // The right button confirms the jump, and only then is the https intent started.
        dialog.findViewById(R.id.btn_right).performClick();
        assertEquals("example.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void miniProgramLinkIsTakenOverAndNotOpened() {
        handleLinks("news");

        // to returns true here as well; no activity is started, as checked below.
        assertTrue(Nav.with(activity).to("news://app.news.local/native/miniprogram?id=gh_123"));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
