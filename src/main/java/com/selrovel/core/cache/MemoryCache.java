/*
 * A single process-wide map from string keys to objects. Every access is synchronized on the
 * instance, and put returns the cache so calls can be chained.
 */
package com.selrovel.core.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects kept in memory for this run of the app, by key.
 */
public final class MemoryCache {

    private static final MemoryCache INSTANCE = new MemoryCache();

    private final Map<String, Object> values = new HashMap<>();

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public synchronized MemoryCache put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        // Unchecked cast: a value of the wrong type fails with ClassCastException only where the
        // caller uses it, and a missing key returns null.
        return (T) values.get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
