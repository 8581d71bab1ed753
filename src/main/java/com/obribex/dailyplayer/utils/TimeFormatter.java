/*
 * Formats play positions as clock text and reads the widths of the danmu area from display metrics
 * and dimension resources.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;

import com.obribex.dailyplayer.R;

import java.util.Locale;

/**
 * Play times as text, and the widths of the danmu area.
 */
public class TimeFormatter {

    /** mm:ss, or h:mm:ss from one hour on. */
    public static String formatTime(long ms) {
        // Negative times count as zero. 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s and
        // gives 1:02:05, while 65,000 ms gives 01:05.
        long totalSeconds = Math.max(ms, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String format(long ms) {
        return formatTime(ms);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getLeadingWidth(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.player_danmu_leading_width);
    }

    /**
     * The content width is the whole screen width.
     */
    public static int getContentWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getTrailingWidth(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.player_danmu_trailing_width);
    }
}
