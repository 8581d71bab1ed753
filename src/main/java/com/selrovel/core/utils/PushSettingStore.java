/*
 * Keeps three on/off push switches as boolean keys in one private preferences file. The singleton
 * holds no fields of its own, so every getter and setter goes straight to the preferences fetched
 * through DensityUtils' context. Each getter defaults to true.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's push switches, all on until turned off.
 */
public final class PushSettingStore {

    private static final PushSettingStore INSTANCE = new PushSettingStore();
    private static final String PREFS = "core_push_setting";

    private PushSettingStore() {
    }

    public static PushSettingStore getInstance() {
        return INSTANCE;
    }

    /**
     * The file is looked up on each call instead of cached; Android returns the same
     * SharedPreferences instance per file name within a process.
     */
    private SharedPreferences prefs() {
        return DensityUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isDailyHotspotOn() {
        return prefs().getBoolean("daily_hotspot", true);
    }

    public void setDailyHotspotOn(boolean on) {
        // apply updates memory at once and writes to disk in the background, so a getter called
        // right after this already sees the new value.
        prefs().edit().putBoolean("daily_hotspot", on).apply();
    }

    public boolean isLocalNewsOn() {
        return prefs().getBoolean("local_news", true);
    }

    public void setLocalNewsOn(boolean on) {
        prefs().edit().putBoolean("local_news", on).apply();
    }

    public boolean isActivityMessagesOn() {
        return prefs().getBoolean("activity_messages", true);
    }

    public void setActivityMessagesOn(boolean on) {
        prefs().edit().putBoolean("activity_messages", on).apply();
    }
}
