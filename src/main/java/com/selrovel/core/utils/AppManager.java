/*
 * Keeps the app's live activities in creation order through the Application's lifecycle callbacks.
 * Activities are added in onActivityCreated and removed in onActivityDestroyed, so the last entry
 * is the top. Reads lock the list, and bulk operations work on a copy so that finishing activities
 * can change the list safely.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, kept from the Application's activity lifecycle callbacks; the top
 * is the last one created.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * A single shared instance, created when the class loads. get and getInstance both return it.
     */
    private static final AppManager INSTANCE = new AppManager();

    /**
     * Every access to this list synchronizes on the list itself.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    protected AppManager() {
    }

    public static AppManager get() {
        return INSTANCE;
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call registers the callbacks, so activities are never counted twice. Later
     * calls are ignored.
     */
    void init(Application app) {
        if (application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity currentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    /** The current activity, or the application context when no activity is alive. */
    public Context getCurrentContext() {
        Activity activity = currentActivity();
        // This is null when no activity is alive and init has not run.
        return activity != null ? activity : application;
    }

    public Context getContext() {
        return getCurrentContext();
    }

    /** The activity below the given one in the stack, or null. */
    public Activity getPreviousActivity(Activity activity) {
        synchronized (activities) {
            int index = activities.indexOf(activity);
            // An index of 0 (the bottom) or -1 (not in the stack) both give null.
            return index > 0 ? activities.get(index - 1) : null;
        }
    }

    public Activity preActivity(Activity activity) {
        return getPreviousActivity(activity);
    }

    public List<Activity> getActivityList() {
        synchronized (activities) {
            // Returns a copy, so callers can iterate while activities are added or removed.
            return new ArrayList<>(activities);
        }
    }

    public int getActivityCount() {
        synchronized (activities) {
            return activities.size();
        }
    }

    public boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : getActivityList()) {
            // The class must match exactly, so subclasses of cls do not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass() == cls) {
                // finish does not remove the activity right away. It leaves the list in
                // onActivityDestroyed, which is why the loop runs over a copy.
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }
}
