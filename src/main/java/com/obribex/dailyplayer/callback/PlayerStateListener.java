/*
 * Start and stop notifications for a player's lifecycle.
 */
package com.obribex.dailyplayer.callback;

public interface PlayerStateListener {

    void onPlayerStart();

    void onPlayerStop();
}
