/*
 * Process-wide stack of activities. pushActivity adds one and creates the stack on first use, and
 * removeActivity deletes a given entry from any position.
 */
package com.obribex.uimode;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 *
 */
final class ActivityStack {

    /**
     * Stays null until the first non-null push, so getStack can return null.
     */
    private static Stack<Activity> activityStack;

    private static void initStack() {
        synchronized (ActivityStack.class) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
        }
    }

    public static Stack<Activity> getStack() {
        return activityStack;
    }

    public static void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityStack == null) {
            initStack();
        }
        activityStack.push(activity);
    }

    public static void removeActivity(Activity activity) {
        if (activityStack == null || activity == null) {
            return;
        }
        activityStack.remove(activity);
    }

}
