/*
 * Plays the video of one focus item inline inside a home banner, through the shared
 * DailyBannerPlayManager instance. Callers must set focusBean before startAutoPlay or showLiveTag
 * is called, and may set headBannerHolder and insertBannerHolder, whose banners are hidden or
 * shown as playback changes. The play button calls startAutoPlay as well. autoPlay builds a player
 * configuration from focusBean, restores a saved position and the volume, then attaches a listener
 * whose state callbacks drive the play button, the holders' banners and this view's own click
 * handling. Tapping the view during playback pauses through VideoClickListener, and the player's
 * controller opens the detail page through clickVideoContainer.
 */
package com.selrovel.daily.list.widget

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import cn.torvavel.news.biz.core.db.SettingManager
import cn.torvavel.news.biz.core.model.ArticleBean
import cn.torvavel.news.biz.core.model.FocusBean
import cn.torvavel.news.biz.core.utils.NewsNavigator

import com.obribex.dailyplayer.bean.PlayerCache
import com.obribex.dailyplayer.callback.VerticalVideoAdapter
import com.obribex.dailyplayer.manager.DailyBannerPlayManager
import com.obribex.dailyplayer.manager.DailyPlayerManager
import com.obribex.dailyplayer.utils.MuteState
import com.common.clicks.ClickThrottle
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.selrovel.core.utils.LogUtil2
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.LayoutBannerVideoViewBinding
import com.selrovel.daily.list.holder.HeaderBannerHolder
import com.selrovel.daily.list.holder.InsertBannerHolder
import com.selrovel.daily.list.utils.BannerVideoHelper
import com.selrovel.daily.list.utils.VideoUtil

/**
 * 首页焦点图视频播放
 *
 * 这个视频view是焦点图视频播放。
 */
open class BannerVideoView : ConstraintLayout {
    /** 焦点图 */
    open lateinit var focusBean: FocusBean

    /**
     * 播放地址
     */
    var playUrl: String? = null

    /** 初始化布局文件 */
    open var binding: LayoutBannerVideoViewBinding

    /** 头部焦点图view */
    var headBannerHolder: HeaderBannerHolder? = null

    /** 插入焦点图view */
    var insertBannerHolder: InsertBannerHolder? = null

    /** 点击暂停 **/
    var videoClickListener: VideoClickListener = VideoClickListener()

    /**
     * All three constructors only delegate to ConstraintLayout; the shared init block below runs
     * after each of them.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 为自定义View进行初始化布局，初始化点击播放按钮点击事件。
     */
    init {
        // Inflates the layout into this view and binds it; binding is assigned only here, so it is
        // ready before any other method runs.
        binding = LayoutBannerVideoViewBinding.bind(inflate(context, R.layout.layout_banner_video_view, this))
        // 播放按钮
        binding.ivPlayStatus.setOnClickListener {
            // 用户点击了播放
            DailyBannerPlayManager.instance.isClickPlayByUser = true
            //隐藏头部按钮
            if (insertBannerHolder != null) {
                insertBannerHolder!!.setBannerVisible(false)
            }
            if (headBannerHolder != null) {
                headBannerHolder!!.setBannerVisible(false)
            }
            // startAutoPlay reads the lateinit focusBean, so tapping the button before focusBean
            // is set throws UninitializedPropertyAccessException; the isClickPlayByUser flag set
            // above is what lets onPlayerError show its toast.
            startAutoPlay()
        }
    }

    /**
     * 自动播放
     *
     * @param focusBean      焦点图数据
     * @param videoContainer 播放容器
     */
    private fun autoPlay(
        focusBean: FocusBean,
        videoContainer: View
    ) {
        // The play button is hidden up front, and both early returns below leave it hidden.
        binding.ivPlayStatus.visibility = GONE
        //是否已经开始播放
        if (DailyBannerPlayManager.instance.mBuilder != null) {
            // Skips a restart when the manager is already playing and its current builder's
            // playUrl equals this item's video_url; the URL actually played comes from
            // BannerVideoHelper instead.
            if (DailyBannerPlayManager.instance.isPlaying() && DailyBannerPlayManager.instance.mBuilder!!.playUrl.equals(
                    focusBean.video_url
                )
            ) {
                return
            }
        }
        playUrl = BannerVideoHelper.getBannerVideoUrl(focusBean)
        // With no playable URL the live tag is hidden and only insertBannerHolder gets its banner
        // back; headBannerHolder is left as it is.
        if (TextUtils.isEmpty(playUrl)) {
            binding.llLive.visibility = GONE
            if (insertBannerHolder != null) {
                insertBannerHolder!!.setBannerVisible(true)
            }
            return
        }
        // Same doc_type and live_status test as showLiveTag, passed to the builder as the live
        // flag.
        val isLive = focusBean.doc_type == 8 && focusBean.live_status == 1
        val builder: DailyPlayerManager.Builder = DailyPlayerManager.Builder(context)
            .setImageUrl(focusBean.image_url)
            .setPlayUrl(playUrl)
            .setLive(isLive)
            .setVertical(VideoUtil.isVertical(focusBean.video_url))
            .setTitle(focusBean.title)
            .setBannerPlayer(true) //焦点图播放器标志
            .setPageType(1)
            .setAnalyticPageType("首页")
            .setOnControllerClickListener(object : VerticalVideoAdapter() {
                override fun onGoToVerticalVideo() {
                    // Logs the current call stack under this tag before navigating.
                    LogUtil2.d("itemClick_onGoToVerticalVideo", Log.getStackTraceString(Throwable()))
                    clickVideoContainer(focusBean, this@BannerVideoView)
                }
            })
            .setData(focusBean2ArticleData(focusBean))
            .setPlayContainer(videoContainer as ViewGroup)
        //从历史获取播放进度，如果有
        val progress = PlayerCache.get().getPlayerSettingBean(focusBean.video_url).progress
        // A saved position above zero is passed to seekTo before listPlay starts the new builder;
        // STATE_ENDED below resets it to 0, so a finished video starts over next time.
        if (progress > 0) {
            DailyBannerPlayManager.instance.seekTo(progress)
        }
        DailyBannerPlayManager.instance.listPlay(builder)
        // 决定是否静音播放
        val volume: Float = if (MuteState.isListPlayMuted()) 0f else 1f
        // Volume is 0 when list play is muted, otherwise 1; if getPlayer returns null, both the
        // volume and the listener are skipped.
        DailyBannerPlayManager.instance.getPlayer()?.volume = volume
        // A new listener is added on each autoPlay call that gets this far, and it closes over
        // this call's focusBean.
        DailyBannerPlayManager.instance.getPlayer()?.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                // Only a user-started play shows the failure toast; in every case the play button
                // reappears and the manager is destroyed.
                if (DailyBannerPlayManager.instance.isClickPlayByUser) {
                    Toast.makeText(context, "资源加载失败，请稍后再试", Toast.LENGTH_SHORT).show()
                }
                setPlayerStatus(false)
                DailyBannerPlayManager.instance.onDestroy()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // setOnClickListener makes a view clickable even when given null, so isClickable
                // is cleared after it; only STATE_READY installs videoClickListener again, so a
                // tap pauses only while playback is ready.
                setOnClickListener(null)
                isClickable = false
                // With playWhenReady false, the play button and both banners come back whatever
                // the playback state.
                if (playWhenReady) {
                    when (playbackState) {
                        // Idle while set to play shows the play button and both banners again.
                        Player.STATE_IDLE -> {
                            setPlayerStatus(false)
                            if (headBannerHolder != null) {
                                headBannerHolder!!.setBannerVisible(true)
                            }
                            if (insertBannerHolder != null) {
                                insertBannerHolder!!.setBannerVisible(true)
                            }
                        }
                        // While buffering, both banners and the play button stay hidden.
                        Player.STATE_BUFFERING -> {
                            if (insertBannerHolder != null) {
                                insertBannerHolder!!.setBannerVisible(false)
                            }
                            if (headBannerHolder != null) {
                                headBannerHolder!!.setBannerVisible(false)
                            }
                            binding.ivPlayStatus.visibility = GONE
                        }
                        // Once ready, the view becomes tappable for pausing and
                        // setPlayerStatus(true) hides the button and marks it selected.
                        Player.STATE_READY -> {
                            isClickable = true
                            this@BannerVideoView.setOnClickListener(videoClickListener)
                            setPlayerStatus(true)
                            if (headBannerHolder != null) {
                                headBannerHolder!!.setBannerVisible(false)
                            }
                            if (insertBannerHolder != null) {
                                insertBannerHolder!!.setBannerVisible(false)
                            }
                        }
                        Player.STATE_ENDED -> {
                            // Resets the saved position so the next play starts at the beginning,
                            // then tears down the manager and restores both banners.
                            PlayerCache.get().getPlayerSettingBean(focusBean.video_url).progress = 0L
                            setPlayerStatus(false)
                            DailyBannerPlayManager.instance.onDestroy()
                            if (headBannerHolder != null) {
                                headBannerHolder!!.setBannerVisible(true)
                            }
                            if (insertBannerHolder != null) {
                                insertBannerHolder!!.setBannerVisible(true)
                            }
                        }
                    }
                } else {
                    setPlayerStatus(false)
                    if (headBannerHolder != null) {
                        headBannerHolder!!.setBannerVisible(true)
                    }
                    if (insertBannerHolder != null) {
                        insertBannerHolder!!.setBannerVisible(true)
                    }
                }
            }
        })
    }

    protected open fun clickVideoContainer(focusBean: FocusBean, view: View) {
        // Drops taps that ClickThrottle reports as too fast; every remaining branch calls
        // NewsNavigator.openDetail with the same context and focusBean, whatever the isVertical
        // query parameter or the list-play setting.
        if (ClickThrottle.isFastClick()) {
            return
        }
        if (!focusBean.url.isNullOrEmpty()
            && Uri.parse(focusBean.url).getQueryParameter("isVertical")
                .isNullOrEmpty()
        ) {
            NewsNavigator.openDetail(view.context, focusBean)
        } else {
            if (SettingManager.getInstance().isVideoListPlay) {
                NewsNavigator.openDetail(view.context, focusBean)
            } else {
                NewsNavigator.openDetail(view.context, focusBean)
            }
        }
    }

    /**
     * Copies the video and live fields of focusBean into a new ArticleBean for the player builder;
     * a null focusBean yields an empty ArticleBean, so the result is never null.
     */
    open fun focusBean2ArticleData(focusBean: FocusBean?): ArticleBean? {
        val bean = ArticleBean()
        if (focusBean != null) {
            bean.setVideo_duration(focusBean.video_duration.toInt())
            bean.setVideo_size(focusBean.video_size)
            bean.setVideo_url(focusBean.video_url)
            bean.setVideo_type(focusBean.video_type)
            bean.setDoc_type(focusBean.doc_type)
            bean.setLive_bullet_screen(focusBean.isLive_bullet_screen)
            bean.setLive_start(focusBean.live_start)
            bean.setLive_end(focusBean.live_end)
            bean.setLive_status(focusBean.live_status)
            bean.setLive_type(focusBean.live_type)
            bean.setLive_url(focusBean.live_url)
            bean.setLive_notice(focusBean.live_notice)
            bean.setLive_reserved(focusBean.isLive_reserved)
            bean.setNative_live(focusBean.isNative_live)
            bean.setNative_live_info(focusBean.native_live_info)
        }
        return bean
    }

    fun setPlayerStatus(isPlay: Boolean) {
        val ivPlayStatus = binding.ivPlayStatus
        // true hides the play button and marks it selected; false shows it unselected.
        if (isPlay) {
            ivPlayStatus.visibility = GONE
            ivPlayStatus.isSelected = true
        } else {
            ivPlayStatus.visibility = VISIBLE
            ivPlayStatus.isSelected = false
        }
    }

    open fun showLiveTag() {
        // Shows the live tag only for the same doc_type and live_status pair that autoPlay uses as
        // the live flag.
        if (focusBean.doc_type == 8 && focusBean.live_status == 1) {
            binding.llLive.visibility = VISIBLE
        } else {
            binding.llLive.visibility = GONE
        }
    }

    /**
     * 开始自动播放
     */
    fun startAutoPlay() {
        // Plays into binding.container, the view group the player is attached to.
        autoPlay(focusBean, binding.container)
    }

    /**
     * 停止播放
     */
    open fun stopPlay() {
        // onStop is called only while the manager reports playing; otherwise nothing happens.
        if (DailyBannerPlayManager.instance.isPlaying()) {
            DailyBannerPlayManager.instance.onStop()
        }
    }
}
