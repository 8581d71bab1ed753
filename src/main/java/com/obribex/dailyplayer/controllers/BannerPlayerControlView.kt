/*
 * Overlays banner video controls on a SimpleExoPlayer. It mirrors the player's state into a play
 * button, a buffering spinner and a bottom progress bar, and keeps a mute toggle in step with the
 * shared MuteState flags. The builder-and-player constructor attaches the player and registers a
 * local broadcast receiver that refreshes the mute icon, which onDestroyView later unregisters.
 * The click listeners set up in init read mBuilder and player only when clicked, so both must be
 * assigned before any click. A player error or the end of playback calls
 * DailyBannerPlayManager.instance.onDestroy().
 */
package com.obribex.dailyplayer.controllers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obribex.dailyplayer.R
import com.obribex.dailyplayer.bean.PlayerCache
import com.obribex.dailyplayer.callback.PlayController
import com.obribex.dailyplayer.databinding.ModulePlayerBannerLayoutBinding
import com.obribex.dailyplayer.manager.DailyBannerPlayManager
import com.obribex.dailyplayer.manager.DailyPlayerManager
import com.obribex.dailyplayer.utils.MuteState
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.selrovel.core.common.glide.ImageLoader

open class BannerPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayController {
    /**
     * The primary constructor and init run first, so the layout is already inflated when setPlayer
     * touches binding here.
     */
    constructor(builder: DailyPlayerManager.Builder, player: SimpleExoPlayer) : this(builder.context) {
        mBuilder = builder
        setPlayer(player)
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                binding.ivVolumeStatus.isSelected = MuteState.isListPlayMuted()
            }
        }.also {
            receiver = it
        }, IntentFilter("update_player_mute_notify_receiver"))
    }

    /**
     * Kept only so onDestroyView can unregister the same receiver instance that was registered.
     */
    var receiver: BroadcastReceiver? = null
    var isLive = false
    lateinit var mBuilder: DailyPlayerManager.Builder
    lateinit var player: SimpleExoPlayer
    open lateinit var binding: ModulePlayerBannerLayoutBinding

    /**
     * Inflates with attachToRoot true, so the layout's views are added directly under this
     * ConstraintLayout.
     */
    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.module_player_banner_layout, this, true)
        binding = ModulePlayerBannerLayoutBinding.bind(view)
        // This first icon state comes from isMuted. setPlayer later overwrites it from
        // isListPlayMuted.
        binding.ivVolumeStatus.isSelected = MuteState.isMuted()
        // The spinner shows from creation until the player reports READY, IDLE, an error or a
        // pause.
        showLoading()
        binding.ivPlayStatus.setOnClickListener {
            player.playWhenReady = true
            DailyBannerPlayManager.instance.isClickPlayByUser = true
            if (mBuilder.playAnalyCallBack != null)
                mBuilder.playAnalyCallBack.onPlayClick(it)

        }
        binding.ivVolumeStatus.setOnClickListener {
            // A selected icon means muted. Toggling it sets the volume to 0f when muted and 1f
            // otherwise.
            binding.ivVolumeStatus.isSelected = !binding.ivVolumeStatus.isSelected
            player.volume = if (binding.ivVolumeStatus.isSelected) 0f else 1f
            if (mBuilder.playAnalyCallBack != null) {
                if (binding.ivVolumeStatus.isSelected)
                    mBuilder.playAnalyCallBack.onMuteClick(it)
                else
                    mBuilder.playAnalyCallBack.onUnmuteClick(it)
            }
            // Both flags get the same value. setPlayer and the broadcast receiver read the list-play mute
            // flag, while init reads the muted flag.
            MuteState.setListPlayMuted(binding.ivVolumeStatus.isSelected)
            MuteState.setMuted(binding.ivVolumeStatus.isSelected)
        }

    }


    /**
     * Hides only the spinner. Each caller decides whether the play button shows.
     */
    open fun dismissLoading() {
        binding.llBuffering.visibility = View.GONE
    }

    override fun getItemView(): View {
        return this
    }

    /**
     * Does nothing when receiver is null, which is the case with the primary constructor.
     */
    fun onDestroyView() {
        receiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
    }

    override fun hideAllViews() {
    }

    /**
     * Always reports false, whatever the spinner shows.
     */
    override fun isShowBuffing(): Boolean {
        return false
    }

    override fun ivPauseClick() {
    }

    fun setIsLive(isLive: Boolean) {
        // For live streams, INVISIBLE hides the progress bar but keeps its layout space, while the
        // live badge uses GONE.
        binding.llLive.visibility = if (isLive) View.VISIBLE else View.GONE
        if (!isLive) binding.playerBottomProgressBar.visibility = View.VISIBLE
        else binding.playerBottomProgressBar.visibility = View.INVISIBLE
    }

    /**
     * The lateinit var player already generates a JVM setter setPlayer(SimpleExoPlayer), so this
     * method needs another JVM name to avoid a signature clash.
     */
    @JvmName("setPlayer1")
    fun setPlayer(player: SimpleExoPlayer) {
        this.player = player
        binding.ivVolumeStatus.isSelected = MuteState.isListPlayMuted()
        player.volume = if (binding.ivVolumeStatus.isSelected)
            0f else 1f
        // Sets the initial play icon from playWhenReady, before any state callback arrives.
        if (player.playWhenReady) showStatePlay() else showStatePause()
        player.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                // Shows the toast only when the user pressed play, then clears the flag so later
                // errors stay silent until the next click.
                if (DailyBannerPlayManager.instance.isClickPlayByUser) {
                    Toast.makeText(mBuilder.context, "资源加载失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    DailyBannerPlayManager.instance.isClickPlayByUser = false
                }
                dismissLoading()
                binding.ivPlayStatus.visibility = View.VISIBLE
                DailyBannerPlayManager.instance.onDestroy()
            }

            // Every callback with playWhenReady false shows the play button, whatever the playback
            // state.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady) {
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            dismissLoading()
                            binding.ivPlayStatus.visibility = View.VISIBLE
                        }
                        Player.STATE_BUFFERING -> {
                            showLoading()
                        }
                        Player.STATE_READY -> {
                            dismissLoading()
                            binding.ivPlayStatus.visibility = View.GONE
                        }
                        Player.STATE_ENDED -> {
                            dismissLoading()
                            // Resets the progress of the saved setting for mBuilder.playUrl to 0,
                            // if one exists, so playback of that URL starts from the beginning.
                            PlayerCache.get().getPlayerSettingBean(mBuilder.playUrl)?.progress = 0
                            binding.ivPlayStatus.visibility = View.VISIBLE
                            DailyBannerPlayManager.instance.onDestroy()
                        }
                        else -> {
                        }
                    }
                } else {
                    dismissLoading()
                    binding.ivPlayStatus.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Also hides the play button, so the spinner and the play button are never shown together by
     * this method.
     */
    open fun showLoading() {
        binding.ivPlayStatus.visibility = View.GONE
        binding.llBuffering.visibility = View.VISIBLE
        // Reloads the loading GIF each time and decodes it as ARGB_8888.
        ImageLoader.with(binding.loadingView).applyDefaultRequestOptions(RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
            .asGif()
            .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
            .into(binding.loadingView)
    }

    override fun showBuffering() {
    }

    /**
     * The play icon's selected state is true while playing and false while paused.
     */
    override fun showStatePause() {
        binding.ivPlayStatus.isSelected = false
    }

    override fun showStatePlay() {
        binding.ivPlayStatus.isSelected = true
    }

    /**
     * Long millisecond values are cut to Int. For example, duration 90000 and position 30000 fill
     * the bar by one third, and the buffered position fills the secondary bar.
     */
    override fun updateProgress() {
        if (player != null) {
            try {
                binding.playerBottomProgressBar.max = player.duration.toInt()
                binding.playerBottomProgressBar.progress = player.currentPosition.toInt()
                binding.playerBottomProgressBar.secondaryProgress = player.bufferedPosition.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
