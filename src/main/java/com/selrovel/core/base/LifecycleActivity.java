/*
 * Keeps a list of ActivityCallbacks and calls each one after the matching AppCompatActivity step
 * for start, resume, pause, stop, activity result and destroy. Every dispatch iterates over a
 * copy, so a callback may register or unregister during a call without a
 * ConcurrentModificationException; the change takes effect from the next event. After destroy the
 * list is cleared, so callbacks need not unregister themselves.
 */
package com.selrovel.core.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lets other objects follow its lifecycle: registered callbacks hear of each resume,
 * pause, start, stop, destroy and activity result, and are dropped when it is destroyed.
 */
public class LifecycleActivity extends AppCompatActivity {

    /**
     * Callbacks are dispatched in the order they were registered.
     */
    private final List<ActivityCallbacks> callbacks = new ArrayList<>();

    public void registerActivityCallbacks(ActivityCallbacks callback) {
        // Null is ignored, and a callback already present (by equals) is not added twice, so each
        // callback is called once per event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterActivityCallbacks(ActivityCallbacks callback) {
        // Removing a callback that is not in the list does nothing.
        callbacks.remove(callback);
    }

    private List<ActivityCallbacks> snapshot() {
        // The copy is taken at dispatch time: a callback added during the loop is first called at
        // the next event, and one removed during the loop still receives this event.
        return new ArrayList<>(callbacks);
    }

    @Override
    protected void onStart() {
        // super runs first, so callbacks see the activity after its own handling of the step.
        super.onStart();
        for (ActivityCallbacks c : snapshot()) {
            c.onActivityStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityCallbacks c : snapshot()) {
            // Each callback receives all three resume hooks, in this order, before the next
            // callback receives any of them.
            c.onResume(this);
            c.onResumed(this);
            c.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityCallbacks c : snapshot()) {
            c.onPaused(this);
            c.onActivityPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityCallbacks c : snapshot()) {
            c.onActivityStopped(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityCallbacks c : snapshot()) {
            c.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy hooks run after super.onDestroy, in the same three-in-a-row pattern as resume.
        for (ActivityCallbacks c : snapshot()) {
            c.onDestroy(this);
            c.onDestroyed(this);
            c.onActivityDestroyed(this);
        }
        // Clearing after dispatch drops every callback reference, so none outlives the activity
        // through this list.
        callbacks.clear();
    }

    /** Lifecycle events of a LifecycleActivity; each hook does nothing unless overridden. */
    public abstract static class ActivityCallbacks {
        public void onActivityStarted(LifecycleActivity activity) {
        }

        /**
         * onResume, onResumed and onActivityResumed all fire at every resume, so code placed in
         * more than one of them runs that many times.
         */
        public void onResume(LifecycleActivity activity) {
        }

        public void onResumed(LifecycleActivity activity) {
        }

        public void onActivityResumed(LifecycleActivity activity) {
        }

        public void onPaused(LifecycleActivity activity) {
        }

        public void onActivityPaused(LifecycleActivity activity) {
        }

        public void onActivityStopped(LifecycleActivity activity) {
        }

        public void onActivityResult(LifecycleActivity activity, int requestCode, int resultCode, Intent data) {
        }

        public void onDestroy(LifecycleActivity activity) {
        }

        public void onDestroyed(LifecycleActivity activity) {
        }

        public void onActivityDestroyed(LifecycleActivity activity) {
        }
    }

    /** ActivityCallbacks under its other name. */
    public abstract static class LifecycleCallback extends ActivityCallbacks {
    }

    /** ActivityCallbacks under its other name. */
    public abstract static class LifecycleCallbacks extends ActivityCallbacks {
    }
}
