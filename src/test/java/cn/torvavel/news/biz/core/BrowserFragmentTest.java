/*
 * Robolectric tests of the browser fragment and the JavaScript bridge on its web view, run against
 * the stub server. setUp hosts the fragment in a plain FragmentActivity, so every test starts with
 * the page loaded. Each test calls bridge methods by name with a JSON array of arguments, as page
 * script would. It then checks the result: a direct return value, a javascript: URL loaded back
 * into the page, a started activity, or the stored state of the server or the app. The tests cover
 * login state, follow and unfollow, comment input and replies, file upload, and the page's
 * key-value storage.
 */
package cn.torvavel.news.biz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.com.zenrinix.comment.ui.InputCommentActivity;
import cn.torvavel.news.biz.core.web.BaseWebJsBridge;

import com.common.bridge.JSBridgeWrapper;
import com.selrovel.core.config.ConfigStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrowserFragmentTest {

    private StubServer server;
    private FragmentActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowserFragment fragment = BrowserFragment.fragment("http://127.0.0.1/news/activity.html", 10L);
        // commitNow attaches the fragment at once, so its view and web view exist on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        webView = fragment.getView().findViewById(R.id.web_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWebChannelLoadsItsPageInTheWebView() {
        assertEquals("http://127.0.0.1/news/activity.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theBridgeAnswersLoginStateCollectsAndOpensTheCommentInput() throws Exception {
        JSBridgeWrapper bridge = (JSBridgeWrapper) shadowOf(webView).getJavascriptInterface(BaseWebJsBridge.BRIDGE_NAME);
        // With no session saved yet, the bridge returns the string "false"; the arguments are an
        // empty JSON array.
        assertEquals("false", bridge.invoke("zjxw_js_isUserLogin", "[]"));

        State.Account account = BizStart.signIn(server);
        assertEquals("true", bridge.invoke("zjxw_js_isUserLogin", "[]"));

        // The arguments are the article id, 1 to follow, and an empty string. The answer arrives
        // later as a javascript: URL that calls the page's callback with SUCCESS.
        bridge.invoke("zjxw_js_follow", "[\"1001\", 1, \"\"]");
        BizStart.waitFor(() -> "javascript:zjxw_js_follow('SUCCESS');".equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals("javascript:zjxw_js_follow('SUCCESS');", shadowOf(webView).getLastLoadedUrl());
        // The stub account records the followed article id as a long.
        assertTrue(account.favourites.contains(1001L));

        bridge.invoke("zjxw_js_inputComment", "[\"1001\", \"\"]");
        // inputComment starts an activity rather than showing input in place; its data path and id
        // extra carry the request.
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals("/input/comment", input.getData().getPath());
        assertEquals("1001", input.getStringExtra("id"));
    }

    @Test
    public void aReplyFromThePageIsPostedUnderItsComment() throws Exception {
        JSBridgeWrapper bridge = (JSBridgeWrapper) shadowOf(webView).getJavascriptInterface(BaseWebJsBridge.BRIDGE_NAME);
        BizStart.signIn(server);
        // The second argument, 1, names the comment being replied to; the posted comment's
        // parent_id must equal it.
        bridge.invoke("zjxw_js_inputComment", "[\"1001\", \"1\"]");
        InputCommentActivity input = Robolectric.buildActivity(InputCommentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        CommentWindowDialog dialog = (CommentWindowDialog) input.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        ((EditText) dialog.getDialog().findViewById(cn.com.zenrinix.comment.R.id.et_input_comment)).setText("同意");
        dialog.getDialog().findViewById(cn.com.zenrinix.comment.R.id.iv_send_comment).performClick();
        BizStart.waitFor(input::isFinishing);
        assertEquals("1", server.state().comments.get(server.state().comments.size() - 1).get("parent_id").getAsString());
    }

    @Test
    public void theBridgeUnfollowsWhenThePageAsks() throws Exception {
        JSBridgeWrapper bridge = (JSBridgeWrapper) shadowOf(webView).getJavascriptInterface(BaseWebJsBridge.BRIDGE_NAME);
        State.Account account = BizStart.signIn(server);
        // Seeds the account as already following 1001, so a follow call with 0 must remove it.
        account.favourites.add(1001L);
        bridge.invoke("zjxw_js_follow", "[\"1001\", 0, \"\"]");
        BizStart.waitFor(() -> "javascript:zjxw_js_follow('SUCCESS');".equals(shadowOf(webView).getLastLoadedUrl()));
        assertFalse(account.favourites.contains(1001L));
    }

    @Test
    public void thePageCannotSendAFileToAnotherSite() throws Exception {
        JSBridgeWrapper bridge = (JSBridgeWrapper) shadowOf(webView).getJavascriptInterface(BaseWebJsBridge.BRIDGE_NAME);
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        // The file is created first, so the call has something to send; it must still exist
        // afterwards.
        assertTrue(photo.createNewFile());
        bridge.invoke("zjxw_js_fileUpload", "[\"http://upload.example.com/file\", \"" + photo.getPath() + "\", \"a.jpg\", \"file\"]");
        BizStart.waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        // The page is told FAIL, followed by a comma with nothing after it.
        assertEquals("javascript:zjxw_js_fileUpload('FAIL,');", shadowOf(webView).getLastLoadedUrl());
        assertTrue(photo.exists());
    }

    @Test
    public void aPageKeepsItsOwnKeysApartFromTheAppSettings() throws Exception {
        JSBridgeWrapper bridge = (JSBridgeWrapper) shadowOf(webView).getJavascriptInterface(BaseWebJsBridge.BRIDGE_NAME);
        // The app's own setting under last_login is stored first; the page then writes and reads
        // the same key.
        ConfigStore.getInstance().put("last_login", "phone_number").commit();
        bridge.invoke("zjxw_js_setKeyValue", "[1, \"last_login\", \"2024-05-01\"]");
        bridge.invoke("zjxw_js_getKeyValue", "[1, \"last_login\", \"\"]");
        BizStart.waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        // The page reads back its own value while the app setting keeps phone_number, so the two
        // stores never share keys.
        assertEquals("javascript:zjxw_js_getKeyValue('2024-05-01');", shadowOf(webView).getLastLoadedUrl());
        assertEquals("phone_number", ConfigStore.getInstance().getString("last_login", ""));
    }
}
