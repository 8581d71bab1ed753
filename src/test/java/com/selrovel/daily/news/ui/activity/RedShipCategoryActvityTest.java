/*
 * Checks the red ship category screens reached through Nav. The first test passes a
 * SeriableListBean holding two categories as the serializable "data" extra to
 * "/news/RedShipCategoryActvity" and taps the second row. It expects RedShipSingleCategoryActvity
 * to be started with that category as its own "data" extra. The second test opens the
 * single-category screen for one category and clicks the subscribe checkbox of its first column.
 * It then polls the server state until some account has a column recorded. Each test takes its
 * server from AppStart and stops it afterwards.
 */
package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.news.SeriableListBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.daily.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;

import host.AppStart;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RedShipCategoryActvityTest {

    /**
     * Set in setUp and stopped in tearDown; the subscribe test also reads its accounts.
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

    /**
     * Sets only the id and the name; the name is what the first test reads back from the opened
     * intent.
     */
    private static DataRedShipListBean.ClassListBean category(int id, String name) {
        DataRedShipListBean.ClassListBean bean = new DataRedShipListBean.ClassListBean();
        bean.setClass_id(id);
        bean.setClass_name(name);
        return bean;
    }

    @Test
    public void tappingACategoryOpensItsColumns() {
        Application app = RuntimeEnvironment.getApplication();
        SeriableListBean list = new SeriableListBean();
        list.channelId = "7";
        list.channelName = "起航号";
        list.classListBeans = new ArrayList<>();
        list.classListBeans.add(category(1, "政务"));
        list.classListBeans.add(category(2, "媒体"));
        Bundle extras = new Bundle();
        extras.putSerializable("data", list);
        // The bundle travels with this navigation and reappears in the intent read next from the
        // application's shadow.
        Nav.fromContext(app).withBundle(extras).navigate("/news/RedShipCategoryActvity");

        RedShipCategoryActvity activity = Robolectric.buildActivity(RedShipCategoryActvity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        // Idles the main looper after layout so that work posted during setup and layout has run
        // before the holder at position 1 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second category, id 2, so the bean read back from the opened intent
        // must carry that category's name.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("/news/RedShipSingleCategoryActvity", opened.getData().getPath());
        // The extra comes back as a Serializable and is cast to the category type; an object of
        // any other class would throw ClassCastException here.
        DataRedShipListBean.ClassListBean chosen = (DataRedShipListBean.ClassListBean) opened.getSerializableExtra("data");
        assertEquals("媒体", chosen.getClass_name());
    }

    @Test
    public void subscribingFromAColumnCellReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putSerializable("data", category(1, "政务"));
        Nav.fromContext(app).withBundle(extras).navigate("/news/RedShipSingleCategoryActvity");
        RedShipSingleCategoryActvity activity = Robolectric.buildActivity(RedShipSingleCategoryActvity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Up to 30 rounds of 100 ms, about three seconds, for the column list's adapter to be set.
        for (int i = 0; i < 30 && recycler.getAdapter() == null; i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        // Only the first column's checkbox is clicked; its id comes from the core module's R
        // class.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(cn.torvavel.news.biz.core.R.id.cb_subscribe).performClick();
        // Keeps polling while every account's column set is empty, up to about three seconds, and
        // stops as soon as any account has one.
        for (int i = 0; i < 30 && server.state().accounts.values().stream().allMatch(a -> a.columns.isEmpty()); i++) {
            Thread.sleep(100);
            AppStart.settle(1);
        }
        assertTrue(server.state().accounts.values().stream().anyMatch(a -> !a.columns.isEmpty()));
    }
}
