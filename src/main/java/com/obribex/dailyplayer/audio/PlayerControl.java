/*
 * Declares the player operations the audio code calls on a queue of articles, plus the listener
 * callbacks it gets back. In ExoAudioPlayer, setArticles must run first, and isPlaying reports the
 * wish to play. Listeners there receive progress, window, playing, play-when-ready and playlist
 * changes.
 */
package com.obribex.dailyplayer.audio;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.List;

/**
 * <p>description：播放器统一接口
 */
public interface PlayerControl {

    void appendArticles(List<ArticleBean> articles);

    void setArticles(List<ArticleBean> articles);

    long getCurrentPosition();

    long getDuration();

    float getProgress();

    boolean hasNext();

    boolean hasPrevious();

    boolean isPlaying();

    int getCurrentWindowIndex();

    boolean isBuffering();

    void setListeners(List<PlayerListener> listeners);

    void seekToWindow(int newIndex);

    void togglePlayPause();

    void next();

    void pause();

    void play();

    void previous();

    void release();

    void seekTo(long position);

    void stop();

    interface PlayerListener {
        void onProgress(long position, long duration);

        void onWindowChanged(int newIndex);

        void onPlayingChanged(boolean isPlaying);

        void onPlayWhenReadyChanged(boolean playWhenReady);

        void onPlaylistChanged();
    }
}
