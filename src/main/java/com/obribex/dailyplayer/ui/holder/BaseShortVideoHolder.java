/*
 * Holds the player manager shared by short-video list rows. Subclasses assign playerManager while
 * binding, and pausePlayer and releasePlayer forward to it, doing nothing while none is assigned.
 */
package com.obribex.dailyplayer.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.dailyplayer.short_video.ShortVideoPlayerManager;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

public abstract class BaseShortVideoHolder<T> extends BaseRecyclerViewHolder<T> {

    /**
     * Null until a subclass sets it; each method here checks for that.
     */
    protected ShortVideoPlayerManager playerManager;

    public BaseShortVideoHolder(@NonNull ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    public void pausePlayer() {
        if (playerManager == null) return;
        playerManager.stopPlayback();
    }

    public void releasePlayer() {
        if (playerManager == null) return;
        playerManager.release();
    }

    public ShortVideoPlayerManager getPlayerManager() {
        return playerManager;
    }
}
