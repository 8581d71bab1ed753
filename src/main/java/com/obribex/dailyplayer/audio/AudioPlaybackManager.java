/*
 * Keeps one process-wide playback state: a playlist of ArticleBean items, a saved index and
 * position, and one PlayerControl engine that does the actual playing. Most control methods
 * forward to the engine when one exists. When the engine is null, as after stopAndRelease, they
 * adjust the saved index or position and call prepareCurrent, which builds a local ExoAudioPlayer
 * from the saved playlist and starts it. Audio focus is requested only for ExoAudioPlayer engines.
 * init must run before any engine, service or focus work, since all of them use the stored
 * application context.
 */
package com.obribex.dailyplayer.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AudioPlaybackManager - 音频播放管理器
 */
public class AudioPlaybackManager {

    /**
     * Set only by init. Engine creation, the notification service intents and the AudioManager
     * lookup all read it.
     */
    private static Context appContext;
    /**
     * Kept apart from the instance playlist; this class only stores and returns it.
     */
    private static List<ArticleBean> sharedPlaylist;

    private AudioManager.OnAudioFocusChangeListener focusListener;
    private AudioManager audioManager;
    private PlayerControl engine;
    private List<ArticleBean> playlist;
    /**
     * The saved index and position below matter only while engine is null: stopAndRelease saves
     * them, the seek and next/previous methods change them, and prepareCurrent uses them.
     */
    private int currentIndex;
    private long playbackPosition;
    private String sourceTag;
    /**
     * The same list object is passed to every engine through setListeners, both when
     * setupLocalEngine creates one and when switchEngine installs one.
     */
    private List<PlayerControl.PlayerListener> playbackListeners = new ArrayList<>();
    private OnPlayerTypeChangeListener switchListener;

    /**     * 获取播放管理器单例。     */
    public static AudioPlaybackManager getInstance() {
        return InstanceHolder.instance;
    }

    public static List<ArticleBean> getSharedPlaylist() {
        return sharedPlaylist;
    }

    /**     * 初始化播放器，保存全局 Application 上下文。     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setSharedPlaylist(List<ArticleBean> list) {
        sharedPlaylist = list;
    }

    /**
     * 设置播放引擎及监听，如果当前未创建或类型不符则新建并注入监听。
     */
    private void setupLocalEngine(List<ArticleBean> list) {
        // The instanceof test also covers null. An existing ExoAudioPlayer is kept and only gets
        // new articles. For example, after switchEngine installed a non-local engine, the next
        // playList builds a new ExoAudioPlayer and reports onPlayerTypeChanged(true).
        if (engine == null || !(engine instanceof ExoAudioPlayer)) {
            engine = new ExoAudioPlayer(appContext);
            engine.setListeners(playbackListeners);
            if (switchListener != null) {
                switchListener.onPlayerTypeChanged(isLocalEngine());
            }
        }
        engine.setArticles(list);
    }

    /**
     * 停止播放并释放所有资源，保存当前位置以便恢复。
     */
    public void stopAndRelease() {
        if (engine != null) {
            // Index and position are read before release because once engine is null the getters
            // return only defaults (0 and -1).
            playbackPosition = engine.getCurrentPosition();
            currentIndex = engine.getCurrentWindowIndex();
            engine.release();
            engine = null;
        }
        // 放弃音频焦点
        abandonFocus();
        // 停止通知服务
        stopNotificationService();
    }

    /**     * 移除指定的播放监听。     */
    public AudioPlaybackManager removeListener(
                PlayerControl.PlayerListener listener
    ) {
        if (playbackListeners != null) {
            playbackListeners.remove(listener);
        }
        // Returns this so calls can be chained.
        return AudioPlaybackManager.this;
    }

    /**
     * seekTo 跳转到指定播放进度；引擎为空时保存进度并重建播放。
     */
    public void seekTo(long position) {
        if (engine != null) {
            engine.seekTo(position);
        } else {
            // With no engine the position is stored and prepareCurrent runs. By the time
            // prepareCurrent calls seekTo again, an engine exists, so that call goes to the engine
            // branch and does not recurse.
            playbackPosition = position;
            prepareCurrent();
        }
    }

    /**     * 播放指定索引的文章，引擎为空时重置进度并重建播放。     */
    public void playAt(int index) {
        if (engine != null) {
            engine.seekToWindow(index);
        } else {
            playbackPosition = 0;
            currentIndex = index;
            prepareCurrent();
        }
    }

    /**
     * 切换播放引擎，停止旧引擎并切换为新引擎，更新类型回调及通知服务。
     */
    public AudioPlaybackManager switchEngine(PlayerControl newEngine) {
        if (engine != null) {
            stopAndRelease();
        }
        // Dropping the playlist makes getPlaylist and getArticleAt return null. It also makes
        // prepareCurrent do nothing until a new list is played.
        playlist = null;
        engine = newEngine;
        if (switchListener != null) {
            switchListener.onPlayerTypeChanged(isLocalEngine());
        }
        if (engine != null) {
            engine.setListeners(playbackListeners);
            startNotificationService();
        }
        // This test also matches a null newEngine, so focus is given up whenever no local engine
        // remains.
        if (!(engine instanceof ExoAudioPlayer)) {
            // 非本地播放时放弃音频焦点
            abandonFocus();
        }
        return AudioPlaybackManager.this;
    }

    /**     * 设置播放器类型切换监听。     */
    public void setSwitchListener(OnPlayerTypeChangeListener listener) {
        this.switchListener = listener;
    }

    /**     * 设置播放列表，来源标识为空。     */
    public AudioPlaybackManager playList(List<ArticleBean> list) {
        return playListWithSource(list, "");
    }

    /**
     * 播放列表带来源标识，统一初始化本地引擎并更新来源。
     */
    public AudioPlaybackManager playListWithSource(
            List<ArticleBean> list, String source
    ) {
        // An old ExoAudioPlayer is paused, stopped and then reused by setupLocalEngine. Any other
        // engine is released and fails the instanceof test there, so it gets replaced.
        if (engine != null) {
            if (engine instanceof ExoAudioPlayer) {
                engine.pause();
                engine.stop();
            } else {
                engine.release();
            }
        }
        sourceTag = source;
        playlist = list;
        setupLocalEngine(list);
        AudioFloatManager.showFloatForCurrent();
        startNotificationService();
        return AudioPlaybackManager.this;
    }

    /**     * 停止当前播放。     */
    public void stopPlayback() {
        if (engine != null) {
            engine.stop();
        } else {
            prepareCurrent();
        }
    }

    /**
     * 恢复或切换播放状态，如继续播放则重新请求音频焦点。
     */
    public void resume() {
        if (engine != null) {
            // Focus is requested only when the toggle leaves a local engine playing. Toggling into
            // a pause keeps the focus as it was.
            engine.togglePlayPause();
            if (engine instanceof ExoAudioPlayer && engine.isPlaying()) {
                requestFocus();
            }
        } else {
            prepareCurrent();
        }
    }

    /**
     * 添加文章
     */
    public void appendArticles(List<ArticleBean> list) {
        if (playlist != null) {
            // The list object supplied earlier is modified in place. When there is no playlist
            // yet, the given list becomes the playlist itself.
            playlist.addAll(list);
        } else {
            playlist = list;
        }
        if (engine != null) {
            engine.appendArticles(list);
        }
    }

    /**     * 添加播放监听。     */
    public AudioPlaybackManager addListener(PlayerControl.PlayerListener l) {
        playbackListeners.add(l);
        return AudioPlaybackManager.this;
    }

    /**
     * 获取指定索引的文章
     */
    public ArticleBean getArticleAt(int index) {
        // Returns null for non-local engines and for indexes out of range. For example, with 3
        // articles, index 3 gives null.
        if (engine instanceof ExoAudioPlayer
                && playlist != null &&
                index >= 0 && index < playlist.size()) {
            return playlist.get(index);
        }
        return null;
    }

    /**
     * 获取播放列表
     */
    public List<ArticleBean> getPlaylist() {
        if (engine instanceof ExoAudioPlayer) {
            return playlist;
        } else {
            return null;
        }
    }

    /**
     * Without an engine this returns 0, getDuration returns -1, and getCurrentIndex returns -1.
     */
    public long getPosition() {
        if (engine != null) {
            return engine.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (engine != null) {
            return engine.getDuration();
        }
        return -1L;
    }

    /**
     * 获取当前播放引擎
     */
    PlayerControl peekEngine() {
        return engine;
    }

    /**
     * 当前播放来源
     */
    public String getSource() {
        return sourceTag;
    }

    /**
     * 获取当前播放引擎实例
     */
    public PlayerControl getEngine() {
        return engine;
    }

    /**
     * 获取当前播放索引
     */
    public int getCurrentIndex() {
        if (engine != null) {
            return engine.getCurrentWindowIndex();
        }
        return -1;
    }

    /**
     * 是否存在下一首
     */
    public boolean hasNextTrack() {
        if (this.engine != null) {
            return engine.hasNext();
        }
        return false;
    }

    /**
     * 是否存在上一首
     */
    public boolean hasPreviousTrack() {
        if (this.engine != null) {
            return engine.hasPrevious();
        }
        return false;
    }


    /**
     * 是否正在播放状态
     */
    public boolean isPlaying() {
        if (engine != null) {
            return engine.isPlaying();
        }
        return false;
    }

    /**
     * 当前是否本地播放类型
     */
    public boolean isLocalEngine() {
        return engine instanceof ExoAudioPlayer;
    }

    /**
     * 播放下一项
     */
    public void playNext() {
        if (engine != null) {
            engine.next();
        } else {
            // The saved index may move past either end; prepareCurrent clamps it. For example,
            // with 3 articles, a saved index of 2 becomes 3 and is then clamped back to 2.
            currentIndex++;
            playbackPosition = 0;
            prepareCurrent();
        }
    }

    /**
     * 播放上一项
     */
    public void playPrevious() {
        if (engine != null) {
            engine.previous();
        } else {
            currentIndex--;
            playbackPosition = 0;
            prepareCurrent();
        }
    }

    /**
     * 启动通知服务。
     */
    private void startNotificationService() {
        Intent intent = new Intent(appContext, MediaNotificationService.class);
        appContext.startService(intent);
    }

    /**     * 停止通知服务。     */
    private void stopNotificationService() {
        Intent intent = new Intent(appContext, MediaNotificationService.class);
        appContext.stopService(intent);
    }

    /**
     * 引擎为空时，按保存的列表、索引和进度重建播放并开始播放。
     */
    private void prepareCurrent() {
        // The engine == null guard keeps this from running again once playList has created an
        // engine. With a null or empty playlist nothing happens.
        if (engine == null && playlist != null && !playlist.isEmpty()) {
            // This goes through playListWithSource, so the earlier source tag is overwritten and a
            // new ExoAudioPlayer is set up on the same list object.
            playList(playlist);
            // Clamps the saved index into 0..size-1 before seeking. For example, -1 becomes 0.
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (currentIndex >= playlist.size()) {
                currentIndex = playlist.size() - 1;
            }
            // The engine now exists, so playAt and seekTo forward to it, and playAndNotify starts
            // playback and requests focus.
            playAt(currentIndex);
            seekTo(playbackPosition);
            playAndNotify();
        }
    }

    /**     * 放弃音频焦点，在播放切换或停止时调用。     */
    private void abandonFocus() {
        // Any exception from the focus call is swallowed, so stopping and switching still go on.
        try {
            if (audioManager != null && focusListener != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 暂停播放，引擎为空时重建播放。
     */
    void pausePlayback() {
        if (engine != null) {
            engine.pause();
        } else {
            prepareCurrent();
        }
    }

    /**
     * 开始播放，如果是本地播放类型则继续请求音频焦点。
     */
    void startPlayback() {
        if (engine != null) {
            engine.play();
        } else {
            prepareCurrent();
        }
        // This is checked after the branch because prepareCurrent may just have created a local
        // engine.
        if (engine instanceof ExoAudioPlayer) {
            requestFocus();
        }
    }

    /**     * 暂停播放并刷新浮窗状态。     */
    public void pauseAndNotify() {
        pausePlayback();
        // The side float is refreshed after pausing, so it shows the new state.
        AudioFloatManager.getSideFloat().refresh();
    }

    /**     * 开始播放并刷新浮窗状态。     */
    public void playAndNotify() {
        startPlayback();
        AudioFloatManager.getSideFloat().refresh();
    }

    /**播放器类型切换监听**/
    public interface OnPlayerTypeChangeListener {
        /**是否本地播放器**/
        void onPlayerTypeChanged(boolean isLocal);
    }


    /**
     * 请求音频焦点，首次调用时注册焦点变化监听。
     */
    private void requestFocus() {
        // The AudioManager and the focus listener are created once and then reused. abandonFocus
        // therefore passes the same listener object that was registered.
        if (audioManager == null) {
            audioManager = (AudioManager) appContext
                    .getSystemService(Context.AUDIO_SERVICE);
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Both transient and permanent focus loss pause playback. Other focus changes
                    // are ignored.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                            || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        try {
                            // 失去焦点时暂停播放
                            pausePlayback();
                        } catch (Exception e) {
                        }
                    }
                }
            };
        }
        try {
            // The result of the request is not checked, so playback goes on even if focus is
            // denied.
            audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
        }
    }

    /**
     * The JVM initializes the holder class once, on the first getInstance call, so exactly one
     * manager is created lazily.
     */
    private static class InstanceHolder {
        static AudioPlaybackManager instance = new AudioPlaybackManager();
    }
}
