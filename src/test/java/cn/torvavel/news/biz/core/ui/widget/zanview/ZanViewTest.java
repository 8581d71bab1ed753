/*
 * Checks that ZanView turns taps into like and unlike callbacks. A recording listener writes one
 * word per callback, so the final list shows both the order and the number of calls. The heart is
 * marked liked between the two taps.
 */
package cn.torvavel.news.biz.core.ui.widget.zanview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.torvavel.news.biz.core.BizStart;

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

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ZanViewTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh stub server through BizStart and stops it in tearDown, so no
        // server state carries over from one test to the next.
        server = BizStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTapLikesANotLikedHeartAndReportsTheCancelOnALikedOne() {
        ZanView zanView = new ZanView(RuntimeEnvironment.getApplication());
        // Each callback appends one word here, so the assertion below checks what was called, how
        // often and in what order.
        List<String> calls = new ArrayList<>();
        zanView.setOnTouchingListener(new ZanView.OnPriseListener() {
            @Override
            public void onPrise(View view) {
                calls.add("prise");
            }

            @Override
            public void onCancelPrise(View view) {
                calls.add("cancel");
            }
        });
        zanView.performClick();
        // The heart is marked liked from outside between the taps, which makes the second click a
        // cancel. The expected list is exactly one "prise" followed by one "cancel".
        zanView.updatePrised(true, true);
        zanView.performClick();
        assertEquals("[prise, cancel]", calls.toString());
        // After the like and the cancel, the heart image is still visible.
        assertEquals(View.VISIBLE, zanView.findViewById(cn.torvavel.news.biz.core.R.id.iv_prise).getVisibility());
    }
}
