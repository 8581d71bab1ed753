/*
 * Callbacks through which a player reports state changes, item switches and release of its source.
 */
package com.obribex.dailyplayer.callback;

public interface PlaybackListener {

    /** 播放状态的切换回调 */
    void onStateChanged(boolean playWhenReady, int playbackState);

    /** 第一次播放 */
    void onItemChanged(int latestIndex, boolean firstPlay);

    /** 释放数据源 */
    void onReset();
}
