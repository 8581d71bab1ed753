/*
 * Controls a loading view and an error panel for the vertical player. It switches the panel
 * between a retry button and a mobile-data play button and sets the hint text. The hint text also
 * serves as state: the mobile-data click reads it back to decide whether to resume the player, ask
 * the callback to retry, or refuse because the network is down. Consent to play over mobile data
 * is stored per URL in VerticalStateCache, so a later retry on mobile skips the prompt. bindViews
 * must run before any show or hide call.
 */
package com.obribex.dailyplayer.vertical.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.utils.ToastUtils;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.obribex.dailyplayer.vertical.VerticalStateCache;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 播放异常提示界面。
 **/
public class VErrorController {

    private LinearLayout loadingView;
    RelativeLayout errorView;
    private String url;
    private VTitleController.TitleCallback callback;
    TextView hintText;
    /**
     * Null until setPlayer is called. The mobile-data click does nothing while it is null.
     */
    private SimpleExoPlayer player;

    /**
     * retry button and mobile data button
     */
    private RelativeLayout retryButton, mobileDataButton;

    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    public boolean isLoadingVisible() {
        return loadingView.getVisibility() == View.VISIBLE;
    }

    public boolean isErrorVisible() {
        return errorView.getVisibility() == View.VISIBLE;
    }

    public VErrorController(VTitleController.TitleCallback callback) {
        this.callback = callback;
    }

    /**
     * The URL is the VerticalStateCache key for this item's mobile-data consent.
     */
    public void bindViews(LinearLayout loadingView,
                          RelativeLayout errorView,
                          String url) {
        this.url = url;
        this.loadingView = loadingView;
        this.errorView = errorView;
        hintText = errorView.findViewById(R.id.tv_net_hint);

        // Back Button
        ImageView backButton = errorView.findViewById(R.id.iv_arrow_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBackClick();
                }
            }
        });

        // Bind error hint ui.
        mobileDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play
                if (player == null) {
                    return;
                }

                // The branch is picked by the hint that showMobileDataHint or showRetryHint set,
                // so these literals must match what callers pass.
                String hint = hintText.getText().toString();
                if ("用流量播放".equals(hint)) {
                    // An idle player has no prepared media, so this asks for a full retry instead
                    // of setting playWhenReady. Only the non-idle path records consent for the
                    // URL.
                    if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_IDLE) {
                        callback.onRetry();
                    } else {
                        hideErrorView();
                        player.setPlayWhenReady(true);
                        VerticalStateCache.putBoolean(url, true);
                    }
                } else if ("已切换至wifi".equals(hint)) {
                    // The Wi-Fi hint simply hides the panel and resumes playback.
                    hideErrorView();
                    player.setPlayWhenReady(true);
                } else if ("播放失败".equals(hint)) {
                    // The play-failed hint retries only when connected. Otherwise it shows a toast
                    // and leaves the panel up.
                    if (NetworkUtils.isConnected(v.getContext())) {
                        hideErrorView();
                        callback.onRetry();
                    } else {
                        ToastUtils.showShort(v.getContext(), "网络不可用");
                    }
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order. Wi-Fi retries at once. Mobile retries only if consent is
                // stored for this URL, and otherwise switches the panel to the mobile-data prompt.
                // Any other connected type retries, and no connection shows a toast.
                if (NetworkUtils.isWifiNetwork(v.getContext())) {
                    callback.onRetry();
                } else if (NetworkUtils.isMobileNetwork(v.getContext())) {
                    if (VerticalStateCache.getBoolean(url)) {
                        callback.onRetry();
                    } else {
                        hintText.setText("用流量播放");
                        loadingView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.GONE);
                        mobileDataButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (NetworkUtils.isConnected(v.getContext())) {
                        callback.onRetry();
                    } else {
                        ToastUtils.showShort(v.getContext(), "网络连接不可用");
                    }
                }
            }
        });
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void showMobileDataHint(String hintText) {
        // A play-failed hint already on screen takes priority, so a data hint arriving later
        // cannot replace it.
        if (this.hintText.getText().toString().equals("播放失败")) {
            return;
        }
        // The mobile-data prompt stops playback until the user confirms. Other hints leave the
        // player's state alone.
        if ("用流量播放".equals(hintText)) {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
        this.hintText.setText(hintText);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        mobileDataButton.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showMobileDataHint, this always replaces the text, including a play-failed hint.
     */
    public void showRetryHint(String hintText) {
        this.hintText.setText(hintText);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        mobileDataButton.setVisibility(View.GONE);
    }
}
