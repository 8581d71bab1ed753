/*
 * Maps AppBarLayout offset callbacks onto three states and calls onStateChanged only when the
 * state differs from the last one stored.
 */
package com.selrovel.daily.subscription.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE,
    }

    /**
     * Because the start state is IDLE, a first partial offset fires nothing, while a first offset
     * of 0 fires EXPANDED.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offsets are 0 when fully open and grow negative as the bar scrolls away. With a range of
        // 300, an offset of -300 gives COLLAPSED and -120 gives IDLE.
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

}
