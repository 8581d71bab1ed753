package com.selrovel.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's device id: a random UUID made on first use and kept in preferences.
 */
public final class DeviceUtils {

    private static final String PREFS = "core_device";
    private static final String KEY_UUID = "uuid";

    private DeviceUtils() {
    }

    public static synchronized String getUuid() {
        SharedPreferences prefs = DensityUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
