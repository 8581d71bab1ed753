package cn.torvavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a tab page's DailyCoordinatorLayout and passes clicks on its sign-in entry to the host.
 */
public class DailyHeaderContainer extends FrameLayout {

    public DailyHeaderContainer(Context context) {
        super(context);
    }

    public DailyHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyHeaderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSignClickListener(View.OnClickListener listener) {
        findViewById(R.id.header_sign_container).setOnClickListener(listener);
    }
}
