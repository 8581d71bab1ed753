/*
 * Checks ListPresenter's refresh guard. Two autoRefresh calls in a row start one round, and the
 * presenter reports refreshing until setRefreshing(false) ends it. A later refresh then starts a
 * second round, and the callback counts rounds in refreshes.
 */
package cn.torvavel.news.biz.core.refresh;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import cn.torvavel.news.biz.core.BizStart;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ListPresenterTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the presenter's refresh callbacks; JUnit makes a new instance per test, so it starts
     * at 0.
     */
    private int refreshes;

    @Test
    public void autoRefreshStartsOneRoundUntilTheListEndsIt() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        ListPresenter presenter = new ListPresenter(recyclerView, () -> refreshes++);

        presenter.autoRefresh();
        // This second call comes while the first round is still running, so the count must stay at
        // 1.
        presenter.autoRefresh();
        assertTrue(presenter.isRefreshing());
        assertEquals(1, refreshes);

        // Ends the round the way the list does when its load finishes, which lets the next refresh
        // through.
        presenter.setRefreshing(false);
        presenter.refresh();
        assertEquals(2, refreshes);
    }
}
