/*
 * Checks city loading against the stub server's "areas" seed. The first test removes the areas so
 * the local tab's first request fails, puts them back and revisits the page, then expects the new
 * answer to be stored in the city table. The second opens SwitchCityActivity through Nav, waits
 * for its list, taps a city and checks the name in the activity result.
 */
package com.selrovel.daily.local.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonArray;
import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.news.R;
import com.torvavel.news.launcher.MainActivity;

import app.db.DaoManager;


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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SwitchCityActivityTest {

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
    public void theLocalTabAsksForTheCitiesAgainAfterAFailedLoad() throws Exception {
        // the first area list fails: the server answers 500 without its areas
        JsonArray areas = server.state().seed.remove("areas").getAsJsonArray();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // More than two pages are needed before page index 2, the local tab, can be selected.
        assertTrue(AppStart.settleUntil(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 2));
        home.mViewPager.setCurrentItem(2);
        View page = home.pagerAdapter.getItem(2).getView();
        assertTrue(AppStart.settleUntil(() -> AppStart.showsText(page, "加载失败，点击重试")));
        server.state().seed.add("areas", areas);
        // a later visit to the page asks again, and the answered list is stored for the next start
        home.mViewPager.setCurrentItem(1);
        AppStart.settle(1);
        home.mViewPager.setCurrentItem(2);
        // The condition reads the city table, so what is checked is the stored answer, not only
        // what the screen shows.
        assertTrue(AppStart.settleUntil(() -> DaoManager.getInstance().getCityDao().loadAll().stream()
                .anyMatch(city -> "浙江".equals(city.getName()))));
    }

    @Test
    public void tappingACityReturnsItsName() throws Exception {
        // Navigation only records an intent on the application; the activity is then built from
        // that recorded intent.
        Nav.fromContext(RuntimeEnvironment.getApplication()).navigate("/local/SwitchCityActivity?from=城市选择—本地");
        SwitchCityActivity activity = Robolectric.buildActivity(SwitchCityActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Waits up to 50 × 100 ms for at least two rows, the header plus one city, idling the main
        // looper so the loaded list reaches the adapter.
        for (int i = 0; i < 50 && (recycler.getAdapter() == null || recycler.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView only creates holders for rows it has laid out, so it is given a 1080×1920
        // frame before a position is looked up.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);

        // [located-city header, 浙江, 北京] in the server's area order
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The tapped row's city must come back with RESULT_OK under the local_switch_city extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("浙江", shadowOf(activity).getResultIntent().getStringExtra("local_switch_city"));
    }
}
