// Stand-in for UtoVR's panorama player (com.utovr.player.UVMediaPlayer): keeps the source, play state, position and view modes it is given, and shows or hides the toolbar view.
package com.utovr.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.utovr.ma;

/**
 * Plays nothing: play, seek and the view modes only set fields, and no network status ever reaches
 * the listener, whereas UtoVR's player decodes and renders the panorama.
 */
public class UVMediaPlayer {
    private static final long TOOLBAR_HIDE_DELAY = 3000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable hideToolbar = () -> setToolbarShow(false);
    private UVMediaType type;
    private String url;
    private boolean playing;
    private long position;
    private boolean gyroEnabled;
    private boolean dualScreenEnabled;
    private View toolbar;
    private ma toolVisibleListener;
    private UVNetworkListenser networkListener;

    public void setSource(UVMediaType type, String url) {
        this.type = type;
        this.url = url;
        position = 0;
        Log.i("UVMediaPlayer", "source " + type + " " + url);
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public void release() {
        stop();
        main.removeCallbacks(hideToolbar);
        type = null;
        url = null;
    }

    public void retry() {
        playing = true;
    }

    public void replay() {
        position = 0;
        playing = true;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * A fixed 0 here, where UtoVR's player reports the media's length.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getBufferedPosition() {
        return position;
    }

    public void setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    public boolean isGyroEnabled() {
        return gyroEnabled;
    }

    public void setDualScreenEnabled(boolean enabled) {
        dualScreenEnabled = enabled;
    }

    public void resetPerspective() {
        Log.i("UVMediaPlayer", "perspective reset");
    }

    public void setToolbar(View toolbar, View top, View bottom) {
        this.toolbar = toolbar;
    }

    public void setToolbarShow(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
        if (toolVisibleListener != null) {
            toolVisibleListener.a(visibility);
        }
    }

    public void hideToolbarLater() {
        main.removeCallbacks(hideToolbar);
        main.postDelayed(hideToolbar, TOOLBAR_HIDE_DELAY);
    }

    public void cancelHideToolbar() {
        main.removeCallbacks(hideToolbar);
    }

    public void setToolVisibleListener(ma listener) {
        toolVisibleListener = listener;
    }

    public void setNetWorkListenser(UVNetworkListenser listener) {
        networkListener = listener;
    }
}
