/*
 * Holds the Application passed to init in a static field. Most helpers read resources, display
 * metrics or the context from it, so init must run first. Activity lookups go through AppManager,
 * which init also starts. Main-thread work goes through one Handler bound to the main looper.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App-wide helpers over the Application set by init: context, resources, dp/px conversion, screen
 * size, the top activity, soft input and the main thread.
 */
public class DensityUtils {

    /**
     * This is null until init runs. Getters that return it then give null, and helpers that read
     * resources or metrics through it throw.
     */
    private static Application sApp;
    /**
     * Created when the class loads and bound to the main looper, so posts run on the UI thread
     * whichever thread calls them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, String> KEY_VALUES = new ConcurrentHashMap<>();

    protected DensityUtils() {
    }

    /**
     * Calling this again replaces the Application, but AppManager keeps its first registration.
     */
    public static void init(Application app) {
        sApp = app;
        AppManager.get().init(app);
    }

    public static Application getApp() {
        return sApp;
    }

    public static Application getApplication() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp;
    }

    public static Context appContext() {
        return sApp;
    }

    public static Context context() {
        return sApp;
    }

    public static Resources getResources() {
        return sApp.getResources();
    }

    public static String getString(int resId) {
        return sApp.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return sApp.getString(resId, args);
    }

    public static boolean isDebug() {
        // Gives false before init, and otherwise checks the debuggable flag in the manifest.
        return sApp != null && (sApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggable() {
        return isDebug();
    }

    private static DisplayMetrics metrics() {
        return sApp.getResources().getDisplayMetrics();
    }

    /**
     * Hides the soft keyboard of the focused view in the top activity, if such a view exists.
     */
    public static void prepareAutoPlay() {
        Activity activity = getTopActivity();
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            hideSoftInput(focus);
        }
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel. Example at density 2.75: 10 dp gives 27.5+0.5=28.0, which
        // truncates to 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so sp values follow it.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static float px2sp(float px) {
        // The result is not rounded, so it can be fractional.
        return px / metrics().scaledDensity;
    }

    public static int getScreenWidth() {
        // These are the application's display metrics. The overloads below read the given
        // context's metrics instead.
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and gives 0 when it does not
        // exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static Activity getTopActivity() {
        return AppManager.get().currentActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity getActivity() {
        return getTopActivity();
    }

    public static Context getCurrentContext() {
        return AppManager.get().getCurrentContext();
    }

    public static Context currentContext() {
        return getCurrentContext();
    }

    public static View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Without a parent, the application context is used, so the layout is inflated without any
        // activity theme.
        Context context = parent != null ? parent.getContext() : sApp;
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static View inflate(int layoutId, ViewGroup parent) {
        // The view is attached to the parent only when a parent is given.
        return inflate(layoutId, parent, parent != null);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window for this to
            // take effect.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        // The view is focused first so that the keyboard opens for it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static void runOnUiThread(Runnable runnable) {
        // Runs at once when already on the main thread, and otherwise queues the runnable there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Always queues, even on the main thread, so the runnable runs after the current message
     * finishes.
     */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    /** Values that web pages store and read back through the JS bridge for this run of the app. */
    public static Map<String, String> getKeyValueMap() {
        // The same thread-safe map is shared process-wide. Callers read and write it directly, and
        // nothing clears it.
        return KEY_VALUES;
    }
}
