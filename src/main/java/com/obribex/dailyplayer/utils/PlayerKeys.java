/*
 * String constants used as keys for player values such as URL, orientation, pause state and title,
 * shared by the sides that read and write them.
 */
package com.obribex.dailyplayer.utils;

public class PlayerKeys {
    public static final String KEY_URL = "key_url";
    public static final String KEY_ORIENTATION = "key_orientation";
    public static final String KEY_USER_SPREAD = "key_user_spread";
    public static final String KEY_PAUSE = "key_pause";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_STATE_END = "key_state_end";
}
