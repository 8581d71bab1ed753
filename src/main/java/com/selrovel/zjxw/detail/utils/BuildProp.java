/*
 * Reads the system partition's build.prop into a Properties table once per load() call and exposes
 * lookups and collection views over that table. Each instance keeps the values as they were when
 * it was loaded, so fresh values need another load().
 */
package com.selrovel.zjxw.detail.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProp {

    private final Properties properties = new Properties();

    /**
     * The file is taken from Environment.getRootDirectory(). A missing or unreadable file surfaces
     * as an IOException from here, and the finally block closes the stream even when parsing
     * fails.
     */
    private BuildProp() throws IOException {
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    public boolean hasKey(Object key) {
        return properties.containsKey(key);
    }

    public boolean hasValue(Object value) {
        return properties.containsValue(value);
    }

    /**
     * This is the Properties table's own entry view, so it is backed by this instance's table
     * rather than being a copy.
     */
    public Set<Map.Entry<Object, Object>> getEntries() {
        return properties.entrySet();
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    /**
     * Returns defaultValue, which may itself be null, when the key is absent.
     */
    public String getPropertyOrDefault(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Set<Object> getKeys() {
        return properties.keySet();
    }

    public Enumeration<Object> getKeyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> getValues() {
        return properties.values();
    }
}
