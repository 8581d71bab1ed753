package daily.zjrb.com.daily_vr.utils;

import com.utovr.player.UVMediaPlayer;

import com.obribex.dailyplayer.utils.TimeFormatter;

/**
 * The player's duration, position and buffered position read at one time, for the progress bar.
 */
public class PlaybackProgress {

    private long duration;
    private long position;
    private long bufferedPosition;

    public void update(UVMediaPlayer player) {
        duration = player.getDuration();
        position = player.getCurrentPosition();
        bufferedPosition = player.getBufferedPosition();
    }

    /** The buffered position on a bar of the given max. */
    public int getBufferedPosition(int max) {
        return duration <= 0 ? 0 : (int) (bufferedPosition * max / duration);
    }

    /** The duration text shown at the bar's end. */
    public String getCurrentPosition() {
        return TimeFormatter.formatTime(duration);
    }

    /** The position text shown at the bar's start. */
    public String getBufferedPercentage() {
        return TimeFormatter.formatTime(position);
    }
}
