/*
 * Receives playback position and duration updates, seeks and completion.
 */
package com.obribex.dailyplayer.callback;

/**
 * 进度回调
 */
public interface ProgressListener {

    void onUpdate(long progress, long mediaDuration);

    void onSeek(long pos);

    void onComplete();
}
