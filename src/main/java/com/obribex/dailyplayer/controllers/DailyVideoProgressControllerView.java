/*
 * Builds a player control overlay on top of a SimpleExoPlayer: it inflates a layout, binds its
 * child views, wires click, seek and mute handlers, and shows or auto-hides the play/pause
 * buttons, progress bars, title strip and buffering indicator. The constructor runs initView
 * before setPlayer, and setPlayer applies the stored mute state and then calls setListeners.
 * Visibility is driven by showControls, which posts hideControlsTask on the shared handler. Live
 * content swaps the seek bar for a live label. The seeking flag, set while the user drags, keeps
 * updateProgress from overwriting the bar.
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
import com.obribex.dailyplayer.ui.widget.RedBoatTitleView;
import com.obribex.dailyplayer.ui.widget.SuperTitleView;
import com.obribex.dailyplayer.ui.widget.TextTitleView;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.TimeFormatter;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.click.ClickGuard;

/**
 * Serves as the PlayController for one player; getItemView returns this view itself so callers can
 * attach it directly.
 */
public class DailyVideoProgressControllerView extends RelativeLayout implements PlayController {

    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.iv_pause)
    ImageView ivPause;

    @BindView(R2.id.player_progress_bar_full_container)
    LinearLayout playerProgressBarFullContainer;

    /**
     * Max and progress hold the player's millisecond values cast to int by updateProgress, and a
     * finished drag seeks to the raw progress value.
     */
    @BindView(R2.id.player_seek_bar_full)
    SeekBar seekBar;

    @BindView(R2.id.tv_progress)
    TextView tvPosition;

    @BindView(R2.id.tv_duration)
    TextView tvDuration;

    /**
     * 随播放进度移动的进度条
     */
    @BindView(R2.id.player_bottom_progress_bar)
    ProgressBar bottomProgressBar;

    /**
     * Checked means muted: the listener sets volume 0 and stores the state in MuteState, which
     * setPlayer reads for the next player bound.
     */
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
    RelativeLayout llTop;
    /**
     * Has no behaviour of its own; its click is forwarded to cbMute through performClick.
     */
    @BindView(R2.id.fl_volumn)
    FrameLayout flVolumn;
    @BindView(R2.id.fl_shadow)
    FrameLayout flShadow;
    @BindView(R2.id.tv_living)
    TextView tvLiving;
    @BindView(R2.id.tv_see_detail)
    TextView tvSeeDetail;

    /**
     * Stays null when the builder's header type is not 1, 2 or 3, so every use checks for null.
     */
    private SuperTitleView titleView;

    protected DailyPlayerManager.Builder builder;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress
     * leaves both bars and the time labels alone, so the thumb does not jump back under the
     * finger.
     */
    private boolean seeking;
    private PlayerStateListener spreadListener;
    private Activity activity;
    /**
     * Kept so showControls can bring tvSeeDetail back after hideControlsTask has hidden it.
     */
    private boolean seeDetailShown = false;

    SimpleExoPlayer player;

    /**
     * initView must run first, because setPlayer touches cbMute and the play buttons, which exist
     * only after inflation and binding.
     */
    public DailyVideoProgressControllerView(DailyPlayerManager.Builder builder, SimpleExoPlayer player, PlayerStateListener spreadListener) {
        super(builder.getContext());
        this.builder = builder;
        this.spreadListener = spreadListener;
        activity = builder.getContext();
        initView(activity);
        setPlayer(player);
    }


    /**
     * Called from setPlayer, so each new player registers the handlers again, and each setter
     * replaces the previous listener. Every click listener returns early when
     * ClickGuard.isFastClick reports true. Most of them act first and then forward the click to
     * the optional analytics callback.
     */
    private void setListeners() {
        tvSeeDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onSeeDetailClick();
                }
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // Playback starts, then the pause button is shown; showControls re-derives the
                // visible button from getPlayWhenReady in any case.
                player.setPlayWhenReady(true);
                showStatePause();

                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onPlayClick(v);
                }
            }
        });
        ivPause.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) return;
            ivPauseClick();
            if (builder.getPlayAnalyCallBack() != null) {
                builder.getPlayAnalyCallBack().onPauseClick(v);
            }
        });
        ivSpread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // Spread reports onPlayerStop to the listener, while the rect button reports
                // onPlayerStart through onRectClick.
                if (spreadListener != null) {
                    spreadListener.onPlayerStop();
                }
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onSpreadClick(v);
                }
            }
        });
        ivRect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                onRectClick();
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onRectClick(v);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; updateProgress sets the text itself when
                // it moves the bar.
                if (fromUser) {
                    String position = TimeFormatter.format(seekBar.getProgress());
                    tvPosition.setText(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Playback resumes even if it was paused before the drag, then jumps to the
                // dropped position; for example, progress 65000 seeks to 65000 ms.
                if (player != null) {
                    player.setPlayWhenReady(true);
                    player.seekTo(seekBar.getProgress());
                }
            }
        });

        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener has no fast-click guard. flVolumn's performClick toggles the box
                // and lands here, so a toggle from either view follows one path.
                if (isChecked) {
                    player.setVolume(0f);
                    if (builder.getPlayAnalyCallBack() != null) {
                        builder.getPlayAnalyCallBack().onMuteClick(buttonView);
                    }
                } else {
                    player.setVolume(1f);
                    if (builder.getPlayAnalyCallBack() != null) {
                        builder.getPlayAnalyCallBack().onUnmuteClick(buttonView);
                    }
                }
                MuteState.setMuted(isChecked);
            }
        });
        flVolumn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                cbMute.performClick();
            }
        });
        // A root tap leaves for the vertical page when scroll-stop play is on and the data asks
        // for it. Otherwise it toggles the controls, hiding them at once by cancelling the pending
        // delayed hide and posting it immediately.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (builder.isScrollStopPlay() && builder.getData().shouldJumpToVerticalPage()) {
                    builder.getOnControllerClickListener().onGoToVerticalVideo();
                } else if (playerProgressBarFullContainer.getVisibility() == VISIBLE) {
                    handler.removeCallbacks(hideControlsTask);
                    handler.post(hideControlsTask);
                } else {
                    showControls(true);
                }
            }
        });
    }

    /**
     * Created on the thread that constructs the view, so hideControlsTask and its delayed posts
     * run on that thread's looper.
     */
    protected Handler handler = new Handler();

    /**
     * After hiding the overlay, the task calls updateBottomProgressBar so the thin bar reappears
     * for non-live content.
     */
    protected final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            flShadow.setVisibility(GONE);
            tvSeeDetail.setVisibility(GONE);
            playerProgressBarFullContainer.setVisibility(GONE);
            ivPause.setVisibility(GONE);
            ivPlay.setVisibility(GONE);
            if (titleView != null)
                titleView.hide();
            updateBottomProgressBar();
        }
    };

    private void onRectClick() {
        if (spreadListener != null) {
            spreadListener.onPlayerStart();
        }
    }

    public void hideBottomProgressBar() {
        bottomProgressBar.setVisibility(INVISIBLE);
    }

    public void scheduleHide() {
        // A zero delay still defers the hide to a later turn of the message loop instead of
        // running it inline.
        handler.postDelayed(hideControlsTask, 0);
    }

    protected void updateBottomProgressBar() {
        // Content counts as live only when data and native live info are present and the stream
        // status equals 1; any null along the chain counts as not live.
        boolean isLiving = builder.getData() != null &&
                builder.getData().getNative_live_info() != null &&
                builder.getData().getNative_live_info().getStream_status() == 1;
        if (isLiving) {
            bottomProgressBar.setVisibility(View.INVISIBLE);
        } else {
            bottomProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears play, pause and buffering so each show* method starts from a blank state before
     * turning one of them on.
     */
    @Override
    public void hideAllViews() {
        ivPause.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        llBuffering.setVisibility(GONE);
    }


    protected void initView(Context context) {
        // Inflating with attachToRoot true makes this view the parent, and ButterKnife binds the
        // fields from that hierarchy.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_hint, this, true));
        setTag("controller");
        // Header types 1, 2 and 3 pick the title variant; any other value leaves no title strip in
        // llTop.
        if (builder.getHeaderType() == 1) {
            titleView = new TextTitleView(context);
        } else if (builder.getHeaderType() == 2) {
            titleView = new ColumnTitleView(context);
        } else if (builder.getHeaderType() == 3) {
            titleView = new RedBoatTitleView(context);
        }
        if (titleView != null) {
            llTop.addView(titleView);
            titleView.setData(builder);
        }
        // Inside DailyFullScreenActivity the rect button replaces the spread button, so only one
        // of the two is ever visible.
        if (builder.getContext() instanceof DailyFullScreenActivity) {
            ivSpread.setVisibility(GONE);
            ivRect.setVisibility(VISIBLE);
        } else {
            ivSpread.setVisibility(VISIBLE);
            ivRect.setVisibility(GONE);
        }
        // The animated loading GIF is skipped when the context is an Activity that is already
        // destroyed; ARGB_8888 decoding is requested for its frames.
        if (loadingView.getContext() != null) {
            if (!(loadingView.getContext() instanceof Activity)
                    || !((Activity) loadingView.getContext()).isDestroyed()) {
                ImageLoader.load(loadingView)
                        .applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                        .asGif()
                        .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                        .into(loadingView);
            }
        }
    }

    @Override
    public boolean isShowBuffing() {
        return llBuffering.getVisibility() == VISIBLE;
    }

    @Override
    public void ivPauseClick() {
        player.setPlayWhenReady(false);
        showStatePlay();
    }

    /**
     * Returns early when there is no player. Otherwise it syncs cbMute to the current volume,
     * cancels any pending hide, lays out the live or on-demand widgets, and re-posts the hide 3000
     * ms later, so each call restarts the countdown. The animate flag only chooses between showing
     * and hiding the title. While buffering is visible, the play/pause pair is left as the caller
     * set it.
     */
    protected void showControls(boolean animate) {
        if (player == null) {
            return;
        }
        boolean isMuted = player.getVolume() == 0;
        // setChecked fires the checked listener when the state changes, which rewrites volume and
        // MuteState and reports the matching mute or unmute click to analytics.
        cbMute.setChecked(isMuted);
        handler.removeCallbacks(hideControlsTask);
        boolean isLiving = builder.getData() != null &&
                builder.getData().getNative_live_info() != null &&
                builder.getData().getNative_live_info().getStream_status() == 1;
        if (seeDetailShown) {
            tvSeeDetail.setVisibility(VISIBLE);
        }
        playerProgressBarFullContainer.setVisibility(VISIBLE);
        if (isLiving) {
            hideBottomProgressBar();
            tvLiving.setVisibility(VISIBLE);
            seekBar.setVisibility(INVISIBLE);
            tvDuration.setVisibility(INVISIBLE);
            tvPosition.setVisibility(INVISIBLE);
        } else {
            updateBottomProgressBar();
            tvLiving.setVisibility(GONE);
            seekBar.setVisibility(VISIBLE);
            tvDuration.setVisibility(VISIBLE);
            tvPosition.setVisibility(VISIBLE);
        }
        if (titleView != null) {
            if (animate) {
                titleView.show();
            } else {
                titleView.hide();
            }
        }
        if (!isShowBuffing()) {
            // 显示播放暂停
            if (player.getPlayWhenReady()) {
                ivPause.setVisibility(VISIBLE);
                ivPlay.setVisibility(GONE);
            } else {
                ivPause.setVisibility(GONE);
                ivPlay.setVisibility(VISIBLE);
            }
        }
        flShadow.setVisibility(VISIBLE);
        // The thin bottom bar stays hidden while the full controls are up, even after
        // updateBottomProgressBar made it visible above; hideControlsTask restores it.
        bottomProgressBar.setVisibility(View.GONE);
        handler.postDelayed(hideControlsTask, 3000L);
    }

    /**
     * The flag is stored as well, so later showControls calls keep the button in the chosen state.
     */
    public void setSeeDetailVisible(boolean isVisible) {
        this.seeDetailShown = isVisible;
        tvSeeDetail.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        boolean isMute = MuteState.isMuted();
        // Page type 2 always starts unmuted, whatever MuteState holds.
        if(builder.getPageType()==2){
            isMute = false;
        }
        cbMute.setChecked(isMute);
        player.setVolume(isMute ? 0f : 1f);
        // Whichever branch runs, showControls ends by choosing the visible button from
        // getPlayWhenReady.
        if (player.getPlayWhenReady()) {
            showStatePlay();
        } else {
            showStatePause();
        }
        setListeners();
    }

    @Override
    public void showBuffering() {
        // Passing false to showControls hides the title while the buffering indicator is shown.
        hideAllViews();
        llBuffering.setVisibility(VISIBLE);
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
        // Skipped while the user drags or when no player is set. Values are cast to int on both
        // bars, so a position of 65000 ms becomes progress 65000. Any exception is caught and
        // printed, so a failed update does not reach the caller.
        if (!seeking && player != null) {
            try {
                seekBar.setMax((int) player.getDuration());
                bottomProgressBar.setMax((int) player.getDuration());
                seekBar.setProgress((int) player.getCurrentPosition());
                bottomProgressBar.setProgress((int) player.getCurrentPosition());
                seekBar.setSecondaryProgress((int) player.getBufferedPosition());
                bottomProgressBar.setSecondaryProgress((int) player.getBufferedPosition());
                String duration = TimeFormatter.format(player.getDuration());
                tvDuration.setText(duration);
                String position = TimeFormatter.format(player.getCurrentPosition());
                tvPosition.setText(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View getItemView() {
        return this;
    }
}
