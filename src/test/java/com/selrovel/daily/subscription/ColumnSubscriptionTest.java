/*
 * Robolectric tests for the column subscription screens, run against a stub server that AppStart
 * starts before each test and that tearDown stops after it. Each test routes a link through Nav
 * and builds the activity from the intent Nav queued. It then clicks inside the view tree and
 * polls, through waitFor, until the server's account state or the views show the result.
 * Subscription state is read straight from the server's accounts, so a check passes no matter
 * which account the app signed in with.
 */
package com.selrovel.daily.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.daily.news.R;
import com.selrovel.daily.subscription.more.SubscriptionMoreActivity;
import com.selrovel.daily.subscription.more.search.SubscriptionSearchActivity;
import com.selrovel.daily.subscription.my.MyColumnActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** More columns (/native/subscription/more), my columns (/native/subscription/mine), subscribe and unsubscribe, search. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ColumnSubscriptionTest {

    /**
     * Replaced by setUp for every test; the tests read its state().accounts to see what the app
     * subscribed to.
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

    /**
     * Waits until the stub has at least one account before navigating, then builds the queued
     * activity and waits until the "科技观察" row is laid out. The result of that last wait is not
     * checked, so after about six seconds the activity is returned even if its list never loaded.
     */
    private <T extends Activity> T open(String link, Class<T> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> !server.state().accounts.isEmpty());
        Nav.fromContext(app).toPath(link);
        // Robolectric only records the intent that Nav started, so the test pops it with
        // getNextStartedActivity and builds the activity itself; setup() runs create, start and
        // resume.
        T activity = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> find(activity.getWindow().getDecorView(), "科技观察") != null);
        return activity;
    }

    /**
     * Searches every account, so a subscription counts no matter which account made it.
     */
    private boolean subscribed(long columnId) {
        return server.state().accounts.values().stream().anyMatch(a -> a.columns.contains(columnId));
    }

    @Test
    public void moreColumnsListsTheColumnsAndSubscribesOne() throws Exception {
        SubscriptionMoreActivity activity = open("/native/subscription/more?type=2", SubscriptionMoreActivity.class);
        // The row is the parent of the title view, so looking up the button inside it gets this
        // column's button and not one from another row.
        View row = (View) find(activity.getWindow().getDecorView(), "科技观察").getParent();
        // The precondition that column 101 is not yet subscribed shows that the click below is
        // what subscribes it; the test ties id 101 to this row.
        assertFalse(subscribed(101L));

        row.findViewById(R.id.column_subscribe_btn).performClick();
        assertTrue(waitFor(() -> subscribed(101L)));
        // Checks that the button itself changed (selected state and its label), not only the
        // server.
        assertTrue(row.findViewById(R.id.column_subscribe_btn).isSelected());
        assertEquals("已订阅", ((TextView) row.findViewById(R.id.column_subscribe_btn)).getText().toString());
    }

    @Test
    public void myColumnsListsTheSubscribedOnesAndUnsubscribes() throws Exception {
        // My-columns lists only subscribed columns, so one is subscribed first on the more-columns
        // screen; the wait's result is not asserted here.
        SubscriptionMoreActivity more = open("/native/subscription/more?type=2", SubscriptionMoreActivity.class);
        ((View) find(more.getWindow().getDecorView(), "科技观察").getParent()).findViewById(R.id.column_subscribe_btn).performClick();
        waitFor(() -> subscribed(101L));
        MyColumnActivity activity = open("/native/subscription/mine?type=2", MyColumnActivity.class);
        View root = activity.getWindow().getDecorView();
        // "交通观察" was not subscribed, so its absence shows that the screen filters to the account's
        // columns.
        assertNull(find(root, "交通观察"));
        View row = (View) find(root, "科技观察").getParent();

        // On this screen the same button id unsubscribes.
        row.findViewById(R.id.column_subscribe_btn).performClick();
        assertTrue(waitFor(() -> !subscribed(101L)));
    }

    @Test
    public void myColumnsShowOneListAfterTheScreenIsRecreated() throws Exception {
        SubscriptionMoreActivity more = open("/native/subscription/more?type=2", SubscriptionMoreActivity.class);
        ((View) find(more.getWindow().getDecorView(), "科技观察").getParent()).findViewById(R.id.column_subscribe_btn).performClick();
        waitFor(() -> subscribed(101L));
        // The activity is built by hand instead of through open() so that recreate() can be
        // chained after setup(), which replays a configuration change.
        Application app = RuntimeEnvironment.getApplication();
        Nav.fromContext(app).toPath("/native/subscription/mine?type=2");
        MyColumnActivity activity = Robolectric.buildActivity(MyColumnActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().recreate().get();
        ViewGroup container = activity.findViewById(R.id.my_subscription_container);
        assertTrue(waitFor(() -> find(container, "科技观察") != null));
        // Exactly one child after recreation means the recreated screen did not add a second list
        // to the container.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void searchFromMoreColumnsFindsAColumnByName() throws Exception {
        SubscriptionMoreActivity more = open("/native/subscription/more?type=2", SubscriptionMoreActivity.class);
        // Clicking the search box starts the search screen; its intent is checked by path and then
        // built by hand.
        more.findViewById(R.id.txt_input).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals("/subscription/more/search", next.getData().getPath());
        SubscriptionSearchActivity activity = Robolectric.buildActivity(SubscriptionSearchActivity.class, next).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("科技");
        // Sends IME_ACTION_SEARCH the way the keyboard's search key would, which starts the query
        // for "科技".
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, "科技观察") != null));
        // "教育观察" does not match "科技", so it must be filtered out.
        assertNull(find(root, "教育观察"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if there is none. contentEquals compares any CharSequence, styled text
     * included. The instanceof test in the loop condition skips the loop for views that are not
     * groups.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Polls at most 60 times, sleeping 100 ms and running AppStart.settle(1) each round, which
     * gives about six seconds. It returns a fresh check after the loop, so callers can assert on
     * it and it is true as soon as the condition holds.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return done.getAsBoolean();
    }

}
