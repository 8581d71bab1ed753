/*
 * Live-stream controller overlay: it inflates its layout, binds the views with ButterKnife and
 * adds a title view chosen by header type. It then lays out one of two arrangements, fullscreen or
 * inline, depending on whether the hosting activity is a DailyFullScreenActivity. The constructor
 * must call initView before setPlayer, because setPlayer wires listeners onto the bound views and
 * sets the initial mute and play state. The state methods reset the icons through hideAllViews and
 * then call showController. showController reveals the overlay and posts hideRunnable on the
 * shared handler to fade it after 3000 ms. The danmu on/off choice is persisted in MuteState and
 * applied to the manager's singleton danmu view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;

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
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 直播控制条视图
 */

public class DailyLiveProgressControllerView extends RelativeLayout implements PlayController {

    @BindView(com.obribex.dailyplayer.R2.id.iv_play)
    ImageView ivPlay;
    @BindView(com.obribex.dailyplayer.R2.id.iv_pause)
    ImageView ivPause;
    @BindView(com.obribex.dailyplayer.R2.id.player_progress_bar_full_container)
    RelativeLayout playerProgressBarFullContainer;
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
    @BindView(R2.id.tv_living)
    TextView tvLiving;
    @BindView(R2.id.ll_top)
    RelativeLayout llTop;
    @BindView(R2.id.fl_volumn)
    FrameLayout flVolumn;
    @BindView(R2.id.fl_shadow)
    FrameLayout flShadow;
    @BindView(R2.id.tv_say)
    TextView tvSay;
    @BindView(R2.id.cb_danmu)
    CheckBox cbDanmu;


    /**
     * Supplies context, live flags, header and page type, and the optional analytics and click
     * callbacks read throughout.
     */
    private DailyPlayerManager.Builder builder;
    /**
     * Receives onPlayerStart from the rect button and onPlayerStop from the spread button; may be
     * null.
     */
    private PlayerStateListener controlListener;

    /**
     * Taken from the builder; its type (DailyFullScreenActivity or not) decides fullscreen versus
     * inline behaviour everywhere.
     */
    private Activity activity;

    /**
     * Null when the header type is neither 1 nor 2, so every use is null-checked.
     */
    private SuperTitleView titleView;
    SimpleExoPlayer player;

    public DailyLiveProgressControllerView(DailyPlayerManager.Builder builder, SimpleExoPlayer player, PlayerStateListener controlListener) {
        super(builder.getContext());
        this.builder = builder;
        this.controlListener = controlListener;
        activity = builder.getContext();
        initView(activity);
        setPlayer(player);
    }

    /**
     * Does nothing until a player is set. While not buffering, the play/pause icon is recomputed
     * from playWhenReady, overriding what showStatePlay or showStatePause just set. Example:
     * playWhenReady true gives ivPause visible and ivPlay gone.
     */
    protected void showController(boolean showTitle) {
        if (player == null) {
            return;
        }
        // Cancels any pending hide so that the 3000 ms timer below restarts from this call instead
        // of firing early.
        handler.removeCallbacks(hideRunnable);
        playerProgressBarFullContainer.setVisibility(VISIBLE);
        // In fullscreen showTitle toggles the title both ways; inline only shows it, and
        // hideRunnable later hides it.
        if (activity instanceof DailyFullScreenActivity) {  //全屏状态
            if (showTitle) {
                if (titleView != null) titleView.show();
            } else {
                if (titleView != null) titleView.hide();
            }
        } else {

            // The LIVE badge is shown only for a live source whose stream status is 1.
            if (builder.isLive() && builder.getStreamStatus() == 1 && player != null) {
                tvLiving.setVisibility(View.VISIBLE);
            } else {
                tvLiving.setVisibility(View.GONE);
            }

            if (titleView != null) if (showTitle) titleView.show();
        }
        // While the buffering indicator is up, both icons stay hidden as hideAllViews left them.
        if (!isShowBuffing()) {
            if (player.getPlayWhenReady()) {
                ivPause.setVisibility(VISIBLE);
                ivPlay.setVisibility(GONE);
            } else {
                ivPause.setVisibility(GONE);
                ivPlay.setVisibility(VISIBLE);
            }
        }
        flShadow.setVisibility(VISIBLE);
        handler.postDelayed(hideRunnable, 3000);
    }


    private void setListeners() {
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
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onPauseClick(v);
                }
            }
        });


        ivSpread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.onPlayerStop();
                if (builder.getPlayAnalyCallBack() != null)
                    builder.getPlayAnalyCallBack().onSpreadClick(v);
            }
        });


        ivRect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyControlAction();
                if (builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onRectClick(v);
                }
            }
        });


        // Mute maps to volume 0 and unmute to volume 1; the choice is saved to MuteState so the
        // next controller starts with it.
        cbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                // The larger volume frame forwards its tap to the checkbox, so both go through the
                // same listener.
                cbMute.performClick();
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the overlay toggles it: if visible, the delayed hide is replaced by an
                // immediate one; otherwise the overlay is shown with its title.
                if (playerProgressBarFullContainer.getVisibility() == VISIBLE) {
                    handler.removeCallbacks(hideRunnable);
                    handler.post(hideRunnable);
                } else {
                    showController(true);
                }
            }
        });

        /**
         * 设置为显示展示弹幕按钮 && 上次弹幕设置为展示
         */
        cbDanmu.setChecked(builder.isShowDanmuButton() && MuteState.isDanmuEnabled());
        // Applied directly because the checked-change listener is attached only below, so the
        // setChecked call above does not reach it; setDanmuVisible is a no-op while no danmu view
        // exists.
        setDanmuVisible(builder.isShowDanmuButton() && MuteState.isDanmuEnabled());

        cbDanmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDanmuVisible(isChecked);
                // Analytics for danmu open or close are reported only when a danmu view exists,
                // matching when setDanmuVisible does anything.
                if (DailyPlayerManager.getInstance().getDanmuView() != null && builder.getPlayAnalyCallBack() != null) {
                    if (isChecked) {
                        builder.getPlayAnalyCallBack().onDanmuOpen(buttonView);
                    } else {
                        builder.getPlayAnalyCallBack().onDanmuClose(buttonView);
                    }
                }
            }
        });

        tvSay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.getOnControllerClickListener() != null) {
                    builder.getOnControllerClickListener().onISayClicked(v);
                    // The analytics event is sent only when a controller click listener is
                    // registered.
                    new Analytics
                            .AnalyticsBuilder(getContext(), "800002", "", false)
                            .setEventName("点击评论输入框")
                            .setPageType("直播详情页")
                            .build()
                            .send();
                }
            }
        });
    }

    private void initView(Context context) {
        // Attached to this view as root, so ButterKnife binds against the inflated children.
        View view = LayoutInflater.from(context).inflate(com.obribex.dailyplayer.R.layout.module_player_daily_layout_live_progress, this, true);
        ButterKnife.bind(this, view);
        setTag("controller");
        // Header type 1 gives a text title, 2 a column title, and any other value none.
        if (builder.getHeaderType() == 1) {
            titleView = new TextTitleView(context);
        } else if (builder.getHeaderType() == 2) {
            titleView = new ColumnTitleView(context);
        }
        if (titleView != null) {
            llTop.addView(titleView);
            titleView.setData(builder);
        }
        // Fullscreen shows the rect button and hides the spread button; inline does the opposite.
        if (activity instanceof DailyFullScreenActivity) { // 全屏
            ivSpread.setVisibility(GONE);
            ivRect.setVisibility(VISIBLE);
            if (titleView != null) titleView.show();
            tvSay.setVisibility(INVISIBLE);
            // A live source whose status is not 1 keeps the layout's default badge visibility
            // here.
            if (builder.isLive()) {
                if (builder.getStreamStatus() == 1) {
                    tvLiving.setVisibility(VISIBLE);
                }
            } else {
                tvLiving.setVisibility(GONE);
            }

        } else {
            tvSay.setVisibility(builder.isShowDanmuButton() ? VISIBLE : INVISIBLE);
            ivSpread.setVisibility(VISIBLE);
            ivRect.setVisibility(GONE);
            if (titleView != null) titleView.hide();
        }
        // The danmu toggle keeps its space (INVISIBLE) when disabled, so the neighbouring controls
        // do not shift.
        cbDanmu.setVisibility(builder.isShowDanmuButton() ? VISIBLE : INVISIBLE);

        // The buffering spinner is an animated GIF decoded as ARGB_8888.
        ImageLoader.with(loadingView).applyDefaultRequestOptions(new RequestOptions()
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .asGif()
                .load(com.obribex.dailyplayer.R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(loadingView);

    }

    /**
     * Field initializers run before the constructor body, so handler and hideRunnable exist by the
     * time setPlayer calls showController.
     */
    private Handler handler = new Handler();
    /**
     * Hides the overlay, both icons and the title, but leaves llBuffering alone so a buffering
     * indicator survives the auto-hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            flShadow.setVisibility(GONE);
            playerProgressBarFullContainer.setVisibility(GONE);
            ivPause.setVisibility(GONE);
            ivPlay.setVisibility(GONE);
            if (titleView != null) titleView.hide();
        }
    };


    private void notifyControlAction() {
        if (controlListener != null)
            controlListener.onPlayerStart();
    }


    /**
     * Persists the choice and applies it to the singleton danmu view, which is left paused unless
     * the player is currently playing.
     */
    public void setDanmuVisible(boolean isChecked) {
        if (DailyPlayerManager.getInstance().getDanmuView() == null) {
            return;
        }
        MuteState.setDanmuEnabled(isChecked);
        if (isChecked) {
            // In fullscreen the comment entry is never shown; inline it follows the danmu button
            // setting.
            if (builder.getContext() instanceof DailyFullScreenActivity) {
                tvSay.setVisibility(GONE);
            } else {
                tvSay.setVisibility(builder.isShowDanmuButton() ? VISIBLE : INVISIBLE);
            }
            DailyPlayerManager.getInstance().getDanmuView().setVisibility(VISIBLE);
            if (player != null && player.getPlayWhenReady()) {
                DailyPlayerManager.getInstance().getDanmuView().setPause(false);
            } else {
                DailyPlayerManager.getInstance().getDanmuView().setPause(true);
            }
        } else {
            DailyPlayerManager.getInstance().getDanmuView().setVisibility(GONE);
            DailyPlayerManager.getInstance().getDanmuView().setPause(true);
            tvSay.setVisibility(GONE);
        }
    }

    /**
     * Queues an immediate hide without removing an already pending delayed one.
     */
    public void postHideController() {
        handler.postDelayed(hideRunnable, 0);
    }

    @Override
    public void updateProgress() {
    }

    @Override
    public void hideAllViews() {
        ivPause.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        llBuffering.setVisibility(GONE);
    }

    @Override
    public boolean isShowBuffing() {
        return llBuffering.getVisibility() == VISIBLE;
    }

    @Override
    public void ivPauseClick() {
        // Only clears playWhenReady; the icons are not updated here.
        player.setPlayWhenReady(false);
    }

    /**
     * Registers every listener on the bound views, then applies the mute default and the initial
     * play/pause state.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        setListeners();

        // 静音
        boolean defaultMuteEnable = MuteState.isMuted();
        // Page type 2 always starts unmuted regardless of the saved mute state.
        if (builder.getPageType() == 2) {
            defaultMuteEnable = false;
        }
        // setChecked notifies the mute listener only when the checked value changes, so the volume
        // is set explicitly on the next line as well.
        cbMute.setChecked(defaultMuteEnable);
        player.setVolume(defaultMuteEnable ? 0 : 1);

        if (player.getPlayWhenReady()) {
            showStatePlay();
        } else {
            showStatePause();
        }
    }

    @Override
    public void showBuffering() {
        // Passes false so that in fullscreen the title is hidden while buffering.
        hideAllViews();
        llBuffering.setVisibility(VISIBLE);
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
        return this;
    }

}
