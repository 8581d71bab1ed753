/*
 * Holds process-wide player flags in static fields shared by every caller; danmu and list-play
 * mute start true and the rest start false. Only setMuted and setListPlayMuted announce a change,
 * by sending an empty MUTE_NOTIFY_ACTION local broadcast through the context from
 * DensityUtils.getContext(). Receivers must read the getters to learn the new value.
 */
package com.obribex.dailyplayer.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovel.core.utils.DensityUtils;

public class MuteState {

    /**
     * Action string that receivers register for; the intent carries no extras.
     */
    public static final String MUTE_NOTIFY_ACTION = "update_player_mute_notify_receiver";

    private static boolean muted;
    private static boolean adMuted;
    private static boolean locked;
    private static boolean gestureLocked;
    private static boolean verticalMuted;

    private static boolean danmuEnabled = true;
    private static boolean listPlayMuted = true;

    public static boolean isMuted() {
        return muted;
    }

    public static boolean isAdMuted() {
        return adMuted;
    }

    public static boolean isDanmuEnabled() {
        return danmuEnabled;
    }

    public static boolean isListPlayMuted() {
        return listPlayMuted;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static boolean isGestureLocked() {
        return gestureLocked;
    }

    public static boolean isVerticalMuted() {
        return verticalMuted;
    }

    public static void setAdMuted(boolean adMuted) {
        MuteState.adMuted = adMuted;
    }

    public static void setDanmuEnabled(boolean danmuEnabled) {
        MuteState.danmuEnabled = danmuEnabled;
    }

    public static void setListPlayMuted(boolean listPlayMuted) {
        MuteState.listPlayMuted = listPlayMuted;
        // The broadcast goes out after the field is stored, so a receiver that reads
        // isListPlayMuted sees the new value.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(new Intent(MUTE_NOTIFY_ACTION));
    }

    public static void setMuted(boolean muted) {
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(new Intent(MUTE_NOTIFY_ACTION));
        MuteState.muted = muted;
    }

    public static void setLocked(boolean locked) {
        MuteState.locked = locked;
    }

    public static void setGestureLocked(boolean gestureLocked) {
        MuteState.gestureLocked = gestureLocked;
    }

    public static void setVerticalMuted(boolean verticalMuted) {
        MuteState.verticalMuted = verticalMuted;
    }
}
