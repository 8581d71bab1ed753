/*
 * Draws the vertical player's control overlay and ties it to an ExoPlayer. Taps on the play,
 * pause, mute and back views drive the player and report to the builder's optional analytics
 * callback. The PlayController state methods choose which icons and bars are visible. The
 * constructor inflates and binds the layout, then setPlayer attaches listeners and restores the
 * shared mute state. showController reveals the full seek bar, top bar and shadow, and schedules
 * hideControllerRunnable three seconds later, which swaps back to the thin bottom progress bar.
 * updateProgress refreshes both bars and does nothing while the user drags the seek bar.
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
import com.obribex.dailyplayer.callback.PlayController;
import com.obribex.dailyplayer.callback.PlayerStateListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.TimeFormatter;
import com.obribex.dailyplayer.vertical.VFullscreenActivity;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 播放器底部 控制器
 */
public class DailyVerticalProgressControllerView extends RelativeLayout implements PlayController {
    @BindView(3732)
    ImageView ivPause;
    @BindView(3735)
    ImageView ivPlay;

    @BindView(4102)
    CheckBox cbMute;
    @BindView(4113)
    LinearLayout playerProgressBarFullContainer;
    @BindView(4115)
    SeekBar seekBar;
    @BindView(4714)
    TextView tvPosition;
    @BindView(4634)
    TextView tvDuration;
    @BindView(4096)
    ProgressBar bottomProgressBar;


    @BindView(3919)
    ImageView loadingView;
    @BindView(3845)
    LinearLayout llBuffering;

    @BindView(4776)
    TextView tvTitleVer;
    @BindView(3678)
    ImageView ivBackVer;
    @BindView(3903)
    RelativeLayout llTopVertical;
    @BindView(3547)
    FrameLayout flVolumn;


    @BindView(3539)
    FrameLayout flShadow;
    /**
     * Set by setPlayer. The play, pause and mute listeners use it without a null check, so they
     * rely on setPlayer having run with a non-null player.
     */
    SimpleExoPlayer player;


    private PlayerStateListener playerCallback;
    private DailyPlayerManager.Builder playerBuilder;
    // 拖动状态
    private boolean seeking;
    /**
     * new Handler() binds to the looper of the thread that builds this view, and the hide task
     * runs there.
     */
    private Handler handler = new Handler();
    private Activity activity;

    /**
     * The builder's context is stored in activity, so it must be an Activity. playerBuilder and
     * activity are assigned before initView because initView reads both. setPlayer comes last
     * because it needs the views that initView binds.
     */
    public DailyVerticalProgressControllerView(DailyPlayerManager.Builder builder, SimpleExoPlayer player, PlayerStateListener callback) {
        super(builder.getContext());
        this.playerBuilder = builder;
        this.playerCallback = callback;
        this.activity = builder.getContext();
        initView(activity);
        setPlayer(player);
    }

    /**
     * Collapses the overlay to its idle look, in which the thin bottom progress bar is the only
     * one of these views left visible. showController posts it with a 3000 ms delay, and a tap on
     * the view posts it at once while the full bar is shown.
     */
    private final Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            flShadow.setVisibility(GONE);
            playerProgressBarFullContainer.setVisibility(GONE);
            bottomProgressBar.setVisibility(VISIBLE);
            ivPause.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            llTopVertical.setVisibility(View.GONE);
        }
    };

    /**
     * Called from setPlayer. Each call replaces the earlier listeners rather than adding to them,
     * since every setter used here holds a single listener.
     */
    private void initListeners() {
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setPlayWhenReady(true);
                if (playerBuilder.getPlayAnalyCallBack() != null) {
                    playerBuilder.getPlayAnalyCallBack().onPlayClick(v);
                }
            }
        });

        ivPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPauseClick();
                if (playerBuilder.getPlayAnalyCallBack() != null) {
                    playerBuilder.getPlayAnalyCallBack().onPauseClick(v);
                }
            }
        });

        // 缩小全屏播放
        ivBackVer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the manager singleton's current builder rather than playerBuilder,
                // so back is pressed on whichever Activity that builder holds. Nothing happens if
                // the builder or its context is null.
                if (DailyPlayerManager.getInstance().getBuilder() != null && DailyPlayerManager.getInstance().getBuilder().getContext() != null) {
                    DailyPlayerManager.getInstance().getBuilder().getContext().onBackPressed();
                }
            }
        });

        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means muted: volume 0 and onMuteClick. Unchecked restores volume 1 and
                // onUnmuteClick. Either way the state is saved in MuteState, which setPlayer reads
                // to restore it.
                if (isChecked) {
                    player.setVolume(0f);
                    if (playerBuilder.getPlayAnalyCallBack() != null) {
                        playerBuilder.getPlayAnalyCallBack().onMuteClick(buttonView);
                    }
                } else {
                    player.setVolume(1f);
                    if (playerBuilder.getPlayAnalyCallBack() != null) {
                        playerBuilder.getPlayAnalyCallBack().onUnmuteClick(buttonView);
                    }
                }
                MuteState.setMuted(isChecked);
            }
        });

        flVolumn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the CheckBox, which runs the checked-change listener above,
                // so a tap on this frame acts as a mute toggle.
                cbMute.performClick();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the position label here; updateProgress sets the label itself
                // when it moves the bar.
                if (fromUser) {
                    String progressText = TimeFormatter.formatTime(seekBar.getProgress());
                    tvPosition.setText(progressText);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag first lets updateProgress resume. Releasing the thumb also
                // turns playback on, so a seek on a paused video starts it. The bar's maximum is
                // the player duration cast to int, so the progress value is passed straight to
                // seekTo.
                seeking = false;
                if (player != null) {
                    player.setPlayWhenReady(true);
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the overlay. If the full bar is showing, the pending delayed hide
                // is dropped and the hide runs on the next loop pass. Otherwise showController
                // shows the overlay and restarts the timer.
                if (playerProgressBarFullContainer.getVisibility() == VISIBLE) {
                    handler.removeCallbacks(hideControllerRunnable);
                    handler.post(hideControllerRunnable);
                } else {
                    showController();
                }
            }
        });
    }

    private void initView(Context context) {
        // With attachToRoot true, the layout is inflated as children of this RelativeLayout, so
        // rootView is this view and ButterKnife binds against it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_player_daily_vertical_progress_controller_view, this, true);
        ButterKnife.bind(this, rootView);
        setTag("controller");
        // The top bar with title and back button starts visible only inside VFullscreenActivity.
        // showController later sets llTopVertical visible in any Activity.
        if (activity instanceof VFullscreenActivity) {
            llTopVertical.setVisibility(View.VISIBLE);
            tvTitleVer.setVisibility(VISIBLE);
            tvTitleVer.setText(playerBuilder.getTitle());
        } else {
            llTopVertical.setVisibility(View.GONE);
        }

        // Loads the loading GIF into loadingView, asking Glide to decode its frames as ARGB_8888.
        ImageLoader.with(loadingView)
                .applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingView);

    }

    /**
     * Does nothing until a player is set. Removing the pending hide first means repeated calls
     * restart the 3000 ms countdown instead of stacking hides. The play and pause icons are
     * changed only when the buffering row is hidden, so buffering keeps both icons hidden. When
     * they are changed, playWhenReady true shows pause and false shows play.
     */
    protected void showController() {
        if (player == null) {
            return;
        }
        handler.removeCallbacks(hideControllerRunnable);
        playerProgressBarFullContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        llTopVertical.setVisibility(VISIBLE);
        if (!isShowBuffing()) {
            if (player.getPlayWhenReady()) {
                ivPause.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            } else {
                ivPause.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }
        }
        flShadow.setVisibility(VISIBLE);
        handler.postDelayed(hideControllerRunnable, 3000);
    }


    @Override
    public void hideAllViews() {
        ivPause.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        llBuffering.setVisibility(View.GONE);
    }

    /**
     * Uses the buffering row's visibility as the state, so this stays true until hideAllViews
     * runs.
     */
    @Override
    public boolean isShowBuffing() {
        return llBuffering.getVisibility() == View.VISIBLE;
    }

    /**
     * Pauses by clearing playWhenReady and assumes player is set.
     */
    @Override
    public void ivPauseClick() {
        player.setPlayWhenReady(false);
    }

    @Override
    public View getItemView() {
        return this;
    }

    /**
     * Listeners are attached before setChecked. So when restoring the state changes the box, the
     * mute listener fires, including its analytics callback and MuteState write. The volume is
     * then set directly, so it holds even when the box was already in that state.
     */
    public void setPlayer(SimpleExoPlayer exoPlayer) {
        this.player = exoPlayer;
        initListeners();
        // 默认状态
        boolean muted = MuteState.isMuted();
        cbMute.setChecked(muted);
        exoPlayer.setVolume(muted ? 0.0f : 1.0f);
        if (exoPlayer.getPlayWhenReady()) {
            showStatePlay();
        } else {
            showStatePause();
        }
    }

    @Override
    public void showBuffering() {
        // hideAllViews also hides the buffering row, so the row is made visible again after that
        // call and before showController reads it.
        hideAllViews();
        llBuffering.setVisibility(View.VISIBLE);
        showController();
    }


    @Override
    public void showStatePause() {
        // Sets ivPause visible, but showController then sets both icons from playWhenReady unless
        // buffering is shown, so that check decides which icon stays on screen.
        hideAllViews();
        ivPause.setVisibility(View.VISIBLE);
        showController();
    }

    @Override
    public void showStatePlay() {
        // As in showStatePause, showController's playWhenReady check replaces the icon chosen
        // here.
        hideAllViews();
        ivPlay.setVisibility(View.VISIBLE);
        showController();
    }


    @Override
    public void updateProgress() {
        // Both bars share one range and get the same values. The long positions are cast to int,
        // which holds values up to 2,147,483,647, about 24.8 days in milliseconds. Any exception
        // from the player or formatter is printed, and the rest of that refresh is skipped.
        if (!seeking && player != null) {
            try {
                seekBar.setMax((int) player.getDuration());
                bottomProgressBar.setMax((int) player.getDuration());

                seekBar.setProgress((int) player.getCurrentPosition());
                bottomProgressBar.setProgress((int) player.getCurrentPosition());

                seekBar.setSecondaryProgress((int) player.getBufferedPosition());
                bottomProgressBar.setSecondaryProgress((int) player.getBufferedPosition());

                String durationText = TimeFormatter.formatTime(player.getDuration());
                tvDuration.setText(durationText);

                String progressText = TimeFormatter.formatTime(player.getCurrentPosition());
                tvPosition.setText(progressText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
