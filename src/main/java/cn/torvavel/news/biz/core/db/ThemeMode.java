/*
 * Keeps a SharedPreferences handle in a static field that init sets, and reads the night-mode flag
 * from it. Before init has been called, isNightMode returns false instead of failing.
 */
package cn.torvavel.news.biz.core.db;

import android.content.Context;
import android.content.SharedPreferences;

import cn.torvavel.news.biz.core.constants.PreferenceKeys;

/**
 * Day or night reading theme, stored under PreferenceKeys.NIGHT_MODE.
 */
public class ThemeMode {
    private static final String STORE_NAME = "theme_mode";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Uses the application context, so the static field never holds an Activity.
        prefs = context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isNightMode() {
        return prefs != null && prefs.getBoolean(PreferenceKeys.NIGHT_MODE, false);
    }
}
