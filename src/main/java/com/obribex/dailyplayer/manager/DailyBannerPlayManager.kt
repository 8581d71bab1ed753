/*
 * Runs one shared ExoPlayer inside a banner container. init, play and listPlay all go through
 * prepare, which rebuilds the player view, the player and the BannerPlayerControlView, seeks to
 * the progress saved in PlayerCache and starts playback. A one-second runnable on the main Handler
 * writes the position back to PlayerCache and refreshes the controller; it is posted and removed
 * together with the duration task. The host must forward onPause/onResume/onStop/onDestroy.
 * Player-state, volume, audio-focus and network callbacks then pause or resume playback and switch
 * the controller between its play and pause states.
 */
package com.obribex.dailyplayer.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.toast.ToastUtil
import com.obribex.dailyplayer.activity.DailyFullScreenActivity
import com.obribex.dailyplayer.bean.PlayerCache
import com.obribex.dailyplayer.controllers.BannerPlayerControlView
import com.obribex.dailyplayer.controllers.DailyPlayerView
import com.obribex.dailyplayer.short_video.land.LandFullScreenActivity
import com.obribex.dailyplayer.utils.DurationRecorder
import com.obribex.dailyplayer.utils.MediaSourceHelper
import com.obribex.dailyplayer.utils.MuteState
import com.obribex.dailyplayer.utils.NetworkUtils
import com.obribex.dailyplayer.utils.OrientationManager
import com.obribex.dailyplayer.utils.PlayDurationTask
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.selrovel.core.utils.AppManager
import com.selrovel.core.utils.DensityUtils

/**
 * banner页面中专用播放器管理类.
 */
open class DailyBannerPlayManager {

    /**
     * Last network type seen by NetworkChangeReceiver, which acts only when this flips. It starts
     * false, so the first connected broadcast on mobile data counts as a change and pauses
     * playback.
     */
    var mobile = false
    var fragment: Fragment? = null

    /**
     * Created once under a lock on first access, so every caller shares the same player, views and
     * receiver.
     */
    companion object {
        @JvmStatic
        val instance: DailyBannerPlayManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DailyBannerPlayManager()
        }
    }

    // 用来更新进度
    private val handler = Handler()

    /**
     * Replaced on every prepare; onDestroy removes the current instance from the container.
     */
    private var dailyPlayerView: DailyPlayerView? = null
    private var dailyProgressController: BannerPlayerControlView? = null
    open var mBuilder: DailyPlayerManager.Builder? = null
    /**
     * Set by onPause and cleared by onResume; while it is true the network receiver ignores every
     * broadcast.
     */
    private var isActivityStatePause = false
    private var playerReuse = false
    /**
     * Time of the last weak-network toast, used to allow at most one toast per 15 seconds.
     */
    private var showToastTime: Long = 0

    /**
     * 使用自动播放
     */
    private var useAutoPlay = false

    private var exoplayer: SimpleExoPlayer? = null
    private var isPlayerPlaying = false
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    private var analyticsBuilder: Analytics.AnalyticsBuilder? = null
    /**
     * Created only when null, so it keeps the player from the first prepare until onDestroy clears
     * it.
     */
    private var mAnalyticsDurationTask: PlayDurationTask? = null // 统计

    // 用于进度控制条定时更新进度的运行方法
    private val updateProgressAction = object : Runnable {
        // Reposts itself every 1000 ms on both branches, so the loop stops only through
        // removeCallbacks. The saved position is keyed by playUrl so a later prepare resumes
        // there.
        override fun run() {
            if (null != exoplayer && null != dailyProgressController) {
                // 记录播放进度
                PlayerCache.get().getPlayerSettingBean(mBuilder!!.playUrl).progress = exoplayer!!.currentPosition
                dailyProgressController!!.updateProgress()
                handler.postDelayed(this, 1000)
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }


    var isClickPlayByUser = false
    /**
     * True after STATE_ENDED; reset when the player becomes ready or starts buffering.
     */
    var isPlayEnd = false

    /**
     * 播放器事件监听器.
     */
    private var mExoPlayerEventListener: ExoPlayerEventListener? = null

    fun getPlayer(): SimpleExoPlayer? = exoplayer

    /**
     * Reports play intent rather than actual output, so it is also true while buffering.
     */
    fun isPlaying(): Boolean {
        return null != exoplayer && exoplayer!!.playWhenReady
    }

    /**
     * Autoplay defaults to true.
     */
    fun init(builder: DailyPlayerManager.Builder?) {
        init(builder, true)
    }

    /**
     * 初始化播放器.
     */
    fun init(builder: DailyPlayerManager.Builder?, useAutoPlay: Boolean) {
        // Tells the previous builder's UI to hide before the builder is swapped.
        if (mBuilder?.onHandleControllerListener != null) {
            mBuilder?.onHandleControllerListener!!.onHide()
        }
        this.mBuilder = builder
        this.useAutoPlay = useAutoPlay
        this.prepare(true)
    }

    /**
     * 播放.
     */
    fun play(builder: DailyPlayerManager.Builder?) {
        // Unlike init, this does not notify the previous builder's listener.
        this.mBuilder = builder
        this.prepare(false)
    }

    /**
     * 暂停.
     */
    fun userPause() {
        // Stops progress updates before handing the pause to the controller.
        if (dailyProgressController != null) {
            handler.removeCallbacks(updateProgressAction)
            dailyProgressController!!.ivPauseClick()
        }
    }

    /**
     * Idempotent: the receiver is registered on the application context only once, until
     * unRegistBroadcast clears it.
     */
    fun registBroadcast() {
        if (networkChangeReceiver == null) {
            networkChangeReceiver = NetworkChangeReceiver()
            val filter = IntentFilter()
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
            filter.addAction("android.net.wifi.STATE_CHANGE")
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            DensityUtils.getApp().registerReceiver(networkChangeReceiver, filter)
        }
    }

    fun unRegistBroadcast() {
        if (networkChangeReceiver != null) {
            DensityUtils.getApp().unregisterReceiver(networkChangeReceiver)
            networkChangeReceiver = null
        }
    }

    /**
     * Detaches and releases any previous player first, so two players never run at once. Media is
     * attached only when playUrl is non-empty.
     */
    private fun createPlayer(): Boolean {
        // 1.创建播放器
        val bandwidthMeter = DefaultBandwidthMeter()
        val factory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(factory)
        exoplayer?.let { old ->
            mExoPlayerEventListener?.let { old.removeListener(it) }
            old.release()
        }
        exoplayer = SimpleExoPlayer.Builder(mBuilder!!.context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        // 2.创建资源库
        val sourceHelper = MediaSourceHelper()
        sourceHelper.init(mBuilder!!.context)
        //准备播放
        if (!TextUtils.isEmpty(mBuilder!!.playUrl)) {
            val mediaSource = sourceHelper.createDefaultMediaSource(Uri.parse(mBuilder!!.playUrl))
            dailyPlayerView!!.attachPlayer(exoplayer, mediaSource)
            if (mBuilder!!.data != null && mBuilder!!.data!!.getNative_live_info() != null) {
                mBuilder!!.data!!.getNative_live_info().getStream_status()
            }
        }
        return false
    }

    /**
     * Needs mBuilder and its playContainer to be non-null. Order matters: the player must exist
     * before seeking and before the controller, which is built around it. Listeners are attached
     * last, just before playerInited starts playback.
     */
    fun prepare(showImage: Boolean) {
        deleteControllers(mBuilder!!.playContainer)

        // 1.添加PlayerView
        dailyPlayerView = DailyPlayerView(mBuilder, null)
        // -1 is MATCH_PARENT for both width and height.
        mBuilder!!.playContainer!!.addView(dailyPlayerView, -1, -1)

        createPlayer()
        // 设置进度
        // 是否存在进度
        val playerSettingBean = PlayerCache.get().getPlayerSettingBean(mBuilder!!.playUrl)
        // With no cache entry the position is 0. A cached 42000 seeks to 42 s.
        val position = if (null == playerSettingBean) 0L else playerSettingBean.progress
        // Live streams always start without a seek.
        if (mBuilder!!.isLive.not()) {
            exoplayer?.seekTo(position)
        }
        if (null == mAnalyticsDurationTask) {
            mAnalyticsDurationTask = PlayDurationTask(exoplayer, handler, mBuilder?.data)
        }
        // 2.添加进度条等其他控制器
        dailyProgressController = if (exoplayer == null) null else BannerPlayerControlView(mBuilder!!, exoplayer!!)
        dailyProgressController?.setIsLive(mBuilder?.isLive == true)
        mBuilder?.playContainer?.addView(dailyProgressController!!.itemView, -1, -1)

        if (null != this.mBuilder &&
            null != this.mBuilder!!.onHandleControllerListener) {
            this.mBuilder!!.onHandleControllerListener!!.onShow()
        }
        this.registBroadcast()
        initPlayerListener(exoplayer)
        playerInited()
    }

    /**
     * Remembers playWhenReady so onResume can restore the same intent.
     */
    fun onPause() {
        isActivityStatePause = true
        if (null != exoplayer) {
            handler.removeCallbacks(updateProgressAction)
            isPlayerPlaying = exoplayer!!.playWhenReady
            exoplayer!!.playWhenReady = false
        }
    }

    fun onResume() {
        isActivityStatePause = false
        if (null != exoplayer) {
            removeCallBacks()
            postCallBacks()
            // Live streams are then fully rebuilt through prepare, which starts playing regardless
            // of the restored flag.
            exoplayer!!.playWhenReady = isPlayerPlaying
            if (mBuilder != null && mBuilder!!.isLive) {
                prepare(true)
            }
        }
        // Cleared so a later onResume that has no matching onPause does not replay a stale flag.
        isPlayerPlaying = false
    }

    /**
     * Playback continues only while the foreground activity is one of the two full-screen
     * activities; otherwise it pauses.
     */
    fun onStop() {
        if (null != exoplayer) {
            isPlayerPlaying = exoplayer!!.playWhenReady
            if (AppManager.getInstance().currentActivity() !is DailyFullScreenActivity && AppManager.getInstance().currentActivity() !is LandFullScreenActivity) {
                exoplayer!!.playWhenReady = false
            }
        }
    }

    /**
     * Paired with postCallBacks. Callers remove before posting; otherwise the loops would be
     * duplicated and the progress would update twice per second.
     */
    fun removeCallBacks() {
        handler.removeCallbacks(updateProgressAction)
        mAnalyticsDurationTask?.let { handler.removeCallbacks(it) }
    }


    fun postCallBacks() {
        handler.post(updateProgressAction)
        mAnalyticsDurationTask?.let { handler.post(it) }
    }

    /**
     * Full teardown: releases the player and clears all cached progress, releases orientation
     * handling and audio focus, removes both views, broadcasts "has_closed_player" locally and
     * unregisters the receiver, ignoring any exception from that last step. mBuilder is kept.
     */
    fun onDestroy() {
        if (null != exoplayer) {
            if (null != mExoPlayerEventListener) {
                exoplayer!!.removeListener(mExoPlayerEventListener!!)
            }
            exoplayer!!.volume = 0f
            exoplayer!!.release()
            PlayerCache.get().clear()
            exoplayer = null
        }
        OrientationManager.getInstance().release()
        handler.removeCallbacks(updateProgressAction)
        abandonAudioFocus()
        if (null != mBuilder?.playContainer) {
            mBuilder!!.playContainer!!.tag = null
            if (null != dailyPlayerView) {
                mBuilder!!.playContainer!!.removeView(dailyPlayerView)
            }
            if (null != dailyProgressController) {
                dailyProgressController!!.onDestroyView()
                mBuilder!!.playContainer!!.removeView(dailyProgressController!!.itemView)
            }
        }
        val intent = Intent("has_closed_player")
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(intent)
        mAnalyticsDurationTask = null

        try {
            unRegistBroadcast()
        } catch (e: Exception) {
        }
    }

    //删除view中所有的控制器布局
    fun deleteControllers(viewGroup: ViewGroup?) {
        if (viewGroup == null) return
        viewGroup.tag = null
        // Children are collected first, because removing by index while iterating shifts the rest.
        // With controllers at indexes 0 and 1, removing index 0 moves the other one to 0, and i=1
        // would miss it.
        val deletes = ArrayList<View>()
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if ("controller" == child.tag) {
                deletes.add(child)
            }
        }
        val size = deletes.size
        for (i in 0 until size) {
            viewGroup.removeView(deletes[i])
        }
    }

    /**
     * Requires a non-null exoplayer, which prepare guarantees. It always starts playback.
     */
    fun playerInited() {

        this.postCallBacks()
        exoplayer!!.playWhenReady = true
        if (dailyProgressController != null) {
            dailyProgressController!!.showStatePlay()
        }
    }


    fun seekTo(progress: Long) {
        if (null != exoplayer) {
            exoplayer!!.seekTo(progress)
        }
    }

    // 播放状态监听
    inner class ExoPlayerEventListener : Player.EventListener {

        /**
         * Per-state handling applies only while play is intended; every pause lands in the else
         * branch.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playWhenReady) {
                when (playbackState) {
                    Player.STATE_READY // 3
                    -> {
                        // Pauses the other manager once this banner is ready, so the two never
                        // play together.
                        if (DailyPlayerManager.getInstance().isPlaying2()) { //当两个播放器同时存在时，关闭视频/音乐页面
                            DailyPlayerManager.getInstance().pausePlayback()
                        }
                        isPlayEnd = false
                        if (dailyProgressController != null) {
                            dailyProgressController!!.showStatePlay()
                        }
                        removeCallBacks()
                        postCallBacks()
                        if (null != exoplayer) {
                            exoplayer!!.playWhenReady
                            // Focus is requested only at full volume, so a muted banner does not
                            // interrupt other audio.
                            if (exoplayer!!.volume == 1.0f) {
                                requestAudioFocus()
                            }
                        }
                    }
                    Player.STATE_BUFFERING // 2
                    -> {
                        isPlayEnd = false
                        if (dailyProgressController != null) {
                            dailyProgressController!!.showStatePause()
                        }
                    }
                    Player.STATE_ENDED // 4
                    -> {
                        isPlayEnd = true
                        // Resets the saved progress so the next prepare starts from 0.
                        PlayerCache.get().getPlayerSettingBean(mBuilder?.playUrl).progress = 0
                        DurationRecorder.getInstance().uploadPlayDuration()
                        handler.removeCallbacks(updateProgressAction)
                        if (dailyProgressController != null) {
                            dailyProgressController!!.showStatePause()
                        }
                    }
                    Player.STATE_IDLE // 1
                    -> {
                        // 播放失败可以在这里处理
                        abandonAudioFocus()
                        handler.removeCallbacks(updateProgressAction)
                        if (dailyProgressController != null) {
                            dailyProgressController!!.hideAllViews()
                        }
                    }
                }
            } else {
                // Skipped only when on mobile data with the gesture lock off. That is the same
                // case in which NetworkChangeReceiver pauses playback.
                if (!NetworkUtils.isMobileNetwork(DensityUtils.getApp()) || MuteState.isGestureLocked()) {
                    if (dailyProgressController != null) {
                        dailyProgressController!!.showStatePause()
                    }
                    DurationRecorder.getInstance().uploadPlayDuration()
                }
            }
        }
    }

    /**
     * A new listener is created each prepare; createPlayer removes the previous one through this
     * field before releasing the old player.
     */
    private fun initPlayerListener(player: SimpleExoPlayer?) {
        mExoPlayerEventListener = ExoPlayerEventListener()
        player?.addListener(mExoPlayerEventListener!!)
        // Volume 1 requests focus and volume 0 abandons it; any other volume leaves focus
        // unchanged.
        player?.addAudioListener(object : AudioListener {
            override fun onAudioSessionIdChanged(audioSessionId: Int) {}

            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

            override fun onVolumeChanged(volume: Float) {
                if (volume == 1f) {
                    requestAudioFocus()
                } else if (volume == 0f) {
                    abandonAudioFocus()
                }
            }
        })
    }

    /**
     * Created lazily on the first requestAudioFocus.
     */
    private var mAudioManager: AudioManager? = null
    private var mOnAudioFocusListener: AudioManager.OnAudioFocusChangeListener? = null


    /**
     * 这是android audio中焦点的概念，顾名思义，焦点的意思，就是当前正在发出声音(正在播放)的会获得焦点，
     * ，不在发声的就休息，所以在音乐播放，视频播放等会使用到，避免声音叠加在一起。
     */
    private fun requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = DensityUtils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // On focus loss this goes through onPause, which also sets isActivityStatePause.
            // Network broadcasts are then ignored until onResume. Exceptions, including a null
            // player, are swallowed.
            mOnAudioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    try {
                        if (getPlayer()!!.playWhenReady) {
                            onPause()
                            if (dailyProgressController != null) {
                                dailyProgressController!!.showStatePlay()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        try {
            if (mAudioManager != null) {
                mAudioManager!!.requestAudioFocus(mOnAudioFocusListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Does nothing until focus has been requested at least once.
     */
    private fun abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                if (null != mAudioManager) {
                    mAudioManager!!.abandonAudioFocus(mOnAudioFocusListener)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * An existing player is fully torn down first. That clears PlayerCache, so the new item starts
     * from 0, and unregisters the receiver, which prepare registers again.
     */
    fun listPlay(builder: DailyPlayerManager.Builder?) {
        if (null != mBuilder && null != mBuilder!!.onHandleControllerListener) {
            mBuilder!!.onHandleControllerListener!!.onHide()
        }
        if (null != exoplayer) {
            onDestroy()
        }
        this.play(builder)
    }

    inner class NetworkChangeReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (isActivityStatePause) return
            // Rechecks after 1.5 s and shows the toast only if the connection is still down and
            // more than 15 s have passed since the last one. For a toast at t=0, a drop at t=10 s
            // stays silent and one at t=20 s shows.
            if (!NetworkUtils.isConnected(context)) {
                val handler = Handler()
                handler.postDelayed({
                    if (!NetworkUtils.isConnected(context) &&
                            System.currentTimeMillis() - showToastTime > 15000) {
                        ToastUtil.showTypedToast(context, "网络不给力", 3)
                        showToastTime = System.currentTimeMillis()
                    }
                }, 1500)
                return
            }
            if (NetworkUtils.isMobileNetwork(context) == mobile) return
            mobile = NetworkUtils.isMobileNetwork(context)
            if (null != exoplayer && null != dailyPlayerView && null != dailyProgressController) {
                // Switching to mobile data pauses playback unless the gesture lock is on;
                // switching away always resumes it.
                if (mobile) {
                    if (!MuteState.isGestureLocked()) {
                        exoplayer?.playWhenReady = false
                    }
                } else {
                    exoplayer?.playWhenReady = true
                }
            }
        }
    }


}
