/*
 * Landscape full-screen playback controls for a SimpleExoPlayer. The constructor inflates and
 * binds the layout and adds a title view, then setPlayer registers every listener and shows the
 * initial play or pause state. Tapping the background toggles the overlay: showController shows it
 * and schedules hideTask after 3000 ms on the shared handler, and hideTask swaps the overlay for a
 * thin bottom progress bar. updateProgress copies the player's position, duration and buffer into
 * both bars unless the user is dragging. Button taps drive the player, report to the builder's
 * analytics callback and the host listener, and the rect button closes the full-screen activity.
 */
package com.obribex.dailyplayer.short_video.land;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.callback.PlayController;
import com.obribex.dailyplayer.callback.PlayerStateListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.ui.widget.SuperTitleView;
import com.obribex.dailyplayer.ui.widget.TextTitleView;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.TimeFormatter;
import com.obribex.dailyplayer.utils.UriParams;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.click.ClickGuard;

/**
 * <p>
 * 视频播放控制页面
 */
public class DailyLandVideoProgressControllerView extends RelativeLayout implements PlayController {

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
    LinearLayout llBuffering;//缓冲图标


    @BindView(R2.id.iv_rect)
    ImageView ivRect;
    @BindView(R2.id.ll_top)
    RelativeLayout llTop;
    @BindView(R2.id.fl_volumn)
    FrameLayout flVolumn;
    @BindView(R2.id.fl_shadow)
    FrameLayout flShadow;

    /**
     * Bound to the looper of the thread that builds the view. It only schedules and cancels
     * hideTask.
     */
    protected Handler handler = new Handler();

    protected DailyPlayerManager.Builder builder;

    SimpleExoPlayer player;

    /**
     * True while the user drags the seek bar, so that updateProgress does not pull the thumb back
     * to the playing position.
     */
    private boolean seeking;
    /**
     * May be null. Every use is null-checked.
     */
    private PlayerStateListener hostCallback;
    private Activity activity;
    private SuperTitleView titleView;

    public DailyLandVideoProgressControllerView(DailyPlayerManager.Builder builder, SimpleExoPlayer player,
                                                PlayerStateListener callback) {
        // Order matters here. builder must be assigned before initView, because the title view
        // reads it there. setPlayer runs last because it needs the bound views. player must be
        // non-null, since setPlayer reads it without a check.
        super(builder.getContext());
        this.builder = builder;
        this.hostCallback = callback;
        activity = builder.getContext();
        initView(activity);
        setPlayer(player);
    }

    /**
     * Every click handler first drops rapid repeat taps through ClickGuard. Analytics are reported
     * only when the builder returns a callback. Each setPlayer call registers these listeners
     * again, replacing the earlier ones.
     */
    private void setupListeners() {
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // This handler only sets playWhenReady. The icons are not switched here.
                player.setPlayWhenReady(true);
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onPlayClick(v);
                }
            }
        });
        ivPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                ivPauseClick();
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onPauseClick(v);
                }
            }
        });
        ivSpread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // initView hides this button, so the landscape layout never reaches this handler
                // by tapping.
                if (hostCallback != null) {
                    hostCallback.onPlayerStop();
                }
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onSpreadClick(v);
                }
            }
        });

        ivRect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                exitFullScreen();
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onRectClick(v);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time label here. Programmatic progress from updateProgress
                // sets the label itself.
                if (fromUser) {
                    String position = TimeFormatter.formatTime(seekBar
                            .getProgress());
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
                // The player seeks only on release, to the thumb's value in milliseconds, which is
                // the same scale updateProgress uses for max. Playback also starts, even if it was
                // paused before the drag.
                if (player != null) {
                    player.setPlayWhenReady(true);
                    player.seekTo(seekBar.getProgress());
                }
            }
        });

        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mute is volume 0 and unmute is volume 1, and the choice is stored in MuteState.
                // setChecked in showController also runs this listener whenever it changes the
                // checked state.
                if (isChecked) {
                    player.setVolume(0);
                    if (builder.getPlayAnalyCallBack() != null) {
                        builder.getPlayAnalyCallBack().onMuteClick(buttonView);
                    }
                } else {
                    player.setVolume(1);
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
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The larger frame is a bigger touch target. performClick toggles the checkbox and
                // fires the listener above.
                cbMute.performClick();
            }
        });
        // 背部遮罩布局
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // 竖版视频则跳转至竖屏播放
                if (builder.isScrollStopPlay() && TextUtils.equals("1", UriParams.parseQueryParam(builder.getPlayUrl(), "isVertical"))) {
                    builder.getOnControllerClickListener().onGoToVerticalVideo();
                    return;
                }

                if (playerProgressBarFullContainer.getVisibility() == VISIBLE) {
                    // When the overlay is visible, the pending delayed hide is cancelled and the
                    // hide is queued to run right away.
                    handler.removeCallbacks(hideTask);
                    handler.post(hideTask);
                } else {
                    showController(true);
                }
            }
        });
    }

    private void exitFullScreen() {
        // The host is told first. LandFullScreenActivity leaves through exit, so that its back
        // handling returns the pause state, while any other activity is simply finished.
        if (hostCallback != null)
            hostCallback.onPlayerStart();

        if (builder.getContext() instanceof LandFullScreenActivity) {
            ((LandFullScreenActivity) builder.getContext()).exit();
        } else {
            builder.getContext().finish();
        }
        // builder.getData() is dereferenced without a check, so data must have been set on the
        // builder.
        ArticleBean data = builder.getData();
        Analytics.create(getContext(), "800021", "竖屏全屏播放页", false)
                .setActionName("点击切换竖屏播放")
                .setMlfId(String.valueOf(data.getMlf_id()))
                .setArticleId(String.valueOf(data.getId()))
                .setTitle(data.getDoc_title())
                .setUrl(data.getUrl())
                .setChannelId(data.getChannel_id())
                .setChannelName(data.getChannel_name())
                .setColumnId(data.getColumn_id())
                .setColumnName(data.getColumn_name())
                .setTypeCode("C01")
                .build()
                .send();
    }

    /**
     * Hides the overlay, both play icons and the title, then shows the bottom progress bar. Both
     * showController and a background tap schedule this task.
     */
    protected final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            flShadow.setVisibility(GONE);
            playerProgressBarFullContainer.setVisibility(GONE);
            ivPause.setVisibility(GONE);
            ivPlay.setVisibility(GONE);
            if (titleView != null) {
                titleView.hide();
            }
            showBottomProgress();
        }
    };


    public void hideControllerDelayed() {
        // A 0 ms delay queues the hide on the handler instead of running it inline. Earlier
        // pending hides are not removed.
        handler.postDelayed(hideTask, 0);
    }

    protected void showBottomProgress() {
        bottomProgressBar.setVisibility(VISIBLE);
    }


    protected void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this view, and
        // ButterKnife fills the annotated fields from them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_hint_land, this, true);
        ButterKnife.bind(this, inflate);
        setTag("controller");

        titleView = new TextTitleView(context);

        // The title goes into the top bar and receives the builder, which the constructor has
        // already assigned.
        if (titleView != null) {
            llTop.addView(titleView);
            titleView.setData(builder);
        }

        // In landscape the rect button, which leaves full screen, is shown and the spread button
        // is hidden.
        ivSpread.setVisibility(GONE);
        ivRect.setVisibility(VISIBLE);

        // The loading spinner is loaded as a GIF decoded in ARGB_8888.
        ImageLoader.with(loadingView).applyDefaultRequestOptions(new RequestOptions()
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingView);
    }

    @Override
    public void hideAllViews() {
        // The show* methods below call this first, so exactly one indicator is turned on after the
        // reset.
        ivPause.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        llBuffering.setVisibility(GONE);
    }

    @Override
    public boolean isShowBuffing() {
        // showController reads this to leave the play and pause icons alone while buffering is
        // shown.
        return llBuffering.getVisibility() == VISIBLE;
    }


    @Override
    public void ivPauseClick() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void updateProgress() {
        // Updates are skipped during a drag, so the thumb follows the finger.
        if (seeking) {
            return;
        }
        if (player != null) {
            try {
                // The long millisecond values are narrowed to int, so both bars and the seek in
                // onStopTrackingTouch share one scale. Any exception is printed and the UI stays
                // as it was.
                seekBar.setMax((int) player.getDuration());
                bottomProgressBar.setMax((int) player.getDuration());
                seekBar.setProgress((int) player.getCurrentPosition());
                bottomProgressBar.setProgress((int) player.getCurrentPosition());
                seekBar.setSecondaryProgress((int) player.getBufferedPosition());
                bottomProgressBar.setSecondaryProgress((int) player.getBufferedPosition());

                String totalText = TimeFormatter.formatTime(player.getDuration());
                tvDuration.setText(totalText);

                String positionText = TimeFormatter.formatTime(player.getCurrentPosition());
                tvPosition.setText(positionText);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void showController(boolean showTitle) {
        if (player == null) {
            return;
        }
        // Syncs the checkbox with the real volume, for example after mute was changed elsewhere.
        cbMute.setChecked(player.getVolume() == 0 ? true : false);
        handler.removeCallbacks(hideTask);
        playerProgressBarFullContainer.setVisibility(VISIBLE);

        if (titleView != null) {
            if (showTitle) {
                titleView.show();
            } else {
                titleView.hide();
            }
        }

        // Unless buffering is shown, the icon chosen here replaces the one the caller set. For
        // example, while playWhenReady is true, ivPause ends up visible even after showStatePlay.
        if (!isShowBuffing()) {
            if (this.player.getPlayWhenReady()) {
                ivPause.setVisibility(VISIBLE);
                ivPlay.setVisibility(GONE);
            } else {
                ivPause.setVisibility(GONE);
                ivPlay.setVisibility(VISIBLE);
            }
        }
        flShadow.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        // The overlay hides itself 3000 ms after the last time it was shown.
        handler.postDelayed(hideTask, 3000);
    }

    /**
     * Can be called again with a new player, which registers the listeners again. A null player
     * fails at getPlayWhenReady.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        setupListeners();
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
        // The title stays hidden. Because buffering is now visible, showController leaves both
        // play icons hidden.
        showController(false);
    }

    @Override
    public void showStatePause() {
        hideAllViews();
        ivPause.setVisibility(VISIBLE);
        showController(true);
    }

    @Override
    public void showStatePlay() {
        hideAllViews();
        ivPlay.setVisibility(VISIBLE);
        showController(true);
    }

    @Override
    public View getItemView() {
        // The controller is itself the view the caller adds to its container.
        return this;
    }

}
