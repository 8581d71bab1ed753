package com.selrovel.core.utils;

import android.os.Bundle;

/**
 * Creates a new Bundle holding one string value under the given key.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
