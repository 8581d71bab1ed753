/*
 * Formats epoch milliseconds with a caller's pattern, and whole seconds as a clock-style duration.
 * formatDate and formatTime are aliases of format.
 */
package com.selrovel.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils2 {

    private TimeUtils2() {
    }

    /** The time in milliseconds in the given pattern. */
    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe. The
        // default time zone applies, and Locale.CHINA fixes month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Seconds as mm:ss, or H:mm:ss from an hour on. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        // For 3725 seconds, h is 1, m is 125 / 60 = 2 and s is 5, giving "1:02:05". For 125
        // seconds, h is 0, giving "02:05".
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
