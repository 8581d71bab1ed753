/*
 * Relays a platform Fragment's start, resume, pause and stop callbacks to one LifecycleListener,
 * calling it only while one is set. A released flag records that release() was called, and
 * onCreate resets it to false. Both release() and onDestroy drop the listener, so no callbacks
 * reach it afterwards.
 */
package com.obribex.dailyplayer.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * LifecycleFragment.java
 *
 */
public class LifecycleFragment extends Fragment {
    private LifecycleListener listener;
    private boolean released;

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
     * Detaches the listener and marks the fragment released; isReleased() then reports true until
     * the next onCreate.
     */
    public void release() {
        this.listener = null;
        this.released = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        released = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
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
