/*
 * Checks two pieces of the list module on their own, without opening a screen: FloorQueryTask's
 * request to the stub server for a city's second floor, and FloorIframeHolder's WebView height
 * when its iframe component carries no data.
 */
package com.selrovel.daily.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import cn.torvavel.news.biz.core.data.floor.HomeFloorBean;
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

import com.selrovel.daily.list.task.FloorQueryTask;
import com.selrovel.daily.list.widget.floor.item.FloorIframeHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import host.AppStart;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ListJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        // With lazy loading the application is created on first access; this call creates it
        // before the tests use it.
        RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each round so callbacks posted
     * there run; after about 5 s it returns without failing and leaves the following asserts to
     * fail.
     */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void secondFloorQueryAnswersForTheCity() throws Exception {
        List<Object> results = new ArrayList<>();
        new FloorQueryTask(new SimpleApiCallback<HomeFloorBean>() {
            @Override
            public void onSuccess(HomeFloorBean data) {
                results.add(data);
            }
        }).exe("杭州");
        // The task answers through the main looper, so the result is only seen after await has
        // idled it.
        await(() -> !results.isEmpty());
        HomeFloorBean floor = (HomeFloorBean) results.get(0);
        // The stub's answer puts the weather component first, carrying the requested city as its
        // location, and an article component second.
        assertEquals("weather", floor.getComponent_list().get(0).getType());
        assertEquals("杭州", floor.getComponent_list().get(0).getData().getLocation());
        assertEquals("article", floor.getComponent_list().get(1).getType());
    }

    @Test
    public void iframeFloorWithoutDataKeepsTheWebViewHeight() {
        HomeFloorComponentBean iframe = new HomeFloorComponentBean();
        iframe.setType(HomeFloorComponentBean.FLOOR_TYPE_IFRAME);
        FloorIframeHolder holder = new FloorIframeHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        holder.setData(iframe);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The expected height is 200 dp in pixels, truncated to int; with density 2.0 that is 400.
        assertEquals((int) (200 * density), holder.binding.webContent.getLayoutParams().height);
    }
}
