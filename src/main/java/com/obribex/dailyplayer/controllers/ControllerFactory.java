/*
 * Chooses which control overlay a new player gets, from the builder's flags and its context.
 */
package com.obribex.dailyplayer.controllers;

import android.text.TextUtils;

import com.obribex.dailyplayer.callback.PlayController;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.vertical.VFullscreenActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class ControllerFactory {

    /**
     * First match wins: banner player, then a VFullscreenActivity context, then live with a stream
     * status other than 2, then status 2 with a non-empty play URL, then scroll-stop list play,
     * else the plain progress view. E.g. live with status 2 and an empty URL skips both live
     * branches.
     */
    public static PlayController create(
            final DailyPlayerManager.Builder builder,
            SimpleExoPlayer player,
            DailyPlayerManager.ControlActionListener controlActionListener) {

        if (builder.isBannerPlayer()) {
            return new BannerPlayerControlView(builder, player);
        }

        if (builder.getContext() instanceof VFullscreenActivity) {
            return new DailyVerticalProgressControllerView(builder, player, controlActionListener);
        }

        if (builder.isLive() && builder.getStreamStatus() != 2)
            return new DailyLiveProgressControllerView(builder, player, controlActionListener);

        if ((builder.getStreamStatus() == 2) && !TextUtils.isEmpty(builder.getPlayUrl()))
            return new DailyLivePlaybackProgressControllerView(builder, player, controlActionListener);

        if (builder.isScrollStopPlay())
            return new DailyVideoProgressListPlayControllerView(builder, player,
                    controlActionListener);

        return new DailyVideoProgressControllerView(builder, player, controlActionListener);
    }

}
