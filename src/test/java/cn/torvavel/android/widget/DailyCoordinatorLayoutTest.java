/*
 * Robolectric tests of two coordinator layouts. Each is built in code in an AppCompat-themed
 * context and laid out in a 1080x1920 frame. The first test feeds app-bar offsets straight into
 * onOffsetChanged. It checks that the listener hears a state only when the state changes and that
 * a fully collapsed bar reads as 1. The second sets the Find variant's sign text before its first
 * layout. It then checks that, once laid out, the text is not marked truncated and its view still
 * wraps its content.
 */
package cn.torvavel.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.torvavel.android.find.FindDailyCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DailyCoordinatorLayoutTest {

    @Test
    public void reportsEachStateChangeOnceAndThePercentScrolled() {
        Application app = RuntimeEnvironment.getApplication();
        DensityUtils.init(app);
        // Material views such as AppBarLayout need an AppCompat theme, which the bare application
        // context does not carry.
        ContextThemeWrapper context = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FrameLayout parent = new FrameLayout(context);
        DailyCoordinatorLayout layout = new DailyCoordinatorLayout(context);
        parent.addView(layout);
        // Measuring and laying out the parent sizes the app bar before its total scroll range is
        // read.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 1920);
        List<DailyCoordinatorLayout.State> states = new ArrayList<>();
        // Every state the listener reports is recorded in order, so repeats would show up in the
        // list.
        layout.setDailyCoordinatorChangeStateListener((l, state) -> states.add(state));
        AppBarLayout appBar = layout.getmAppBarLayout();
        int range = appBar.getTotalScrollRange();

        layout.onOffsetChanged(appBar, 0);
        // Half the range puts the bar partly collapsed.
        layout.onOffsetChanged(appBar, -range / 2);
        layout.onOffsetChanged(appBar, -range);
        // The percent is a fraction from 0 to 1: at offset -range the bar is fully collapsed and
        // reads 1, within 0.001.
        assertEquals(1f, layout.getAppBarPercent(), 0.001f);
        layout.onOffsetChanged(appBar, 0);
        // A repeated 0 leaves the state unchanged and must report nothing.
        layout.onOffsetChanged(appBar, 0);

        // Five offsets yield three reports, in the order IDLE, COLLAPSED, EXPANDED.
        assertEquals(java.util.Arrays.asList(DailyCoordinatorLayout.State.IDLE,
                DailyCoordinatorLayout.State.COLLAPSED, DailyCoordinatorLayout.State.EXPANDED), states);
    }

    @Test
    public void findHeaderSizesASignTextSetBeforeItsFirstLayoutOnceLaidOut() {
        Application app = RuntimeEnvironment.getApplication();
        DensityUtils.init(app);
        ContextThemeWrapper context = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FrameLayout parent = new FrameLayout(context);
        FindDailyCoordinatorLayout layout = new FindDailyCoordinatorLayout(context);
        parent.addView(layout);
        // Visibility and text are set before the parent is measured, which is the case under test.
        layout.setSignVisibility(View.VISIBLE);
        layout.setSignText("签到");
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 1920);

        // Read from the layout's field: once laid out, the sign text must not count as truncated.
        assertFalse(layout.signTextTruncated);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, layout.findViewById(R.id.header_sign_text).getLayoutParams().width);
    }
}
