package cn.torvavel.news.biz.core.refresh;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListPresenterTest {

    private int refreshes;

    @Test
    public void autoRefreshStartsOneRoundUntilTheListEndsIt() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        ListPresenter presenter = new ListPresenter(recyclerView, () -> refreshes++);

        presenter.autoRefresh();
        presenter.autoRefresh();
        assertTrue(presenter.isRefreshing());
        assertEquals(1, refreshes);

        presenter.setRefreshing(false);
        presenter.refresh();
        assertEquals(2, refreshes);
    }
}
