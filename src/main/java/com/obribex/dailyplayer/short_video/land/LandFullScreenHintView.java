/*
 * Overlay stacked over the full-screen player that shows one hint state at a time: a mobile-data
 * prompt, a wifi notice, an end panel, an error panel, or live-status text over the cover image.
 * Each show method first calls hideAllViews and then makes its own panels visible, so each call
 * replaces the previous state. The click handlers drive the shared SimpleExoPlayer directly and
 * use the LandFullScreenPlayerManager singleton for error retry and back. MuteState's lock is set
 * once the user accepts the mobile-data prompt, and onPlayClick checks it before playing.
 */
package com.obribex.dailyplayer.short_video.land;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 全屏播放控制Hint
 */

public class LandFullScreenHintView extends RelativeLayout {

    @BindView(4247)
    RelativeLayout rlNetMobile;
    @BindView(3735)
    ImageView ivPlay;
    @BindView(4658)
    TextView tvHint;
    @BindView(3886)
    LinearLayout llReplay;
    @BindView(3895)
    LinearLayout llShare;
    @BindView(3852)
    LinearLayout llEnd;
    @BindView(4676)
    TextView tvLiveStatus;
    @BindView(3692)
    ImageView ivCover;
    @BindView(3879)
    RelativeLayout llNetWifi;
    @BindView(3853)
    LinearLayout llError;
    @BindView(4776)
    TextView tvTitleVer;
    @BindView(3678)
    ImageView ivBackVer;
    @BindView(3903)
    RelativeLayout llTopVertical;
    @BindView(4696)
    TextView tvNetMobile;
    private DailyPlayerManager.Builder builder;
    /**
     * This view keeps its own player reference, which stays set after the manager's release nulls
     * the manager's copy; error retry depends on that.
     */
    private SimpleExoPlayer player;
    private String imageUrl;
    private String playUrl;

    /**
     * Order matters: inflateLayout must bind the view fields before bindClickListeners sets
     * listeners on them, or those fields would still be null.
     */
    public LandFullScreenHintView(DailyPlayerManager.Builder builder, SimpleExoPlayer player) {
        super(builder.getContext());
        this.builder = builder;
        this.player = player;
        this.imageUrl = builder.getImageUrl();
        this.playUrl = builder.getPlayUrl();
        inflateLayout(builder.getContext());
        bindClickListeners(builder.getContext());
    }

    private void bindClickListeners(Context context) {
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClick(v.getContext());
            }
        });
        tvNetMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting the mobile-data prompt starts playback and sets the MuteState lock, so
                // later onPlayClick calls skip the prompt while the lock stays set.
                player.setPlayWhenReady(true);
                hideAllViews();
                MuteState.setLocked(true);
            }
        });
        // An empty listener makes the panel clickable, so taps on it are consumed here and do
        // nothing.
        llNetWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不处理
            }
        });
        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay rewinds and shows the cover with the wifi panel. onPlayClick then either
                // starts playback, which hides them, or swaps them for the mobile-data prompt.
                player.seekTo(0);
                showWifiHint();
                onPlayClick(v.getContext());
            }
        });
        llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不处理
            }
        });
        llEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                player.seekTo(0);
                player.setPlayWhenReady(true);
                hideAllViews();
            }
        });
        llError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry rebuilds the whole player UI. release removes the manager's views and
                // listeners, then attachPlayer re-adds them using this view's player, because the
                // manager's own player field is null after release.
                if (NetworkUtils.isConnected(v.getContext())){
                    LandFullScreenPlayerManager.getInstance().release();
                    LandFullScreenPlayerManager.getInstance().attachPlayer(LandFullScreenPlayerManager.getInstance().getBuilder(), player);
                }else {
                    ToastUtil.showTypedToast(v.getContext(), "网络不给力", 3);
                }
            }
        });
        ivBackVer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is forwarded only while the manager still holds a builder with a context.
                if (LandFullScreenPlayerManager.getInstance().getBuilder() != null &&
                        LandFullScreenPlayerManager.getInstance().getBuilder().getContext() != null) {
                    LandFullScreenPlayerManager.getInstance().getBuilder().getContext().onBackPressed();
                }
            }
        });
    }

    private void inflateLayout(Context context) {
        // ButterKnife.bind creates LandFullScreenHintView_ViewBinding, which fills the view fields
        // from the inflated layout. The tag "controller" lets the manager's removeControllerViews
        // find and remove this view.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_prepare, this, true));
        setTag("controller");
        ImageLoader.with(context).load(imageUrl).into(this.ivCover);
    }

    /**
     * 显示错误界面
     */
    public void showError() {
        showError(true);
    }

    /**
     * 显示错误界面
     */
    public void showError(boolean showToast) {
        // The cover stays visible behind the error panel, so isIdle returns false in this state.
        hideAllViews();
        ivCover.setVisibility(View.VISIBLE);
        llError.setVisibility(View.VISIBLE);
        if (showToast) {
            ToastUtil.showTypedToast(getContext(), "网络不给力", 3);
        }
    }

    /**
     * 显示播放结束
     */
    public void showEnd() {
        hideAllViews();
        ivCover.setVisibility(View.VISIBLE);
        llEnd.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏所有Hint视图
     */
    public void hideAllViews() {
        // tvHint and ivPlay are not touched, so their visibility carries over from one state to
        // the next.
        tvLiveStatus.setVisibility(GONE);
        llEnd.setVisibility(GONE);
        ivCover.setVisibility(GONE);
        rlNetMobile.setVisibility(GONE);
        llNetWifi.setVisibility(GONE);
        llError.setVisibility(GONE);
        llTopVertical.setVisibility(GONE);
    }

    /**
     * 是否没有显示状态View
     */
    public boolean isIdle() {
        // llError and tvLiveStatus are not checked here. The error and live-status states still
        // count as busy because each of them also shows ivCover.
        return llEnd.getVisibility() != View.VISIBLE && ivCover.getVisibility() != View.VISIBLE
                && rlNetMobile.getVisibility() != View.VISIBLE && llNetWifi.getVisibility() != View.VISIBLE;
    }

    /**
     * 播放结束视图已经显示
     */
    public boolean isEndVisible() {
        return llEnd.getVisibility() == View.VISIBLE;
    }

    /**
     * 移动网络提示视图是否已显示
     */
    public boolean isNetMobileVisible() {
        return rlNetMobile.getVisibility() == View.VISIBLE;
    }

    /**
     * 是否切换到了wifi
     *
     * @return true 显示了wifi切换提示
     */
    public boolean isWifiSwitched() {
        // showWifiHint hides tvHint, so this returns false right after it. It is true only when
        // tvHint is visible and holds exactly that text.
        return llNetWifi.getVisibility() == View.VISIBLE
                && tvHint.getVisibility() == View.VISIBLE && "已切换至wifi".equals(tvHint.getText().toString());
    }

    public void onPlayClick(Context context) {
        // For example, on mobile data before the lock is set, the prompt appears and playback does
        // not start. On wifi, or once the lock is set, playback starts and every hint is hidden.
        if (NetworkUtils.isMobileNetwork(context) && !MuteState.isLocked()) {
            showNetMobileHint();
        } else {
            player.setPlayWhenReady(true);
            hideAllViews();
        }
    }


    /**
     * 流量网络提示
     */
    public void showNetMobileHint() {
        hideAllViews();
        rlNetMobile.setVisibility(View.VISIBLE);
    }

    public void resumePlay() {
        // With no player, returns without changing any hint.
        if (player == null) return;
        hideAllViews();
        player.setPlayWhenReady(true);
    }

    public void showWifiHint() {
        hideAllViews();
        ivCover.setVisibility(View.VISIBLE);
        llNetWifi.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
    }

    public void showLiveEnded() {
        // The live states reuse the cover with a status line and hide every other panel.
        hideAllViews();
        tvLiveStatus.setText("直播已结束");
        tvLiveStatus.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
    }

    public void showNotStarted() {
        hideAllViews();
        tvLiveStatus.setText("暂未开始");
        tvLiveStatus.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
    }
}
