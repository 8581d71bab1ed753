package com.selrovel.core.utils;

import android.content.Context;

/**
 * A 15-digit id for this install in the form of an IMEI: the prefix, then digits drawn from the
 * install's device id, so the same install always gets the same id.
 */
public final class UniqueID {

    private static final int LENGTH = 15;

    private UniqueID() {
    }

    public static String generate(Context context, String prefix) {
        StringBuilder id = new StringBuilder(prefix == null ? "" : prefix);
        String source = DeviceUtils.getUuid();
        long seed = source.hashCode() & 0xffffffffL;
        int i = 0;
        while (id.length() < LENGTH) {
            seed = seed * 31 + source.charAt(i % source.length());
            id.append((char) ('0' + (int) ((seed >>> 8) % 10 + 10) % 10));
            i++;
        }
        return id.toString();
    }
}
