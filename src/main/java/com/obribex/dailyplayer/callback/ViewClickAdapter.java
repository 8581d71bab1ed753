package com.obribex.dailyplayer.callback;

/** 竖视频播放视图点击事件接口适配器 */
public abstract class ViewClickAdapter implements ViewClickListener {
}
