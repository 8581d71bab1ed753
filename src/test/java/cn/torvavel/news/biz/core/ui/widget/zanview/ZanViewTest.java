package cn.torvavel.news.biz.core.ui.widget.zanview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZanViewTest {

    @Test
    public void aTapLikesANotLikedHeartAndReportsTheCancelOnALikedOne() {
        ZanView zanView = new ZanView(RuntimeEnvironment.getApplication());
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
        zanView.updatePrised(true, true);
        zanView.performClick();
        assertEquals("[prise, cancel]", calls.toString());
        assertEquals(View.VISIBLE, zanView.findViewById(cn.torvavel.news.biz.core.R.id.iv_prise).getVisibility());
    }
}
