/*
 * Callback reporting slide progress together with the DailyCoordinatorLayout state.
 */
package app.ui.coordinator.callback;

import cn.torvavel.android.widget.DailyCoordinatorLayout;

public interface OnSlideListener {

    void onSlide(float progress, DailyCoordinatorLayout.State state);

}
