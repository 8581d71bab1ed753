/*
 * Relays an AndroidX Fragment's start, resume, pause, stop and hidden-state changes to one
 * LifecycleListener, skipping each call when none is set. release() and onDestroy both clear the
 * listener. Only release() sets the released flag, and nothing in this class sets it back to
 * false.
 */
package com.obribex.dailyplayer.lifecycle;

import androidx.fragment.app.Fragment;

/**
 * LifecycleV4Fragment.java
 *
 */
public class LifecycleV4Fragment extends Fragment {

    /**
     * 是否释放。
     */
    private boolean released;
    /**
     * 生命周期监听器。
     */
    private LifecycleListener listener;

    public LifecycleListener getListener() {
        return listener;
    }

    public boolean isReleased() {
        return released;
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike onDestroy, this also sets released, which stays true for the rest of this instance's
     * life.
     */
    public void release() {
        this.listener = null;
        this.released = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * Passes on hide and show switches; hidden is true when the fragment has just been hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (listener != null) {
            listener.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop();
        }
    }
}
