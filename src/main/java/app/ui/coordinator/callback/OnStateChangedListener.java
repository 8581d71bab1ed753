/*
 * Callback notified with a DailyCoordinatorLayout and its new State on change.
 */
package app.ui.coordinator.callback;

import cn.torvavel.android.widget.DailyCoordinatorLayout;

public interface OnStateChangedListener {
    void onStateChanged(DailyCoordinatorLayout coordinatorLayout, DailyCoordinatorLayout.State state);
}
