/*
 * Overlay placed over a short video player that turns clicks into play, pause, retry and
 * mobile-data playback, and shows one state overlay at a time. The constructor inflates and binds
 * the layout through ButterKnife before wiring the click listeners. The player arrives later
 * through setPlayer, and most actions do nothing while it is null. A tap on the container is
 * delayed so that a quick second tap can turn into a double tap that adds gifts and likes. The
 * paused flag set by pauseManually blocks tap toggling until restoreState clears it. Every overlay
 * shown first calls hideAllStates so that only one is visible.
 */
package com.obribex.dailyplayer.short_video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.short_video.vertical.BaseVerticalFullScreenActivity;
import com.obribex.dailyplayer.ui.widget.GiftRelativeLayout;
import com.obribex.dailyplayer.utils.ArticleAnalytics2;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 播放的时候添加的View
 */
public class ShortVideoControllerView extends RelativeLayout implements View.OnClickListener {

    /**
     * Null until setPlayer is called; togglePlay, play, retryPlay, playOnMobileNet, resume and
     * switchMute return early while it is null.
     */
    private SimpleExoPlayer player;

    /**
     * Set by bindZanView; a double tap calls its like listener when it is not yet liked.
     */
    private ZanView zanView;

    @BindView(R2.id.ll_net_wifi)
    RelativeLayout llNetWifi;

    @BindView(R2.id.rl_net_mobile)
    RelativeLayout rlNetMobile;

    @BindView(R2.id.tv_hint)
    TextView tvHint;

    @BindView(R2.id.tv_net_mobile)
    TextView tvNetMobile;

    @BindView(R2.id.iv_state_play)
    ImageView ivStatePlay;

    /**
     * Time of the previous container click, compared against a 200 ms window to detect a double
     * tap.
     */
    private long lastClickTime;

    /**
     * Posted with a 250 ms delay, so a second click inside the double tap window can cancel it.
     */
    private Runnable singleTapAction = new Runnable() {
        @Override
        public void run() {
            togglePlay();
        }
    };

    @BindView(R2.id.rl_container)
    RelativeLayout rlContainer;

    @BindView(R2.id.ll_error)
    LinearLayout llError;

    @BindView(R2.id.iv_play)
    ImageView ivPlay;

    @BindView(R2.id.gift_layout)
    GiftRelativeLayout mGiftLayout;

    /**
     * Supplies the context and the data object sent with every analytics event.
     */
    private ShortVideoPlayerManager.Builder builder;

    public ShortVideoControllerView(ShortVideoPlayerManager.Builder builder) {
        super(builder.getContext());
        this.builder = builder;
        // Must come before initListeners, which needs the views that ButterKnife binds here.
        inflateLayout(builder.getContext());
        initListeners();
    }


    /**
     * With the gift layout hidden, a double tap only cancels the pending single tap and so neither
     * toggles nor likes. Otherwise it adds two gifts and fires the like listener only if the
     * article is not already liked.
     */
    private void onDoubleTap() {
        if (mGiftLayout.getVisibility() != View.VISIBLE) {
            removeCallbacks(singleTapAction);
            return;
        }
        mGiftLayout.addGift();
        mGiftLayout.addGift();
        removeCallbacks(singleTapAction);
        if (zanView != null) {
            if (zanView.touchListener != null) {
                if (!zanView.isPrised()) {
                    zanView.touchListener.onLike(zanView);
                }
            }
        }
    }

    /**
     * Ignored while the mobile network hint, the wifi switch hint or the error is visible, or
     * after pauseManually; otherwise it flips playWhenReady.
     */
    private void togglePlay() {
        if (player == null) return;
        if (isMobileNetShowing() || isWifiSwitched() || isErrorShowing()) return;
        if (paused) return;
        if (player.getPlayWhenReady()) {
            pauseAndShowPlayIcon();
            ArticleAnalytics2.trackArticlePlay(getContext(), "A0042", builder.getData());
        } else {
            play();
        }
    }

    /**
     * Does not hide the error overlay itself.
     */
    private void retryPlay() {
        if (player == null) return;

        player.retry();

        ArticleAnalytics2.trackArticlePlay(getContext(), "A0054", builder.getData());
    }


    private void play() {
        if (player == null) return;
        player.setPlayWhenReady(true);
        hideAllStates();
        ArticleAnalytics2.trackArticlePlay(getContext(), "A0041", builder.getData());
    }

    /**
     * Locking MuteState makes restoreState stop showing the mobile network hint after the user has
     * accepted playing on mobile data.
     */
    private void playOnMobileNet() {
        if (player == null) return;
        MuteState.setLocked(true);
        player.setPlayWhenReady(true);
        hideAllStates();
        Object data = builder.getData();
        // The event is sent only when the builder's data is an ArticleBean.
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            Analytics.create(getContext(), "A0057", "竖屏全屏播放页", false)
                    .setEventDetail("点击用流量播放")
                    .setMlfId(String.valueOf(articleBean.getMlf_id()))
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .setArticleTitle(articleBean.getDoc_title())
                    .setUrl(articleBean.getUrl())
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setColumnId(articleBean.getColumn_id())
                    .setColumnName(articleBean.getColumn_name())
                    .build()
                    .send();
        }
    }

    private void initListeners() {
        ivStatePlay.setOnClickListener(this);
        tvNetMobile.setOnClickListener(this);
        rlContainer.setOnClickListener(this);
        llError.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view and binds the annotated fields from it.
        ButterKnife.bind(this, inflater.inflate(R.layout.module_player_short_video_controller_view, this, true));
        setTag("controller");
    }

    /**
     * Hides only the four state overlays; the hint text, play button and gift layout keep their
     * visibility.
     */
    public void hideAllStates() {
        ivStatePlay.setVisibility(GONE);
        rlNetMobile.setVisibility(GONE);
        llNetWifi.setVisibility(GONE);
        llError.setVisibility(GONE);
    }

    /**
     * Set by pauseManually and cleared by restoreState; it blocks only togglePlay.
     */
    private boolean paused;

    /**
     * True only when hosted directly in a BaseVerticalFullScreenActivity whose isPaused is set;
     * onClick then ignores every click.
     */
    public boolean isFullScreenPaused() {
        if (getContext() instanceof BaseVerticalFullScreenActivity) {
            BaseVerticalFullScreenActivity activity = (BaseVerticalFullScreenActivity) getContext();
            return activity.isPaused;
        }
        return false;
    }

    /**
     * The error overlay is not part of this check.
     */
    public boolean isNormalState() {
        return rlNetMobile.getVisibility() != VISIBLE
                && ivStatePlay.getVisibility() != VISIBLE
                && llNetWifi.getVisibility() != VISIBLE;
    }

    public boolean isErrorShowing() {
        return llError.getVisibility() == VISIBLE;
    }


    public boolean isMobileNetShowing() {
        return rlNetMobile.getVisibility() == VISIBLE;
    }

    /**
     * Counts only when the wifi overlay and the hint are both visible and the hint shows exactly
     * this literal text.
     */
    public boolean isWifiSwitched() {
        return llNetWifi.getVisibility() == VISIBLE && tvHint.getVisibility() == VISIBLE && "已切换至wifi".equals(tvHint.getText().toString());
    }


    /**
     * Hiding the gift layout here also disables the gift and like part of the double tap.
     */
    public void bindZanView(ZanView zanView, boolean isVisible) {
        this.zanView = zanView;
        mGiftLayout.setLikeType(0);
        mGiftLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (isFullScreenPaused()) return;
        if (v.getId() == tvNetMobile.getId()) {
            playOnMobileNet();

        } else if (v.getId() == ivStatePlay.getId()) {
            play();

        } else if (v.getId() == rlContainer.getId()) {
            // Clicks at 0 and 150 ms make a double tap that cancels the toggle, while clicks at 0
            // and 300 ms toggle twice, at 250 and 550 ms.
            if (System.currentTimeMillis() - lastClickTime < 200) {
                onDoubleTap();
            } else {
                removeCallbacks(singleTapAction);
                postDelayed(singleTapAction, 250);
            }
            // Updated after both branches, so a third quick click counts as another double tap.
            lastClickTime = System.currentTimeMillis();

        } else if (v.getId() == llError.getId()) {
            retryPlay();
        } else if (v.getId() == ivPlay.getId()) {
            play();
        }
    }


    /**
     * Requires both playWhenReady and the ready state, so a buffering player counts as not
     * playing.
     */
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    public boolean isBuffering() {
        return player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public void hideMobileNetworkHint() {
        rlNetMobile.setVisibility(GONE);
    }

    /**
     * Only an exact zero volume counts as muted.
     */
    public boolean isMuted() {
        return player != null && player.getVolume() == 0f;
    }

    public void switchMute() {
        if (player == null) return;
        // Toggles between full volume and silence, so any partial volume becomes 0.
        player.setVolume(isMuted() ? 1f : 0f);
    }

    /**
     * Sets only the flag and hides overlays; it leaves the player untouched.
     */
    public void pauseManually() {
        paused = true;
        hideAllStates();
    }

    public void showError() {
        hideAllStates();
        llError.setVisibility(VISIBLE);
    }

    public void showMobileNetHint() {
        hideAllStates();
        rlNetMobile.setVisibility(VISIBLE);
    }

    /**
     * Unlike play, this resumes without sending analytics.
     */
    public void resume() {
        if (player == null) return;
        hideAllStates();
        player.setPlayWhenReady(true);
    }


    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }


    /**
     * On mobile data without the MuteState lock, it shows the hint and holds playback; on other
     * networks it only clears the flag and overlays.
     */
    public void restoreState() {
        paused = false;
        hideAllStates();
        boolean mobileNetwork = NetworkUtils.isMobileNetwork(getContext());
        if (mobileNetwork) {
            if (!MuteState.isLocked() && player != null) {
                showMobileNetHint();
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Requires setPlayer to have been called, since there is no null check here.
     */
    public void pause() {
        hideAllStates();
        player.setPlayWhenReady(false);
    }

    /**
     * Needs a non-null player; the play icon is shown after hiding the other overlays so that it
     * is the only one visible.
     */
    public void pauseAndShowPlayIcon() {
        hideAllStates();
        player.setPlayWhenReady(false);
        ivStatePlay.setVisibility(VISIBLE);
    }
}
