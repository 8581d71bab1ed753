/*
 * Static maps keyed by string, used by VErrorController with the play URL, that keep integer and
 * boolean values for as long as the process lives. Each map is created on first access.
 */
package com.obribex.dailyplayer.vertical;

import java.util.HashMap;

public class VerticalStateCache {

    private static HashMap<String, Integer> intValues;
    private static HashMap<String, Boolean> booleanValues;

    public static Boolean getBoolean(String key) {
        if (booleanValues == null) {
            booleanValues = new HashMap<>();
        }
        // Both a missing key and a stored null read as false, so getBoolean never returns null.
        return booleanValues.get(key) == null ? false : booleanValues.get(key);
    }

    public static Integer getInt(String key) {
        if (intValues == null) {
            intValues = new HashMap<>();
        }
        // Unlike getBoolean, returns null for a missing key.
        return intValues.get(key);
    }

    public static void putBoolean(String key, Boolean value) {
        if (booleanValues == null) {
            booleanValues = new HashMap<>();
        }
        booleanValues.put(key, value);
    }

    public static void putInt(String key, Integer value) {
        if (intValues == null) {
            intValues = new HashMap<>();
        }
        intValues.put(key, value);
    }
}
