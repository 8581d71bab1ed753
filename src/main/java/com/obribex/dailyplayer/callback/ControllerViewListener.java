package com.obribex.dailyplayer.callback;

import android.view.View;

/**
 * The player controls report each user action here (the list pages send analytics from it).
 */
public interface ControllerViewListener {

    /**
     * 查看详情
     */
    public abstract void onSeeDetailClick();

    /**
     * 关闭全屏
     */
    public abstract void onExitFullScreenClick(View view);

    /**
     * 开启静音
     */
    public abstract void onMuteClick(View view);

    /**
     * 全屏
     */
    public abstract void onFullScreenClick(View view);

    /**
     * 播放
     */
    public abstract void onPlayClick(View view);

    /**
     * 重新播放
     */
    public abstract void onReplayClick(View view);

    /**
     * 分享
     */
    public abstract void onShareClick(View view);

    /**
     * 开启弹幕
     */
    public abstract void onDanmuOpen(View view);

    /**
     * 暂停
     */
    public abstract void onPauseClick(View view);

    /**
     * 关闭静音
     */
    public abstract void onUnmuteClick(View view);

    /**
     * 关闭弹幕
     */
    public abstract void onDanmuClose(View view);

    default void onSpreadClick(View view) {
    }

    default void onRectClick(View view) {
    }

}
