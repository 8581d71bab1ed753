package com.selrovel.daily.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.daily.local.ui.activity.SwitchCityActivity;
import com.selrovel.daily.news.HomeFragment;
import com.torvavel.news.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.function.BooleanSupplier;

import host.AppStart;
import stub.server.StubServer;

/** The local tab's weather from the program's start: the city picked on the failed location is asked for its weather, whose icon shows in the feed's city strip. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocalWeatherTest {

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
    public void thePickedCitysWeatherShowsInItsFeed() throws Exception {
        // a weather request without the city's name would be answered with 杭州's
        server.state().seed.getAsJsonObject("weather").remove("杭州");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 2));
        home.mViewPager.setCurrentItem(2);
        View page = home.pagerAdapter.getItem(2).getView();
        assertTrue(waitFor(() -> page.findViewById(com.selrovel.daily.news.R.id.layout_failed) != null));
        page.findViewById(com.selrovel.daily.news.R.id.layout_failed).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(SwitchCityActivity.class.getName(), main.getPackageManager().resolveActivity(picker, 0).activityInfo.name);

        SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, new Intent(picker)).setup().get();
        RecyclerView list = cities.findViewById(com.selrovel.daily.news.R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // [located-city header, 浙江, 北京] in the server's area order
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        assertTrue(waitFor(() -> page.findViewById(com.selrovel.daily.list.R.id.iv_weather) != null
                && page.findViewById(com.selrovel.daily.list.R.id.iv_weather).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null));
        assertEquals(View.VISIBLE, page.findViewById(com.selrovel.daily.list.R.id.fl_weather).getVisibility());
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        return done.getAsBoolean();
    }
}
