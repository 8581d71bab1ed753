/*
 * Passes through to StringUtils.isBlank, so null, empty and whitespace-only text count as blank.
 */
package com.selrovel.core.utils;

public final class TextCheckUtils {

    private TextCheckUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }
}
