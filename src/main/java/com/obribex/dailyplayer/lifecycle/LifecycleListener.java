/*
 * Receives a host's lifecycle events and changes to its hidden state.
 */
package com.obribex.dailyplayer.lifecycle;

public interface LifecycleListener {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onHiddenChanged(boolean hidden);
}
