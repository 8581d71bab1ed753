/*
 * Shows the shared VideoPlayerManager player full screen. onCreate attaches the player to the
 * layVideo container and keeps the returned handle. onAttached switches the controller to
 * full-screen mode and routes controller and completion callbacks here. A full-screen toggle or
 * the end of playback calls finish, which detaches with that handle. onDetached undoes the three
 * settings and drops the handle.
 */
package com.miredor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.miredor.widget.video.VideoPlayerManager;
import com.miredor.widget.video.VideoPlayerView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayerFullScreenActivity extends Activity implements VideoPlayerView.VideoPlayerListener, VideoPlayerManager.FullScreenListener, IMediaPlayer.OnCompletionListener {
    ViewGroup videoContainer;
    private Object playerHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_full_screen);
        videoContainer = (ViewGroup) findViewById(R.id.layVideo);
        // The handle returned here is the one finish passes back to detach.
        playerHandle = VideoPlayerManager.getInstance().attach(videoContainer, false, this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Every way this screen closes goes through finish, so the player is always handed back by
        // detach with the stored handle.
        VideoPlayerManager.getInstance().detach(playerHandle, false, false);
    }

    @Override
    public void onDetached(Object handle) {
        VideoPlayerManager.getInstance().getPlayerView().getMediaController().setFullScreen(false);
        VideoPlayerManager.getInstance().getPlayerView().getMediaController().setListener((VideoPlayerView.VideoPlayerListener) null);
        VideoPlayerManager.getInstance().getPlayerView().getIjkPlayer().setOnCompletionListener(null);
        // The handle is cleared once the manager reports the player detached.
        playerHandle = null;
    }

    @Override
    public void onAttached(Object handle) {
        VideoPlayerManager.getInstance().getPlayerView().getMediaController().setFullScreen(true);
        VideoPlayerManager.getInstance().getPlayerView().getMediaController().setListener(this);
        VideoPlayerManager.getInstance().getPlayerView().getIjkPlayer().setOnCompletionListener(this);
    }

    @Override
    public void onFullScreenToggle(boolean isFullScreen) {
        // Any toggle here means leaving full screen, so the screen simply closes.
        finish();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        finish();
    }
}
