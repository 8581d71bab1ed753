/*
 * A player control overlay for landscape live and playback video with an optional header, bound to
 * one SimpleExoPlayer. The constructor inflates and binds the layout, then setPlayer wires the
 * listeners and sets the first play or pause state, and that order is required because setPlayer
 * uses the bound views. Tapping the view shows the control panel, and a shared Handler posts
 * hideTask to collapse it after 3000 ms back to a thin bottom progress bar. The seeking flag is
 * shared between the seek bar listener and updateProgress. Mute and danmu choices are written to
 * MuteState, which setPlayer and the setup in setListeners read back.
 */
package com.obribex.dailyplayer.controllers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.activity.DailyFullScreenActivity;
import com.obribex.dailyplayer.callback.PlayController;
import com.obribex.dailyplayer.callback.PlayerStateListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.ui.widget.ColumnTitleView;
import com.obribex.dailyplayer.ui.widget.SuperTitleView;
import com.obribex.dailyplayer.ui.widget.TextTitleView;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.TimeFormatter;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 横版 + 直播 + 回放 播放控制器 带头部
 */
public class DailyLivePlaybackProgressControllerView extends RelativeLayout implements PlayController {

    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.iv_pause)
    ImageView ivPause;
    @BindView(R2.id.player_progress_bar_full_container)
    LinearLayout playerProgressBarFullContainer;
    @BindView(R2.id.player_seek_bar_full)
    SeekBar seekBar;
    @BindView(R2.id.tv_progress)
    TextView tvPosition;
    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.player_bottom_progress_bar)
    ProgressBar bottomProgressBar;
    @BindView(R2.id.player_ic_volume)
    CheckBox cbMute;
    @BindView(R2.id.iv_spread)
    ImageView ivSpread;
    @BindView(R2.id.loading_view)
    ImageView loadingView;
    @BindView(R2.id.ll_buffering)
    LinearLayout llBuffering;
    @BindView(R2.id.iv_rect)
    ImageView ivRect;
    @BindView(R2.id.ll_top)
    RelativeLayout llTop; //头部显示
    @BindView(R2.id.fl_volumn)
    FrameLayout flVolumn;//静音
    @BindView(R2.id.fl_shadow)
    FrameLayout flShadow;
    @BindView(R2.id.cb_danmu) // 弹幕
    CheckBox cbDanmu;
    /**
     * The player that the click, seek and mute listeners drive, set by setPlayer; the play, pause
     * and mute handlers call it without a null check.
     */
    SimpleExoPlayer player;//播放器
    /**
     * Read only in initView, to tell whether this controller sits inside DailyFullScreenActivity.
     */
    private Activity activity;

    /**
     * The one Handler that runs hideTask, so removeCallbacks(hideTask) on it cancels any pending
     * auto-hide.
     */
    private Handler handler = new Handler();


    /**
     * 长时间不操作，隐藏控制按钮
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // Collapses the overlay to its idle look: shadow, panel, play and pause buttons and
            // title are hidden, and the thin bottom bar is shown so progress stays visible.
            flShadow.setVisibility(View.GONE);
            playerProgressBarFullContainer.setVisibility(View.GONE);
            ivPause.setVisibility(GONE);
            ivPlay.setVisibility(GONE);
            if (titleView != null) titleView.hide();
            showBottomProgress();
        }
    };

    private DailyPlayerManager.Builder builder;
    private PlayerStateListener fullScreenCallback;

    /**
     * initView must run before setPlayer, because setPlayer sets cbMute and the listeners on bound
     * views.
     */
    public DailyLivePlaybackProgressControllerView(DailyPlayerManager.Builder builder, SimpleExoPlayer player, PlayerStateListener fullScreenCallback) {
        super(builder.getContext());
        this.builder = builder;
        this.fullScreenCallback = fullScreenCallback;
        this.activity = builder.getContext();
        initView(builder.getContext());
        setPlayer(player);
    }

    private void initView(Context context) {
        // Passing this as the parent with attach=true puts the layout inside this view, so root is
        // this view.
        View root = LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_live_playback, this, true);
        ButterKnife.bind(this, root);
        // Lets the controller be found with findViewWithTag("controller").
        setTag("controller");
        // live playback header line
        if (builder.getHeaderType() == 1) {
            // Header type 1 gives a text title and 2 a column title; any other value leaves
            // titleView null, and every later use checks for that.
            titleView = new TextTitleView(context);
        } else if (builder.getHeaderType() == 2) {
            titleView = new ColumnTitleView(context);
        }
        if (titleView != null) {
            llTop.addView(titleView);
            titleView.setData(builder);
        }

        cbDanmu.setVisibility(builder.isShowDanmuButton() ? VISIBLE : GONE);

        // Inside the full-screen activity, show the exit button and the title; elsewhere, show the
        // enter button and hide the title.
        if (activity instanceof DailyFullScreenActivity) {
            ivSpread.setVisibility(View.GONE);
            ivRect.setVisibility(View.VISIBLE);
            if (titleView != null) titleView.show();
        } else {
            ivSpread.setVisibility(View.VISIBLE);
            ivRect.setVisibility(View.GONE);
            if (titleView != null) titleView.hide();
        }
        // Loads the buffering spinner as an animated GIF decoded as ARGB_8888.
        ImageLoader.with(loadingView).applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingView);
    }

    private SuperTitleView titleView;

    /**
     * True from touch start to touch release on the seek bar, so updateProgress does not move the
     * thumb under the user's finger.
     */
    private boolean seeking;

    /**
     * listener
     */
    private void setListeners() {
        // Runs on every setPlayer call, and each setter replaces the listener set before it.
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setPlayWhenReady(true);
                if (builder.getPlayAnalyCallBack() != null)
                    builder.getPlayAnalyCallBack().onPlayClick(v);
            }
        });
        ivPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPauseClick();
                if (builder.getPlayAnalyCallBack() != null)
                    builder.getPlayAnalyCallBack().onPauseClick(v);
            }
        });
        ivSpread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter-full-screen button hands off to fullScreenCallback.onPlayerStop, then
                // reports the click.
                if (fullScreenCallback != null) {
                    fullScreenCallback.onPlayerStop();
                }
                if (builder.getPlayAnalyCallBack() != null)
                    builder.getPlayAnalyCallBack().onFullScreenClick(v);
            }
        });
        ivRect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
                if (builder.getPlayAnalyCallBack() != null)
                    builder.getPlayAnalyCallBack().onExitFullScreenClick(v);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here, because updateProgress already writes it
                // for playback-driven changes.
                if (fromUser) {
                    String time = TimeFormatter.formatTime(seekBar.getProgress());
                    tvPosition.setText(time);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, clear seeking, resume and jump to the thumb's millisecond value; a
                // drag to 90000 calls seekTo(90000).
                seeking = false;
                if (player != null) {
                    player.setPlayWhenReady(true);
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checked : mute
                if (isChecked) {
                    // Volume 0 mutes and 1 is full volume, and MuteState keeps the choice for the
                    // next setPlayer.
                    player.setVolume(0);
                    if (builder.getPlayAnalyCallBack() != null)
                        builder.getPlayAnalyCallBack().onMuteClick(buttonView);
                } else {
                    player.setVolume(1);
                    if (builder.getPlayAnalyCallBack() != null)
                        builder.getPlayAnalyCallBack().onUnmuteClick(buttonView);
                }
                MuteState.setMuted(isChecked);
            }
        });
        flVolumn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the larger frame toggle mute; performClick flips the checkbox, which runs
                // the mute listener above.
                cbMute.performClick();
            }
        });

        // full controller show
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the panel shows cancels any pending hide and hides now; otherwise it
                // shows the controls with the title.
                if (playerProgressBarFullContainer.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(hideTask);
                    handler.post(hideTask);
                } else {
                    showControls(true);
                }
            }
        });

        // 弹幕按钮
        cbDanmu.setChecked(builder.isShowDanmuButton() && MuteState.isDanmuEnabled());
        // This is applied before the danmu listener is attached, so on first setup the initial
        // state fires no analytics callback.
        setDanmuShown(builder.isShowDanmuButton() && MuteState.isDanmuEnabled());

        cbDanmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDanmuShown(isChecked);
                // Reports analytics only when a danmu view exists, since setDanmuShown does
                // nothing without one.
                if (DailyPlayerManager.getInstance().getDanmuView() != null && builder.getPlayAnalyCallBack() != null) {
                    if (isChecked) {
                        builder.getPlayAnalyCallBack().onDanmuOpen(buttonView);
                    } else {
                        builder.getPlayAnalyCallBack().onDanmuClose(buttonView);
                    }
                }
            }
        });

    }

    /**
     * 退出全屏
     */
    private void exitFullScreen() {
        // Leaving full screen is handed to fullScreenCallback.onPlayerStart.
        if (fullScreenCallback != null) {
            fullScreenCallback.onPlayerStart();
        }
    }

    /**
     * 设置弹幕是否显示
     */
    public void setDanmuShown(boolean shown) {
        // With no danmu view, return early, so not even the preference is stored.
        if (DailyPlayerManager.getInstance().getDanmuView() == null)
            return;
        MuteState.setDanmuEnabled(shown);
        if (shown) {
            DailyPlayerManager.getInstance().getDanmuView().setVisibility(VISIBLE);
            // Visible danmu stay paused unless the player is set to play, so they move only with
            // the video.
            if (player != null && player.getPlayWhenReady())
                DailyPlayerManager.getInstance().getDanmuView().setPause(false);
            else
                DailyPlayerManager.getInstance().getDanmuView().setPause(true);
        } else {
            DailyPlayerManager.getInstance().getDanmuView().setVisibility(GONE);
        }
    }


    /**
     * 隐藏所有view 除 progress
     */
    @Override
    public void hideAllViews() {
        // Leaves the panel, shadow and bottom bar as they are; callers show one element and then
        // call showControls.
        ivPause.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        llBuffering.setVisibility(GONE);
        llTop.setVisibility(GONE);
    }

    /**
     * 隐藏控制按钮
     */
    public void hideControls() {
        // A zero delay runs hideTask on the next looper pass rather than inside this call.
        handler.postDelayed(hideTask, 0);
    }

    @Override
    public boolean isShowBuffing() {
        return llBuffering.getVisibility() == View.VISIBLE;
    }

    @Override
    public void ivPauseClick() {
        // Only clears playWhenReady; the icons change the next time showControls runs.
        player.setPlayWhenReady(false);
    }

    /**
     * 显示进度条
     */
    void showBottomProgress() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 显示控制按钮
     *
     * @param isAutoHidden 是否显示头部
     */
    protected void showControls(boolean isAutoHidden) {
        // Without a player this does nothing, so the state methods only hide views.
        if (player == null)
            return;
        // Cancels the pending hide so the 3000 ms timer starts again from this call.
        handler.removeCallbacks(hideTask);
        // 显示播放控制面板
        playerProgressBarFullContainer.setVisibility(View.VISIBLE);

        // 是否显示头部
        if (titleView != null) {
            // True shows the title; showBuffering passes false, which hides it.
            if (isAutoHidden) {
                titleView.show();
            } else {
                titleView.hide();
            }
        }

        // 显示 播放、暂停
        if (!isShowBuffing()) {
            // The icon comes from playWhenReady, which replaces whatever icon the caller set;
            // pause shows while playing and play while paused.
            if (player.getPlayWhenReady()) {
                ivPause.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            } else {
                ivPause.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }
        }

        // 显示头部
        llTop.setVisibility(VISIBLE);
        // 显示阴影，隐藏底部进度条
        flShadow.setVisibility(View.VISIBLE);
        bottomProgressBar.setVisibility(View.GONE);

        // With no further taps, the overlay collapses 3000 ms after the last show.
        handler.postDelayed(hideTask, 3000);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        setListeners();
        boolean isMuted = MuteState.isMuted();
        // Page type 2 always starts unmuted, whatever MuteState holds.
        if (builder.getPageType() == 2)
            isMuted = false;
        // setChecked runs the mute listener only if the state changes, and then the listener also
        // writes MuteState and reports the click.
        cbMute.setChecked(isMuted);
        // The volume is set directly because the listener may not have fired.
        player.setVolume(isMuted ? 0f : 1f);
        if (player.getPlayWhenReady()) {
            showStatePlay();
        } else {
            showStatePause();
        }
    }

    @Override
    public void showBuffering() {
        hideAllViews();
        llBuffering.setVisibility(VISIBLE);
        // Buffering shows the spinner and the panel without the title.
        showControls(false);
    }

    @Override
    public void showStatePause() {
        hideAllViews();
        ivPause.setVisibility(VISIBLE);
        showControls(true);
    }

    @Override
    public void showStatePlay() {
        hideAllViews();
        ivPlay.setVisibility(VISIBLE);
        showControls(true);
    }

    @Override
    public void updateProgress() {
        // Skipped while the user drags or before a player is set.
        if (!seeking && player != null) {
            try {
                // Both bars use milliseconds for max, progress and buffered progress; a duration
                // of 120000 and position of 30000 put the thumb at a quarter.
                seekBar.setMax((int) player.getDuration());
                bottomProgressBar.setMax((int) player.getDuration());

                seekBar.setProgress((int) player.getCurrentPosition());
                bottomProgressBar.setProgress((int) player.getCurrentPosition());

                seekBar.setSecondaryProgress((int) player.getBufferedPosition());
                bottomProgressBar.setSecondaryProgress((int) player.getBufferedPosition());

                String duration = TimeFormatter.formatTime(player.getDuration());
                tvDuration.setText(duration);
                String progress = TimeFormatter.formatTime(player.getCurrentPosition());
                tvPosition.setText(progress);

            } catch (Exception e) {
                // Any exception is printed and the rest of the update skipped, so values set
                // before it stay.
                e.printStackTrace();
            }

        }
    }

    @Override
    public View getItemView() {
        // The controller is itself the view the host adds.
        return this;
    }
}
