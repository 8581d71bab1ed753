/*
 * Null-tolerant text checks and a mobile-number pattern. Null counts as empty and blank, and it is
 * never a phone number.
 */
package com.selrovel.core.utils;

import java.util.regex.Pattern;

public final class StringUtils {

    /**
     * The anchors with matches() require the whole text to fit, so "12345678901" passes while "
     * 12345678901" or "+12345678901" fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // trim strips only characters up to U+0020, so " \t\n" is blank but a full-width space is
        // not.
        return text == null || text.toString().trim().isEmpty();
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
