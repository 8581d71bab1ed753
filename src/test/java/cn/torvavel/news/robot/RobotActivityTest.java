/*
 * Drives the robot chat screen the way the app opens it: through Nav to "/robot", then from the
 * intent that navigation started. Each test waits for the greeting prompt and then searches by
 * typed text, by tapping a result, or by a press-and-release voice input. find lays out the
 * message list at a fixed size so its rows exist, and then looks for a TextView holding the text.
 * waitFor polls by sleeping and letting AppStart settle.
 */
package cn.torvavel.news.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.StubServer;

/** The robot chat (/robot) from the program's start: prompt, keyword search, voice input. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RobotActivityTest {

    /**
     * The title of the stub article that the keyword search should return.
     */
    private static final String RESULT = "城市迎来新变化（channel 1）";
    private StubServer server;
    private Activity robot;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        // Opening the screen through Nav and rebuilding it from the started intent gives
        // RobotActivity the same intent data that a real navigation would.
        Nav.fromContext(RuntimeEnvironment.getApplication()).toPath("/robot");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        robot = Robolectric.buildActivity(RobotActivity.class, intent).setup().get();
        waitFor(() -> find("你可以问我今天的新闻") != null);
    }

    @After
    public void tearDown() {
        // The speech property is set only by the voice test. It is cleared here so a later test
        // does not start with it.
        System.clearProperty("iflytek.speech");
        server.stop();
    }

    @Test
    public void thePromptIsShownAndATypedKeywordFindsArticles() throws Exception {
        assertTrue(find("你可以问我今天的新闻") != null);
        ((EditText) robot.findViewById(R.id.robot_input_edit)).setText("城市迎来新变化");
        robot.findViewById(R.id.robot_send_btn).performClick();
        waitFor(() -> find(RESULT) != null);
        assertTrue(find(RESULT) != null);
    }

    @Test
    public void aFoundArticleOpensOnTap() throws Exception {
        ((EditText) robot.findViewById(R.id.robot_input_edit)).setText("城市迎来新变化");
        robot.findViewById(R.id.robot_send_btn).performClick();
        waitFor(() -> find(RESULT) != null);
        View item = find(RESULT);
        // The matching TextView may have no click listener of its own, so the loop climbs parents
        // until it reaches the view that handles the tap, usually the row.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected link is the stub article's stored url, with its "{base}" placeholder
        // replaced by the running server's local address and port.
        String url = server.state().articles.stream().filter(a -> RESULT.equals(a.get("doc_title").getAsString())).findFirst().get()
                .get("url").getAsString().replace("{base}", "http://127.0.0.1:" + server.port());
        assertEquals(url, opened.getDataString());
    }

    @Test
    public void aSpokenQuestionIsSearched() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The audio permission is granted and the property holds the keyword sentence, so pressing
        // the talk button is expected to run the same search as typing.
        System.setProperty("iflytek.speech", "城市迎来新变化。");
        View press = robot.findViewById(R.id.robot_press_btn);
        // A down at time 0 and an up at 100 ms, both at (10, 10), give the talk button a short
        // press-and-release.
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        press.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> find(RESULT) != null);
        assertTrue(find(RESULT) != null);
    }

    private View find(String text) {
        View root = robot.findViewById(R.id.robot_top_recyler);
        // A RecyclerView creates its rows only during layout, so the list is measured and laid out
        // at an exact 1080×8000 px before the search. The tall height lets many messages get rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return text(root, text);
    }

    private static View text(View view, String text) {
        // The text is matched as a substring. The walk is depth-first and returns the first match,
        // or null when no TextView in the tree contains the text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition up to 50 times, 100 ms apart, which is about 5 seconds. It runs one
        // AppStart.settle step each time. It never fails by itself: on timeout it simply returns,
        // and the assertion that follows reports the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
    }
}
