/*
 * Process-wide singleton holding two LRU maps keyed by string, one for a positive playback
 * duration and one for a boolean flag. The capacity is fixed by whichever of init or getInstance
 * runs first; later init calls do nothing. Flags can be set but not cleared, while durations can
 * be removed.
 */
package com.obribex.dailyplayer.utils;

import android.util.LruCache;

public class PlayRecordCache {
    private static final int DEFAULT_CAPACITY = 100;

    public static final int DEFAULT_VALUE = 0;

    private LruCache<String, Long> durationCache;
    private LruCache<String, Boolean> flagCache;

    /**
     * volatile so the double-checked creation in init publishes a fully built instance to other
     * threads.
     */
    private static volatile PlayRecordCache instance;

    private PlayRecordCache(int capacity) {
        durationCache = new LruCache<>(capacity);
        flagCache = new LruCache<>(capacity);
    }

    public static PlayRecordCache getInstance() {
        if (instance == null) {
            init(DEFAULT_CAPACITY);
        }
        return instance;
    }

    public static void init(int capacity) {
        if (instance == null) {
            synchronized (PlayRecordCache.class) {
                if (instance == null) {
                    instance = new PlayRecordCache(capacity);
                }
            }
        }
    }

    public void setFlag(String key) {
        if (key == null) {
            return;
        }
        flagCache.put(key, true);
    }

    public int getDuration(String key) {
        Long val = durationCache.get(key);
        if (val != null) {
            // The stored long is narrowed with intValue; a missing key gives DEFAULT_VALUE 0.
            return val.intValue();
        }
        return DEFAULT_VALUE;
    }

    public boolean hasFlag(String key) {
        // The identity comparison works because put(key, true) autoboxes through Boolean.valueOf,
        // which returns the Boolean.TRUE instance.
        return key != null && flagCache.get(key) == Boolean.TRUE;
    }

    public void putDuration(String key, long duration) {
        // Non-positive durations are dropped, so a 0 from getDuration always means no record.
        if (key == null || duration <= 0) {
            return;
        }
        durationCache.put(key, duration);
    }

    public void removeDuration(String key) {
        if (key == null) {
            return;
        }
        durationCache.remove(key);
    }
}
