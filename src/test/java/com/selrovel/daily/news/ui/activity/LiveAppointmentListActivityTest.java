/*
 * Tests open LiveAppointmentListActivity through Nav's route, build it from the intent the shadow
 * application recorded, and then lay out its RecyclerView by hand so that its cells exist. The
 * first test searches the cells for a forecast title. The second toggles the reserve button on a
 * cell twice and checks both the button text and the reserves the stub server holds across all its
 * accounts.
 */
package com.selrovel.daily.news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.nav.Nav;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashSet;
import java.util.Set;

import host.AppStart;
import stub.server.State;
import stub.server.StubServer;

/** The live forecast list, opened by its link as the forecast header does, shows the server's forecasts; a cell reserves and cancels. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LiveAppointmentListActivityTest {

    /**
     * Created before and stopped after each test, so its forecast edits and reserves do not carry
     * over to the next test.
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

    @Test
    public void forecastListShowsTheServersForecasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Nav.fromContext(app).navigate("/news/LiveAppointmentListActivity");
        LiveAppointmentListActivity activity = Robolectric.buildActivity(LiveAppointmentListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle(3);
        RecyclerView recycler = activity.findViewById(com.selrovel.daily.news.R.id.recycler);
        // Both specs of 0 mean UNSPECIFIED with size 0; laying out on a 1080 by 1920 box then
        // gives the RecyclerView room to create and bind its children for the search.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertTrue(shows(recycler, "教育获得重要进展（live 3）"));

    }

    @Test
    public void aForecastCellReservesThenCancels() throws Exception {
        // The first forecast's list_style is set to 1 before the list loads; the test then expects
        // some laid-out cell to hold tv_appointment.
        server.state().list("forecast").get(0).addProperty("list_style", 1);
        Application app = RuntimeEnvironment.getApplication();
        Nav.fromContext(app).navigate("/news/LiveAppointmentListActivity");
        LiveAppointmentListActivity activity = Robolectric.buildActivity(LiveAppointmentListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle(3);
        RecyclerView recycler = activity.findViewById(com.selrovel.daily.news.R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        TextView appointment = null;
        // The loop ends at the first child holding tv_appointment; with none, appointment stays
        // null.
        for (int i = 0; appointment == null && i < recycler.getChildCount(); i++) {
            appointment = recycler.getChildAt(i).findViewById(com.selrovel.daily.list.R.id.tv_appointment);
        }
        appointment.performClick();
        settle(2);
        // After the first click, the button shows the reserved text and the server holds exactly
        // one reserve.
        assertEquals("已预约", appointment.getText().toString());
        assertEquals(1, reserves().size());
        appointment.performClick();
        settle(2);
        // A second click on the same view must restore the plain label and leave no reserve on any
        // account.
        assertEquals("预约", appointment.getText().toString());
        assertTrue(reserves().isEmpty());
    }

    /**
     * Merges every account's reserves; the HashSet keeps each id once, so an id reserved by two
     * accounts counts once.
     */
    private Set<String> reserves() {
        Set<String> all = new HashSet<>();
        for (State.Account account : server.state().accounts.values()) {
            all.addAll(account.reserves);
        }
        return all;
    }

    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(200);
            AppStart.settle(1);
        }
    }

    /**
     * Depth first, and it stops at the first TextView whose text ends with the given string;
     * hidden views are searched as well.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
