package com.obribex.dailyplayer.callback;

import android.view.View;

/** 竖视频播放视图点击事件监听 View 多个 */
public interface ViewClickListener {

    /**
     * 返回
     */
    void onBackClick(View backView);

    /**
     * 分享
     */
    void onShareClick(View shareImageView);

    /**
     * 播放/暂停控制、小窗屏幕再重新切换回全屏播放；
     */
    void onPlayClick(View view);

    /**
     * 点击全屏图标
     */
    void onFullscreenClick(View fullscreenView);


    /**
     * 更多
     */
    void onMoreClick(View moreIv);

}
