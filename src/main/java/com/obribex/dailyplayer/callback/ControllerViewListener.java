package com.obribex.dailyplayer.callback;

import android.view.View;

/**
 * All eleven actions are abstract, so every implementer must handle each one, unlike the five in
 * ViewClickListener.
 */
public interface ControllerViewListener {

    /**
     * 横竖屏切换，则调用该方法
     * 小窗屏幕再重新切换回全屏播放
     */
    public abstract void onReset();

    /**
     * 返回
     */
    public abstract void onBackClick(View backView);

    /**
     * 分享
     */
    public abstract void onShareClick(View shareImageView);

    /**
     * 点击全屏图标
     */
    public abstract void onFullscreenClick(View fullscreenView);

    /**
     * 播放/暂停控制、小窗屏幕再重新切换回全屏播放；
     */
    public abstract void onPlayClick(View view);

    /**
     * 更多
     */
    public abstract void onMoreClick(View moreIv);

    /**
     * 锁屏
     */
    public abstract void onLockClick(View view);

    /**
     * 重播
     */
    public abstract void onReplayClick(View view);

    /**
     * 倍速
     */
    public abstract void onSpeedClick(View view);

    /**
     * 弹幕开启或关闭
     */
    public abstract void onDanmakuClick(View view);

    /**
     * 控制条隐藏后 点击屏幕切换全屏播放
     */
    public abstract void onCloseClick(View view);

}
