package com.selrovel.daily.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.daily.list.holder.news.RecommendHolder;
import com.selrovel.daily.news.ui.adapter.RecommendAdapter;
import com.selrovel.daily.news.ui.adapter.RecommendWordAdapter;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The recommend channel's word picker from the program's start: words tapped in the grid, saved by the complete button. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RecommendWordPickerTest {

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
    public void tappedWordsAreSavedAndTheChannelTurnsToItsFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
        RecyclerView words = home.pagerAdapter.getItem(0).getView().findViewById(R.id.recycler);
        assertTrue(waitFor(() -> words.getAdapter() instanceof RecommendWordAdapter && words.getChildCount() > 1));
        View complete = main.findViewById(R.id.btn_complete);
        assertFalse(complete.isEnabled());

        List<String> tapped = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = words.getChildViewHolder(words.getChildAt(i));
            if (holder instanceof RecommendHolder && ("城市".equals(text(holder)) || "杭州".equals(text(holder)))) {
                holder.itemView.performClick();
                tapped.add(text(holder));
            }
        }
        assertEquals(List.of("城市", "杭州"), tapped);
        assertTrue(complete.isEnabled());
        complete.performClick();

        assertTrue(waitFor(() -> words.getAdapter() instanceof RecommendAdapter));
        boolean saved = false;
        for (State.Account account : server.state().accounts.values()) {
            saved |= account.proposalWords.equals(Set.of("1", "3301"));
        }
        assertTrue(saved);
    }

    private static String text(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(R.id.tv_text)).getText().toString();
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return done.getAsBoolean();
    }
}
