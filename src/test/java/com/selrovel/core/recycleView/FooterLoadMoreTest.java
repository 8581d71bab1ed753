/*
 * Drives FooterLoadMore through a stub Pager that counts load requests and keeps the latest
 * callback. Each test completes that callback by hand and checks the footer's state and which of
 * its layouts is visible. A non-empty page returns the footer to idle, an empty page ends loading,
 * and an error shows a retry view whose click loads again.
 */
package com.selrovel.core.recycleView;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.selrovel.core.R;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FooterLoadMoreTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh Pager with zero
     * requests.
     */
    private final Pager pager = new Pager();
    private FooterLoadMore<String> footer;

    /** Pages until it gets an empty page. */
    static class Pager implements LoadMoreable<String> {
        /**
         * The callback of the latest request; the tests complete it with onSuccess or onError.
         */
        LoadCallback<String> pending;
        int requests;

        @Override
        public void onLoadMore(LoadCallback<String> callback) {
            requests++;
            pending = callback;
        }

        @Override
        public void onLoadMoreSuccess(String data, LoadMoreHelper loadMore) {
            // Only an empty page sets no-more; for any other page the footer decides the state,
            // which the first test expects to be idle.
            if (data.isEmpty()) {
                loadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
            }
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        footer = new FooterLoadMore<>(new FrameLayout(app), pager);
    }

    private int visibility(int id) {
        // Reads the visibility of one of the footer's own layouts, found by id in its item view.
        return footer.itemView.findViewById(id).getVisibility();
    }

    @Test
    public void pageThenLastPageEndsLoading() {
        footer.loadMore();
        assertEquals(LoadMoreHelper.TYPE_LOADING, footer.getState());
        assertEquals(View.VISIBLE, visibility(R.id.layout_more_loading));

        pager.pending.onSuccess("page 2");
        // A non-empty page leaves more to load, so the footer goes back to idle rather than
        // no-more.
        assertEquals(LoadMoreHelper.TYPE_IDLE, footer.getState());

        footer.loadMore();
        pager.pending.onSuccess("");
        assertEquals(LoadMoreHelper.TYPE_NO_MORE, footer.getState());
        assertEquals(View.VISIBLE, visibility(R.id.layout_no_more));
        // In the no-more state the loading layout is hidden and only the no-more layout shows.
        assertEquals(View.GONE, visibility(R.id.layout_more_loading));
    }

    @Test
    public void errorShowsRetryThatLoadsAgain() {
        footer.loadMore();
        pager.pending.onError("timeout", 500);
        assertEquals(LoadMoreHelper.TYPE_ERROR, footer.getState());
        assertEquals(View.VISIBLE, visibility(R.id.layout_more_error));

        footer.itemView.findViewById(R.id.layout_more_error).performClick();
        // The retry click sent a second request through the same Pager.
        assertEquals(2, pager.requests);
        assertEquals(LoadMoreHelper.TYPE_LOADING, footer.getState());
    }
}
