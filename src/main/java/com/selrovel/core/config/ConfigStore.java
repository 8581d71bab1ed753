package com.selrovel.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.selrovel.core.utils.DensityUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store over SharedPreferences. Strings, numbers and booleans are kept as such; any other
 * Serializable object is kept as its serialized form and comes back from get/getObject.
 * put and remove take effect at once; commit waits until they are on disk.
 */
public class ConfigStore {

    private static final String DEFAULT_NAME = "core_config";
    private static final String OBJECT_PREFIX = "\u0000obj:";
    private static final Map<String, ConfigStore> STORES = new HashMap<>();

    private final SharedPreferences prefs;

    private ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static ConfigStore getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static ConfigStore get() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized ConfigStore getInstance(String name) {
        ConfigStore store = STORES.get(name);
        if (store == null) {
            store = new ConfigStore(DensityUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            STORES.put(name, store);
        }
        return store;
    }

    public ConfigStore put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Serializable) {
            editor.putString(key, OBJECT_PREFIX + serialize((Serializable) value));
        } else {
            throw new IllegalArgumentException("not storable: " + value.getClass().getName());
        }
        editor.apply();
        return this;
    }

    public ConfigStore putString(String key, String value) {
        return put(key, value);
    }

    public ConfigStore remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    public boolean commit() {
        return prefs.edit().commit();
    }

    public boolean commit(boolean sync) {
        if (sync) {
            return commit();
        }
        apply();
        return true;
    }

    public void apply() {
        prefs.edit().apply();
    }

    /** The stored value, with objects deserialized; null when absent. */
    public Object get(String key) {
        Object value = prefs.getAll().get(key);
        if (value instanceof String && ((String) value).startsWith(OBJECT_PREFIX)) {
            return deserialize(((String) value).substring(OBJECT_PREFIX.length()));
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object value = get(key);
        return value == null ? defValue : (T) value;
    }

    public Object getObject(String key) {
        return get(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    private static String serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object deserialize(String data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
