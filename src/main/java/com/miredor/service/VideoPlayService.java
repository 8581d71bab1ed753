/*
 * Shows the shared video player in a floating window over other apps while the app is in the
 * background, driven by AppEvent events received through EventBus. Type 91002 creates the popup
 * once and attaches the player to its video layout. 91003 detaches it, 91005 resumes and 91006
 * pauses. The popup is actually added to the WindowManager in onFullScreenEnter and removed in
 * onFullScreenExit, on completion or on close. The token returned by attachTo is kept in
 * playerToken and must be passed back to detach.
 */
package com.miredor.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miredor.R;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.util.ActivityTracker;
import com.miredor.util.PreferenceReader;
import com.miredor.util.ScreenUtils;
import com.miredor.widget.video.NewsPlayer;
import com.miredor.widget.video.VideoPlayerManager;
import com.zhy.autolayout.c.b_2;

import de.greenrobot.event.EventBus;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayService extends Service
        implements View.OnClickListener, VideoPlayerManager.FullScreenListener, NewsPlayer.PlayerEventListener {

    /**
     * Static and set only in createPopupWindow, so onClick and the full-screen callbacks assume a
     * popup has already been created.
     */
    static WindowManager windowManager;
    static LayoutParams layoutParams;
    ImageView voiceView;
    ImageView closeView;
    FrameLayout videoLayout;
    RelativeLayout popupView;

    private Object playerToken;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy; EventBus delivers AppEvent posts to the
        // onEvent method by its name.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void onEvent(AppEvent event) {
        // Event types other than these four are ignored.
        switch (event.getType()) {
            case 91002: {
                showVideoWindow();
            }
            break;
            case 91003: {
                hideVideoWindow();
            }
            break;
            case 91005:
                resumeVideo();
                break;
            case 91006:
                pauseVideo();
                break;
        }

    }

    private void pauseVideo() {
        if (VideoPlayerManager.getInstance().isPlaying()) {
            VideoPlayerManager.getInstance().getVideoView().getMediaController().pause();
            VideoPlayerManager.getInstance().setPlayingState(false);
        }

        // Reattaches the player to the popup layout only when the manager reports play state 1.
        if (VideoPlayerManager.getInstance().getPlayState() == 1)
            playerToken = VideoPlayerManager.getInstance().attachTo(videoLayout, true, this, null);
    }

    private void resumeVideo() {
        if (VideoPlayerManager.getInstance().isPaused()) {
            VideoPlayerManager.getInstance().getVideoView().getMediaController().start();
            VideoPlayerManager.getInstance().setPlayingState(true);
        }
        // Detaches with the stored token even when playback was not paused.
        VideoPlayerManager.getInstance().detach(playerToken, false, false);
    }

    private void showVideoWindow() {
        // While the app is in the foreground the show event is ignored.
        if (!ActivityTracker.isAppInForeground()) {
            // The popup views are inflated once and reused on later shows.
            if (popupView == null)
                createPopupWindow();
            playerToken = VideoPlayerManager.getInstance().attachTo(videoLayout, true, this, null);
            VideoPlayerManager.getInstance().setMode(1);
        }
    }

    private void hideVideoWindow() {
        VideoPlayerManager.getInstance().detach(playerToken, false, false);
        // Restores mode 0, undoing the setMode(1) call in showVideoWindow.
        VideoPlayerManager.getInstance().setMode(0);
    }

    @Override
    public void onDestroy() {
        // A view has a window token only while it is attached to a window, so this detaches only
        // when the popup is on screen.
        if (popupView != null && popupView.getWindowToken() != null)
            hideVideoWindow();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed; the intent is not
        // used here.
        return START_STICKY;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClose:
                // Logs event 200004 with the current news id, then removes the popup and releases
                // the player.
                LogUtil.event(200004).addParams("newsId", "" + VideoPlayerManager.getInstance().getNewsItem().getId()).saveThis(null);
                windowManager.removeView(popupView);
                VideoPlayerManager.getInstance().release();
                break;
            case R.id.imgVoice:
                VideoPlayerManager.getInstance().getVideoView().getMediaController().toggleMute();
                // The icon is set after toggleMute so that it shows the new mute state.
                voiceView.setImageResource(VideoPlayerManager.getInstance().getVideoView().getMediaController().isMuted() ?
                        R.drawable.volume_mute : R.drawable.volume_unmute);
                break;
        }
    }

    private void createPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        popupView = (RelativeLayout) inflater.inflate(R.layout.view_stub_video_pop, null);
        closeView = (ImageView) popupView.findViewById(R.id.imgClose);
        voiceView = (ImageView) popupView.findViewById(R.id.imgVoice);
        videoLayout = (FrameLayout) popupView.findViewById(R.id.layout_video);
        windowManager = (WindowManager) getApplicationContext().getSystemService("window");


        layoutParams = new LayoutParams();
        // TYPE_SYSTEM_ALERT draws over other apps. NOT_FOCUSABLE leaves key input with the app
        // underneath, and NOT_TOUCH_MODAL passes touches outside the popup through to it.
        layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE |
                LayoutParams.FLAG_NOT_TOUCH_MODAL |
                LayoutParams.FLAG_HARDWARE_ACCELERATED;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The popup size comes from b_2.a with 541 and 304; onFullScreenEnter reuses b_2.a(541)
        // when computing x.
        layoutParams.width = b_2.a(541);
        layoutParams.height = b_2.a(304);
        // With BOTTOM|LEFT gravity, x is measured from the left edge and y from the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

        voiceView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        popupView.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    public void onFullScreenExit(Object data) {
        // Clearing the completion listener stops onCompletion from firing after the popup has been
        // removed.
        VideoPlayerManager.getInstance().getVideoView().setShowContoller(true);
        windowManager.removeView(popupView);
        VideoPlayerManager.getInstance().getVideoView().setCompletionListener(null);
    }

    @Override
    public void onFullScreenEnter(Object data) {

        // Syncs the mute icon with the player's current state before the popup is shown.
        voiceView.setImageResource(VideoPlayerManager.getInstance().getVideoView().getMediaController().isMuted() ?
                R.drawable.volume_mute : R.drawable.volume_unmute);

        VideoPlayerManager.getInstance().getVideoView().setShowContoller(false);
        // x = screen width minus the popup width puts the popup against the right edge, e.g. 1080
        // - 541 = 539 if b_2.a(541) returned 541. y lifts it above the stored bottom menu height,
        // with 0 as the fallback.
        layoutParams.x = ScreenUtils.getScreenWidth() - b_2.a(541);
        layoutParams.y = PreferenceReader.getInt("SP_BOTTOM_MENU_HEIGHT", 0);
        windowManager.addView(popupView, layoutParams);
        // Stores the position in the manager so its x and y match the popup.
        VideoPlayerManager.getInstance().setX(layoutParams.x);
        VideoPlayerManager.getInstance().setY(layoutParams.y);
        // Registers this service so onCompletion runs when playback in the popup finishes.
        VideoPlayerManager.getInstance().getVideoView().setCompletionListener(this);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Detaches the player and then stops it through its controller.
        hideVideoWindow();
        VideoPlayerManager.getInstance().getVideoView().getMediaController().stop();
    }
}
