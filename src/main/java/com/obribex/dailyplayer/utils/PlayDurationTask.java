/*
 * A Runnable posted on a Handler that ticks about once a second while the player is really
 * playing. Each tick adds a fixed amount to DurationRecorder for its article. It reposts itself
 * only while the player is ready and set to play, so after a pause, buffering or the end of
 * playback it stops and must be posted again.
 */
package com.obribex.dailyplayer.utils;

import android.os.Handler;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.utils.LogUtil;

public class PlayDurationTask implements Runnable {

    public static final long INTERVAL_MILLIS = 1_000;

    /**
     * Set at construction and moved forward only on ticks that add time.
     */
    private long lastTickTime;
    private SimpleExoPlayer player;
    private Handler handler;
    private ArticleBean article;

    public PlayDurationTask(SimpleExoPlayer player, Handler handler, ArticleBean article) {
        this.lastTickTime = System.currentTimeMillis();
        this.player = player;
        this.handler = handler;
        this.article = article;
    }

    @Override
    public void run() {
        if (article != null && player != null && player.getPlayWhenReady()
                && player.getPlaybackState() == Player.STATE_READY && handler != null) {

            String title = article.getList_title();
            long nowTimeA = System.currentTimeMillis();
            LogUtil.log("LocalAddDurationTask", "==nowTime==" + nowTimeA + "==mCurrentRecordTime==" + lastTickTime);
            // Adds INTERVAL_MILLIS, not the measured gap. If 2500 ms have passed, 1000 is added
            // and lastTickTime jumps to now. A run less than 1000 ms after the last tick adds
            // nothing.
            if (nowTimeA - lastTickTime >= INTERVAL_MILLIS) {
                LogUtil.log("LocalAddDurationTask", "==正在观看==" + title + "==时长==" + (nowTimeA - lastTickTime) / 1000f);
                // Accumulate the duration
                DurationRecorder.getInstance().accumulateDuration(article, INTERVAL_MILLIS);
                lastTickTime = nowTimeA;
            }
            // Removing this runnable before posting it again keeps at most one pending copy on the
            // handler.
            handler.removeCallbacks(this);
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    }
}
