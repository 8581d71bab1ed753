/*
 * A broadcast receiver that reacts to network changes for the short-video player. When
 * disconnected, it checks again after 1.5 s and shows a toast at most once every 15 s. When
 * connected, it tracks whether the network is mobile. A switch to mobile pauses playback and shows
 * a hint unless MuteState is locked, and a switch away from mobile hides the hint. pause and
 * resume turn handling off and on, and setPlayerManager must be called before player changes can
 * happen.
 */
package com.obribex.dailyplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.short_video.ShortVideoPlayerManager;

/**
 * 无网络时给出提示；切换到移动网络时暂停播放并提示，切回非移动网络时取消提示
 */
public class ShortVideoNetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Holds whether the last connected network seen was mobile. It starts false.
     */
    private boolean networkConnected;
    private long lastToastTime;
    private boolean paused;
    /**
     * Bound to the looper of the thread that creates the receiver.
     */
    private Handler handler = new Handler();
    private ShortVideoPlayerManager playerManager;


    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setPlayerManager(ShortVideoPlayerManager manager) {
        playerManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (paused) {
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check is repeated after the delay, so a brief drop shows no toast.
                    if (!NetworkUtils.isConnected(context) && System.currentTimeMillis() - lastToastTime > 15_000) {
                        ToastUtil.showTypedToast(context, "网络不给力", 3);
                        lastToastTime = System.currentTimeMillis();
                    }
                }
            }, 1500);
            return;
        }

        // Acts only on a change between mobile and non-mobile. The first non-mobile broadcast does
        // nothing because the field starts false.
        if (NetworkUtils.isMobileNetwork(context) == networkConnected) {
            return;
        }

        // Updated before the null check, so changes seen without a manager still count.
        networkConnected = NetworkUtils.isMobileNetwork(context);

        if (playerManager == null) {
            return;
        }

        if (networkConnected) {
            if (!MuteState.isLocked()) {
                // Playback is paused only while it is playing or buffering.
                if (playerManager.getControllerView().isPlaying() || playerManager.getControllerView().isBuffering()) {
                    playerManager.getControllerView().showMobileNetHint();
                    playerManager.getPlayer().setPlayWhenReady(false);
                }
            }

        } else {
            if (playerManager.getControllerView().isMobileNetShowing()) {
                playerManager.getControllerView().hideMobileNetworkHint();
            }
        }
    }
}
