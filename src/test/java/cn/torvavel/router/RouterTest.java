/*
 * Exercises Router under Robolectric by faking installed screens: addRoute registers a made-up
 * activity in the shadow package manager with a VIEW filter on the app's scheme, host and one
 * exact path. Each test then reads what Router started back from the shadow activity. The cases
 * cover a path turned into a link that carries extras, a link that matches no screen, and the
 * intercept hook either consuming the intent or rewriting its data before it is resolved and
 * started.
 */
package cn.torvavel.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouterTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void addRoute(String path) {
        // Hashing the path gives each route its own component name, so two routes never share one
        // fake screen.
        ComponentName screen = new ComponentName(activity.getPackageName(), "test.Screen" + path.hashCode());
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(activity.getString(R.string.data_scheme));
        filter.addDataAuthority(activity.getString(R.string.data_host), null);
        // Flag 0 is PatternMatcher.PATTERN_LITERAL, so only the exact path matches; the query
        // string is not part of the path and does not block a match.
        filter.addDataPath(path, 0);
        // The screen is registered before its filter so the filter has an activity to attach to.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    @Test
    public void pathBecomesAppLinkAndStartsMatchingScreen() {
        addRoute("/launcher/main");
        Bundle extras = new Bundle();
        extras.putString("id", "7");

        assertTrue(Router.with(activity).setExtras(extras).toPath("/launcher/main?item=recommend"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("news://app.news.local/launcher/main?item=recommend"), started.getData());
        assertEquals(activity.getPackageName(), started.getPackage());
        assertEquals("7", started.getStringExtra("id"));
    }

    @Test
    public void linkWithoutMatchingScreenIsNotStarted() {
        // No screen resolves for this link, so to returns false and nothing is started.
        assertFalse(Router.with(activity).to("/no/such/screen"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interceptorRewritesOrTakesTheLink() {
        addRoute("/common/detail.html");
        Router taking = new Router(activity) {
            @Override
            protected boolean intercept(Context context, Fragment fragment, Intent intent, int requestCode) {
                return true;
            }
        };
        // An intercept that returns true counts as handled: to reports success although no
        // activity was started.
        assertTrue(taking.to("/common/detail.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Router rewriting = new Router(activity) {
            @Override
            protected boolean intercept(Context context, Fragment fragment, Intent intent, int requestCode) {
                // encodedPath swaps only the path, so /12.html?id=5 becomes
                // /common/detail.html?id=5; since /12.html has no route, the start succeeding
                // shows that resolution happens after intercept.
                intent.setData(intent.getData().buildUpon().encodedPath("/common/detail.html").build());
                return false;
            }
        };
        assertTrue(rewriting.toForResult("/12.html?id=5", 3));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        assertEquals(Uri.parse("news://app.news.local/common/detail.html?id=5"), started.intent.getData());
    }
}
