/*
 * Lets a player ask its host to open vertical playback and report an ISay click with its view.
 */
package com.obribex.dailyplayer.callback;

import android.view.View;

/**
 * 将普通视频播放的点击事件传递给竖屏视频播放
 */
public interface VerticalVideoListener {

    /**
     * 通知外部竖屏播放跳转
     */
    void onGoToVerticalVideo();

    void onISayClicked(View view);

}
