/*
 * Start, stop and release calls for a danmaku animation's lifetime.
 */
package com.obribex.dailyplayer.danmu.item;

/**
 * 弹幕动画生命周期.
 *
 */
public interface DanmakuLifecycle {
    void start();

    void stop();

    void release();
}
