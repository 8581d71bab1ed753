/*
 * Tests open ChannelListActivity the way the app's navigator does: Nav is given the channel name
 * and id as extras and a route, the shadow application records the started intent, and Robolectric
 * builds the activity from it. After settling, the view tree is searched for texts ending with the
 * expected strings. The second test recreates the activity, as after a rotation, and also checks
 * that exactly one fragment sits in frame_container.
 */
package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.biz.core.nav.Nav;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** One channel full screen, opened by its link as the recommend widget does, shows that channel's feed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChannelListActivityTest {

    /**
     * Created before and stopped after each test, so each test starts from the server's seeded
     * state.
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
    public void channelScreenShowsTheChannelsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("channel_name", "科技");
        extras.putString("channel_id", "5");
        // Under Robolectric the navigation only records the intent; getNextStartedActivity takes
        // it back and buildActivity launches the screen from it.
        Nav.fromContext(app).withExtras(extras).navigate("/news/ChannelListActivity");
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Three rounds of a 200 ms sleep and a host settle let the channel's feed arrive.
        settle(3);
        assertTrue(shows(activity.getWindow().getDecorView(), "科技"));
        assertTrue(shows(activity.getWindow().getDecorView(), "科技展会现场（landscape video）"));
    }

    @Test
    public void aRecreatedChannelScreenShowsTheSameChannelOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("channel_name", "科技");
        extras.putString("channel_id", "5");
        Nav.fromContext(app).withExtras(extras).navigate("/news/ChannelListActivity");
        ActivityController<ChannelListActivity> controller = Robolectric.buildActivity(ChannelListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        settle(3);
        // as after a rotation: the screen is rebuilt from its saved state
        ChannelListActivity activity = controller.recreate().get();
        settle(3);
        assertTrue(shows(activity.getWindow().getDecorView(), "科技"));
        assertTrue(shows(activity.getWindow().getDecorView(), "科技展会现场（landscape video）"));
        // Only fragments whose container id is frame_container are counted, and there must be
        // exactly one after the rebuild.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == com.selrovel.daily.news.R.id.frame_container).count());
    }

    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(200);
            AppStart.settle(1);
        }
    }

    /**
     * Depth first, and it stops at the first match; the endsWith test lets a title with a prefix
     * still match, and unlike texts in the home test, hidden views are searched too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
