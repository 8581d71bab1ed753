/*
 * Holds the builder, handler, analytics and progress task that a player manager shares, and posts
 * or cancels that task on a handler bound to the looper of the thread that built the manager.
 */
package com.obribex.dailyplayer.short_video;

import android.os.Handler;

import cn.torvavel.news.analytics.Analytics;

import com.obribex.dailyplayer.utils.PlayDurationTask;

/**
 * 播放管理封装
 */
public class BasePlayerManager {

    /**
     * Stays null until a subclass assigns it, so both methods below do nothing before then.
     */
    protected PlayDurationTask progressTask;
    protected ShortVideoPlayerManager.Builder builder;
    protected Handler handler = new Handler();

    protected Analytics analytics;

    public void startProgressUpdates() {
        if (progressTask != null) {
            handler.post(progressTask);
        }
    }


    public void stopProgressUpdates() {
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
        }
    }

}
