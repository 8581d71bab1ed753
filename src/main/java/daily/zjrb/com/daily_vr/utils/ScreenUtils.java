package daily.zjrb.com.daily_vr.utils;

import android.view.Window;

import com.obribex.dailyplayer.utils.TimeFormatter;

/**
 * Sizes and texts of the VR player in portrait.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Position text of the progress bar, e.g. 65000 ms -> "01:05". */
    public static String formatTime(long ms) {
        return TimeFormatter.formatTime(ms);
    }

    /** The portrait player is as wide as the window and 16:9 high. */
    public static int getVideoHeight(Window window) {
        return window.getDecorView().getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }
}
