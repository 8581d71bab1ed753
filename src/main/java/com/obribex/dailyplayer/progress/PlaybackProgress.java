/*
 * Holds a snapshot of a player's position, buffered position and duration, taken by update. The
 * pixel and text getters read that snapshot, so it goes stale until update is called again.
 * getUpdateDelay gives how long to wait before the next refresh, aiming just past the next whole
 * second.
 */
package com.obribex.dailyplayer.progress;

import com.obribex.dailyplayer.utils.TimeFormatter;
import com.google.android.exoplayer2.Player;

public final class PlaybackProgress {

    /**
     * All three values are in milliseconds, as reported by the player.
     */
    long position = 0;
    long bufferedPosition = 0;
    long duration = 0;

    /**
     * Integer division truncates before the 0.5f is added, so width 300, position 10000 and
     * duration 60000 give 50.
     */
    public int positionToPixels(int width) {
        if(duration==0)
            return 0;
        return (int) (width * position / duration + 0.5f);
    }

    public int bufferedToPixels(int width) {
        // Gives 0 when the duration is zero, for example after update with a null player.
        if(duration==0)
            return 0;
        return (int) (width * bufferedPosition / duration + 0.5f);
    }

    public long getUpdateDelay() {
        // Waits until the next whole second of position and at least 200 ms: position 12900 gives
        // 100, then 300, while 12500 gives 500.
        long delay = 1000 - position % 1000;
        if (delay < 200) {
            delay += 200;
        }
        return delay;
    }

    public void update(Player player) {
        // Resets first so that a null player leaves every value at zero rather than keeping the
        // old snapshot.
        position = 0;
        bufferedPosition = 0;
        duration = 0;
        if (player == null) {
            return;
        }
        position =  player.getCurrentPosition();
        bufferedPosition = player.getBufferedPosition();
        duration = player.getDuration();
    }

    public String getDurationText() {
        return TimeFormatter.formatTime(duration);
    }

    public String getPositionText() {
        return TimeFormatter.formatTime(position);
    }
}
