/*
 * Robolectric tests of the comment screen and the short-video comment dialog, run against a stub
 * server with a signed-in account. Each test opens its screen, waits with BizStart.waitFor until a
 * wanted row is bound, acts on views, and then checks both the list and the server's state. row
 * finds a laid-out row by its content text. When the comment is only in the adapter, row scrolls
 * it into view and returns null, so the next waitFor pass can find it. listShows and hasText
 * search the laid-out view tree while scrolling.
 */
package cn.com.zenrinix.comment.ui;

import static cn.torvavel.news.biz.core.BizStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.adapter.CommentAdapter;
import cn.torvavel.news.biz.core.BizStart;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonObject;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import stub.server.State;
import stub.server.StubServer;

/** An article's comments as the app opens them (/detail/CommentActivity), and the short-video comment dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CommentActivityTest {

    private StubServer server;
    /**
     * The signed-in stub account; tests read its likedComments and its id.
     */
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
        account = BizStart.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Navigates to the comment screen with article id 1001 and a title, then builds the started
     * activity. It returns once shownRow is laid out or once waitFor's 5 s run out, so callers
     * look the row up again themselves.
     */
    private CommentActivity open(String shownRow) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "1001");
        extras.putString("title", "城市迎来新变化");
        Nav.with(RuntimeEnvironment.getApplication()).setExtras(extras).toPath("/detail/CommentActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // Each pass of waitFor lets the comment requests answer and, through row, scrolls the
        // wanted comment into view.
        waitFor(() -> row(activity.findViewById(R.id.rv_content), shownRow) != null);
        return activity;
    }

    @Test
    public void showsTheArticlesHotAndLatestComments() throws Exception {
        CommentActivity activity = open("说得好（第1楼）");
        assertEquals("城市迎来新变化", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Both section headings must appear somewhere in the list, so listShows scrolls rather
        // than looking only at the first screen.
        assertTrue(listShows(activity.findViewById(R.id.rv_content), "热门评论"));
        assertTrue(listShows(activity.findViewById(R.id.rv_content), "最新评论"));
    }

    @Test
    public void tappingTheHeartLikesTheCommentOnce() throws Exception {
        View row = row(open("说得好（第1楼）").findViewById(R.id.rv_content), "说得好（第1楼）");
        row.findViewById(R.id.iv_prised).performClick();
        // Waits until the stub server has recorded the like on comment 1; the row's counter is
        // then expected to read 1.
        waitFor(() -> account.likedComments.contains("1"));
        assertTrue(account.likedComments.contains("1"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    @Test
    public void deletingOwnCommentRemovesItOnTheServerAndFromTheList() throws Exception {
        // Gives the first stored comment the signed-in account's id before the screen loads, so it
        // is the user's own comment.
        server.state().comments.get(0).addProperty("account_id", account.info.get("id").getAsString());
        CommentActivity activity = open("说得好（第1楼）");
        View row = row(activity.findViewById(R.id.rv_content), "说得好（第1楼）");
        row.findViewById(R.id.tv_delete).performClick();
        // Idling the main looper lets the confirmation dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // a finger on 确定's middle, sent to the dialog's window
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.Button_OK);
        // The tap point is the button's window position plus half its width and height; the down
        // and up events share one timestamp.
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        ok.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + ok.getWidth() / 2f, at[1] + ok.getHeight() / 2f, 0));
        ok.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + ok.getWidth() / 2f, at[1] + ok.getHeight() / 2f, 0));
        // The row disappears only after the delete request has answered and the list has dropped
        // the comment.
        waitFor(() -> row(activity.findViewById(R.id.rv_content), "说得好（第1楼）") == null);
        assertFalse(server.state().comments.stream().anyMatch(c -> c.get("id").getAsString().equals("1")));
        assertNull(row(activity.findViewById(R.id.rv_content), "说得好（第1楼）"));
    }

    @Test
    public void theNextPageArrivesWhenTheListsEndIsShown() throws Exception {
        // Adds 25 copies of the first comment, with ids p0 to p24 and sort_number falling from 100
        // to 76 (100 - 24), so the list needs a second page.
        for (int i = 0; i < 25; i++) {
            JsonObject more = server.state().comments.get(0).deepCopy();
            more.addProperty("id", "p" + i);
            more.addProperty("content", "第" + i + "条");
            more.addProperty("sort_number", 100 - i);
            server.state().comments.add(more);
        }
        // The screen is opened once 第0条, the highest of the copies, is shown.
        RecyclerView list = open("第0条").findViewById(R.id.rv_content);
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        // Scrolling to the last adapter item shows the end of the list, which should ask for the
        // next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Checked before waiting: if 第24条 were already in the first page, the test would pass
        // without any paging.
        assertFalse(hasComment(adapter, "第24条"));
        waitFor(() -> hasComment(adapter, "第24条"));
        assertTrue(hasComment(adapter, "第24条"));
    }

    @Test
    public void theShortVideoDialogListsAndTakesComments() throws Exception {
        ArticleBean video = new ArticleBean();
        video.setId("1001");
        // The dialog is shown as a fragment over the launcher's main activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShortVideoCommentDialogFragment dialog = ShortVideoCommentDialogFragment.newInstance(video);
        dialog.show(main.getSupportFragmentManager(), "comment");
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> row(dialog.getDialog().findViewById(R.id.rv_content), "说得好（第1楼）") != null);
        assertNotNull(row(dialog.getDialog().findViewById(R.id.rv_content), "说得好（第1楼）"));
        // Counts the stored comments for article 1001; the counter should show that number as "( n
        // )", for example "( 3 )" for three.
        long count = server.state().comments.stream().filter(c -> c.get("channel_article_id").getAsLong() == 1001L).count();
        assertEquals("( " + count + " )", ((TextView) dialog.getDialog().findViewById(R.id.tv_comment_num)).getText().toString());

        // Tapping the bottom bar opens the input as a child fragment tagged CommentWindowDialog.
        // The pending transactions and the looper are run so that the fragment exists before the
        // lookup.
        dialog.getDialog().findViewById(R.id.bottom_container).performClick();
        dialog.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        CommentWindowDialog input = (CommentWindowDialog) dialog.getChildFragmentManager().findFragmentByTag("CommentWindowDialog");
        ((EditText) input.getDialog().findViewById(R.id.et_input_comment)).setText("好看");
        input.getDialog().findViewById(R.id.iv_send_comment).performClick();
        // The send has succeeded once the counter rises by one, for example from "( 3 )" to "( 4
        // )".
        waitFor(() -> ("( " + (count + 1) + " )").contentEquals(((TextView) dialog.getDialog().findViewById(R.id.tv_comment_num)).getText()));
        assertEquals("( " + (count + 1) + " )", ((TextView) dialog.getDialog().findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void aCommentDeletedWhileTheShortVideoDialogHasNoListLeavesItOpen() throws Exception {
        ArticleBean video = new ArticleBean();
        // an article taken offline: the dialog's comment list fails to load
        video.setId("1990");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShortVideoCommentDialogFragment dialog = ShortVideoCommentDialogFragment.newInstance(video);
        dialog.show(main.getSupportFragmentManager(), "comment");
        main.getSupportFragmentManager().executePendingTransactions();
        // A GONE bottom bar marks the failed load, so the test waits for that instead of for a
        // row.
        waitFor(() -> dialog.getDialog().findViewById(R.id.bottom_container).getVisibility() == View.GONE);
        // a comment deleted on another screen
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(main)
                .sendBroadcast(new Intent("delete_comment").putExtra("comment_id", "1"));
        // The local broadcast is delivered through the main looper, so idling it runs the dialog's
        // handling before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Handling a deletion while no list is loaded must leave the dialog showing.
        assertTrue(dialog.getDialog().isShowing());
    }

    /**
     * Searches the adapter's data rather than the laid-out rows, so a comment counts even when it
     * is off screen; entries that are not CommentBean are skipped.
     */
    private static boolean hasComment(CommentAdapter adapter, String text) {
        return adapter.getData().stream().anyMatch(c -> c instanceof CommentBean && text.equals(((CommentBean) c).getContent()));
    }

    /**
     * Matches the tv_content text exactly; rows without that view are skipped.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && text.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        // Only the rows on screen are laid out: the reader scrolls the comment into view.
        if (list.getAdapter() instanceof CommentAdapter) {
            CommentAdapter adapter = (CommentAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getDataSize(); i++) {
                if (adapter.getData(i) instanceof CommentBean && text.equals(((CommentBean) adapter.getData(i)).getContent())) {
                    // Adapter positions count the headers first, so data index i is shifted by
                    // getHeaderCount; with 2 headers, data item 3 sits at position 5.
                    list.scrollToPosition(adapter.getHeaderCount() + i);
                    break;
                }
            }
        }
        // Still null after a scroll, because the row is bound only on a later layout, which the
        // next waitFor pass lets happen.
        return null;
    }

    /** Whether the list shows the text somewhere, scrolling down from its top as a reader would. */
    private static boolean listShows(RecyclerView list, String text) {
        // Scrolls back by the current offset, so the search starts from the top.
        list.scrollBy(0, -list.computeVerticalScrollOffset());
        // Each step moves half the list's height, so views overlap; the loop ends when the text
        // shows or the list cannot scroll further down.
        while (!hasText(list, text) && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        return hasText(list, text);
    }

    /**
     * Depth-first search for a TextView whose text equals the string; for views that are not
     * groups, the loop condition fails at once.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
