package com.selrovel.daily.list.utils;

/**
 * Puts a list title on one line: line breaks become spaces, outer blanks go.
 */
public final class TitleUtils {

    private TitleUtils() {
    }

    public static String format(String title) {
        if (title == null) return null;
        return title.replaceAll("[\\r\\n]+", " ").trim();
    }
}
