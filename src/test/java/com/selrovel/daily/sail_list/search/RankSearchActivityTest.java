/*
 * Checks the red boat rank board, its promote action and the rank search screen it opens.
 * openRankBoard waits until the server holds an account, opens "/native/column_rank.html" for
 * category 1 through Nav's toPath, and waits for the board's recycler to get an adapter; both
 * tests start from it. Promotion is checked by summing hit_rank_count over the seed's columns.
 * Search is checked by setting the input text and calling RankSearchActivity's editor-action
 * handler directly. waitFor is the shared poll, interleaving sleeps with AppStart.settle.
 */
package com.selrovel.daily.sail_list.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonElement;
import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.rank.RankActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import host.AppStart;
import stub.server.StubServer;

/** The red boat rank board (/native/column_rank.html), its promote action and the rank search (/sail/search). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RankSearchActivityTest {

    /**
     * Set in setUp and stopped in tearDown; the tests also read its accounts and seed.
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

    private RankActivity openRankBoard() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The board is opened only once the server holds at least one account; the result of this
        // wait is not checked.
        waitFor(() -> !server.state().accounts.isEmpty());
        Nav.fromContext(app).toPath("/native/column_rank.html?category_id=1");
        Intent next = shadowOf(app).getNextStartedActivity();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        // Waits for the recycler to exist and have an adapter; a timeout is not checked here, so a
        // later lookup fails instead.
        waitFor(() -> rank.findViewById(R.id.rank_recycler) != null
                && ((androidx.recyclerview.widget.RecyclerView) rank.findViewById(R.id.rank_recycler)).getAdapter() != null);
        return rank;
    }

    @Test
    public void rankBoardListsTheColumnsAndPromotesOne() throws Exception {
        RankActivity rank = openRankBoard();
        View root = rank.getWindow().getDecorView();
        View list = root.findViewById(R.id.rank_recycler);
        // Exact specs of 320 by 1000 give the list a real size, so its rows are bound before the
        // column name is searched for.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1000);
        assertTrue(find(root, "艺术观察") != null);
        root.findViewById(R.id.rank_action_container).performClick();
        // The promote tap opens a dialog; the confirm text is found in the latest dialog's window
        // and clicked.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续打榜").performClick();
        // The total over all columns must be exactly 1, so this holds only if the seed starts with
        // no hits recorded.
        assertTrue(waitFor(() -> hits() == 1));
    }

    @Test
    public void searchingTheRankShowsTheRankedColumns() throws Exception {
        RankActivity rank = openRankBoard();
        rank.findViewById(R.id.rank_search).performClick();
        Intent next = shadowOf(rank).getNextStartedActivity();
        assertEquals("/sail/search", next.getData().getPath());
        RankSearchActivity activity = Robolectric.buildActivity(RankSearchActivity.class, next).setup().get();
        EditText input = activity.findViewById(R.id.sail_search_input);
        input.setText("城市");
        // Calls the activity's own editor-action handler with IME_ACTION_SEARCH instead of going
        // through the field.
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, "城市观察") != null));
        // find matches whole text only; this column must not be listed for the first keyword.
        assertTrue(find(root, "教育观察") == null);
        // 16 red boat columns answer "观察": a page of 10, then the rest once
        input.setText("观察");
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> find(root, "教育观察") != null);
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.sail_search_recyclerView);
        // Scrolling to the last position is what asks for the next page, which is why the count is
        // read again afterwards.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        java.util.function.IntSupplier listed = () -> ((SearchAdapter) list.getAdapter()).getDataSize();
        waitFor(() -> listed.getAsInt() > 10);
        AppStart.settle(2);
        assertEquals(16, listed.getAsInt());
    }

    /**
     * Sums hit_rank_count over every seed column, counting a column without that key as 0.
     */
    private int hits() {
        int hits = 0;
        for (JsonElement c : server.state().seed.getAsJsonArray("columns")) {
            hits += c.getAsJsonObject().has("hit_rank_count") ? c.getAsJsonObject().get("hit_rank_count").getAsInt() : 0;
        }
        return hits;
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly,
     * compared with contentEquals; null if there is none.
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
     * Checks the condition, then sleeps 100 ms and settles once per round, for at most 60 rounds,
     * about six seconds. It returns the condition's final value, so callers can assert on it or
     * ignore it.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return done.getAsBoolean();
    }

}
