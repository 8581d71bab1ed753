/*
 * Loads the system build.prop file into a Properties table and gives read access to it. Each
 * load() call builds a new instance that reads the file once in its constructor, so the values are
 * a snapshot and nothing is cached between calls. All the accessors delegate to that table.
 */
package app.sysprops;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        properties = new Properties();
        // The file sits in Environment.getRootDirectory(); a missing or unreadable file makes
        // load() throw IOException, and try-with-resources closes the stream either way.
        try (FileInputStream input = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(input);
        }
    }

    public static BuildProperties load() throws IOException {
        return new BuildProperties();
    }

    public boolean hasKey(final Object key) {
        return properties.containsKey(key);
    }

    public boolean hasValue(final Object value) {
        return properties.containsValue(value);
    }

    /**
     * entries, getKeys and getValues return the table's live views, so changes made through them
     * alter this snapshot.
     */
    public Set<Map.Entry<Object, Object>> entries() {
        return properties.entrySet();
    }

    public String getProperty(final String name) {
        return properties.getProperty(name);
    }

    public String getProperty(final String name, final String defaultValue) {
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
