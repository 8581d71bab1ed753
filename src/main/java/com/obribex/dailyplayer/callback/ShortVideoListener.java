/*
 * Told when a short-video player manager is attached to or detached from a view.
 */
package com.obribex.dailyplayer.callback;

import com.obribex.dailyplayer.short_video.ShortVideoPlayerManager;

public interface ShortVideoListener {
    void onPlayerAttached(ShortVideoPlayerManager viewHolder);

    void onPlayerDetached(ShortVideoPlayerManager viewHolder);
}
