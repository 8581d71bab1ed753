/*
 * Custom RelativeLayout that stacks three overlay controllers (progress, hint and prepare) over a
 * VR media player, and keeps them in step with network type, orientation and playback state. The
 * constructor fixes the order: it creates the views and child controllers, wires the listeners,
 * then sets the player source and lets resumePlayback either start playback or show a prompt. Its
 * public entry points are onPlaybackStateChanged, updateProgress, setLandscape and resumeIfNeeded.
 * Progress ticks go through one reusable ProgressUpdater posted to the handler, which also stores
 * the position in PlayRecordCache under the play URL. The landscape flag is shared state, read by
 * the back action, the toolbar-visibility listener and stop handling.
 */
package daily.zjrb.com.daily_vr.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.torvavel.news.biz.core.utils.NetworkUtils;

import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.PlayRecordCache;
import com.utovr.ma;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVNetworkListenser;

import daily.zjrb.com.daily_vr.PlaybackListener;
import daily.zjrb.com.daily_vr.R;
import daily.zjrb.com.daily_vr.utils.PlaybackProgress;
import daily.zjrb.com.daily_vr.utils.ScreenUtils;
import daily.zjrb.com.daily_vr.utils.TouchGestureHelper;
import daily.zjrb.com.daily_vr.utils.VRSettings;
import daily.zjrb.com.daily_vr.player.DailyVRManager;

public class BaseController extends RelativeLayout {
    /**
     * This handler is bound to the looper of the thread that builds the view, and it is used to
     * post progress updates.
     */
    Handler handler = new Handler();
    protected Activity activity;
    protected UVMediaPlayer player;
    protected PlaybackProgress playbackProgress;
    protected ViewGroup container;
    ProgressController progressController;
    PrepareController prepareController;
    ProgressUpdater progressUpdater;
    HintController hintController;
    private TouchGestureHelper gestureHelper;
    private DailyVRManager.Builder builder;
    private PlaybackListener callback;
    /**
     * The third playback state sets this flag while the player is playing, and the fourth state
     * consumes it once. It starts true, so the first fourth state is handled even without a
     * preceding third state.
     */
    private boolean autoResumePending = true;
    /**
     * This is the orientation as tracked by this class; only setLandscape changes it.
     */
    private boolean landscape;
    private ProgressBar bottomProgressBar;

    /**
     * Callback and builder are assigned before initViews because it passes them to the child
     * controllers. initViews must precede setupListeners and initPlayer, which use those
     * controllers, and setupListeners creates gestureHelper, which initPlayer needs.
     */
    public BaseController(DailyVRManager.Builder builder, UVMediaPlayer uvMediaPlayer, Activity activity, ViewGroup container, PlaybackListener listener) {
        super(activity);
        this.player = uvMediaPlayer;
        this.activity = activity;
        this.container = container;
        this.builder = builder;
        this.callback = listener;
        playbackProgress = new PlaybackProgress();
        initViews(builder, activity);
        setupListeners();
        initPlayer();
    }

    /**
     * On Wi-Fi the player seeks to the saved position when that position is positive, then plays,
     * shows the controls and schedules their hiding. On mobile data the result depends on
     * MuteState.isGestureLocked(): when unlocked it pauses and shows the mobile-network prompt;
     * when locked it plays as on Wi-Fi and also shows a mobile toast. When the network is neither
     * type, nothing changes.
     */
    private void resumePlayback() {

        if (NetworkUtils.isWifi(getContext())) {
            // A saved position of 0 or less means no seek is made before play.
            int dation = PlayRecordCache.getInstance().getDuration(builder.getPlayUrl());
            if (dation > 0) player.seekTo(dation);
            player.play();
            gestureHelper.setActive(true);
            prepareController.hideAll();
            player.setToolbarShow(true);
            progressController.showPlayingState();
            prepareController.hideStartView();
            prepareController.showTitleAndBack();
            progressController.delayHide();

        } else {
            boolean isGestureLock = MuteState.isGestureLocked();
            if (NetworkUtils.isMobile(getContext()) && !isGestureLock) {
                player.pause();
                player.setToolbarShow(false);
                prepareController.showMobileNetPrompt();
            } else if (NetworkUtils.isMobile(getContext()) && isGestureLock) {
                int dation = PlayRecordCache.getInstance().getDuration(builder.getPlayUrl());
                if (dation > 0) player.seekTo(dation);
                player.play();
                gestureHelper.setActive(true);
                prepareController.showMobileToast();
                player.setToolbarShow(true);
                progressController.showPlayingState();
                prepareController.hideStartView();
                prepareController.showTitleAndBack();
                progressController.delayHide();
            }
        }
    }

    private void setupListeners() {
        prepareController.setOnPrepareControllerListener(new PrepareController.PrepareListener() {
            @Override
            public void onPlay() {
                // The progress controller is reattached as the toolbar and hidden first;
                // resumePlayback shows it again only if playback actually starts.
                player.setToolbar(progressController, null, null);
                player.setToolbarShow(false);
                resumePlayback();
            }

            @Override
            public void onBack() {
                // In landscape, back locks gesture-driven orientation and returns to portrait. In
                // portrait it triggers the back press of the activity held by the manager's
                // builder.
                if (landscape){
                    gestureHelper.setOrientationLocked(true);
                    setLandscape(false);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    progressController.setLandscape(false);
                }else {
                    DailyVRManager.getInstance().getBuilder().getContext().onBackPressed();
                }
            }

            @Override
            public void onReplay() {
                player.setToolbarShow(true);
                // Storing 0 makes resumePlayback, which runs 500 ms later, skip its seek because 0
                // is not greater than 0. That keeps the replay at its start.
                PlayRecordCache.getInstance().putDuration(builder.getPlayUrl(), 0L);
                player.replay();
                progressController.showPlayingState();
                gestureHelper.setActive(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumePlayback();
                    }
                }, 500);
            }
        });

        // Both landscape directions map to true and both portrait directions map to false, so
        // setLandscape only ever sees two states.
        gestureHelper = new TouchGestureHelper(new TouchGestureHelper.GestureListener() {
            @Override
            public void onPortrait() {
                setLandscape(false);
            }

            @Override
            public void onLandscape() {
                setLandscape(true);
            }

            @Override
            public void onReverseLandscape() {
                setLandscape(true);
            }

            @Override
            public void onReversePortrait() {
                setLandscape(false);
            }

        }, activity);
        progressController.setOnProgressControllerListener(new ProgressController.ProgressControllerListener() {
            @Override
            public void onLandscapeChanged(boolean isLandScape) {
                setLandscape(isLandScape);
            }

            @Override
            public void onOrientationLockChanged(boolean locked) {
                // The progress controller's lock toggle decides whether gestureHelper may change
                // orientation.
                gestureHelper.setOrientationLocked(locked);
            }
        });
        // Status values are handled by number. Status 2 resumes playback, as on mobile data with
        // gestures locked, but only while the mobile-network prompt is shown. Statuses 3 to 6
        // pause a playing video and show the prompt unless gestures are locked. Any other value is
        // ignored.
        player.setNetWorkListenser(new UVNetworkListenser() {
            @Override
            public void onNetworkChanged(int status) {
                switch (status) {
                    case 2:
                        if (prepareController.isMobileNetShown()) {
                            int dation = PlayRecordCache.getInstance().getDuration(builder.getPlayUrl());
                            if (dation > 0) player.seekTo(dation);
                            player.play();
                            gestureHelper.setActive(true);
                            prepareController.showMobileToast();
                            player.setToolbarShow(true);
                            progressController.showPlayingState();
                            prepareController.hideStartView();
                            prepareController.showTitleAndBack();
                            progressController.delayHide();
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        if (player.isPlaying()) {
                            if (!MuteState.isGestureLocked()) {
                                player.pause();
                                prepareController.showMobileNetPrompt();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // When the toolbar becomes VISIBLE, its auto-hide is scheduled only while playing and not
        // buffering; the title and shadow are shown and the thin bottom bar is hidden. When it
        // becomes GONE, the bottom bar returns and, in landscape only, the title bar hides. Any
        // other visibility value matches neither branch.
        player.setToolVisibleListener(new ma() {
            @Override
            public void a(int visibility) {
                if (visibility == View.VISIBLE) {
                    if (player.isPlaying()){
                        if (!hintController.isBufferingVisible()){
                            progressController.delayHide();
                        }
                    }
                    hintController.hideGuide();
                    prepareController.showTitleAndBack();
                    progressController.setLandscape(landscape);
                    progressController.setShadow(true);
                    bottomProgressBar.setVisibility(View.GONE);
                } else if (visibility == View.GONE) {
                    progressController.setShadow(false);
                    if (landscape) {
                        prepareController.hideTitleBar();
                    }
                    bottomProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The source must be set before any seek. Gyro starts enabled in both the player and the
     * prepare view, and the final resumePlayback may seek to the same saved position again.
     */
    private void initPlayer() {
        player.setSource(builder.getMediaType(), builder.getPlayUrl());
        player.setGyroEnabled(true);
        prepareController.setGyroStatus(true);
        int dation = PlayRecordCache.getInstance().getDuration(builder.getPlayUrl());
        if (dation > 0) player.seekTo(dation);
        player.setToolbar(progressController, null, null);
        player.setToolbarShow(false);
        prepareController.hideAll();
        gestureHelper.setActive(true);
        resumePlayback();
    }

    /**
     * Playback state 5 calls this. It shows the end view, drops the saved position for this URL
     * and returns to portrait if needed. It then shows the paused controls, hides the toolbar and
     * disables gestures until the next replay or play.
     */
    private void stopAndSave() {
        prepareController.showEnd();
        PlayRecordCache.getInstance().removeDuration(builder.getPlayUrl());
        if (landscape){
            setLandscape(false);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        progressController.showPausedState();
        player.setToolbarShow(false);
        gestureHelper.setActive(false);
    }

    /**
     * The early return means the callback fires once per real change. Landscape fills the parent
     * and applies the dual-screen and gyro settings from VRSettings. Portrait hides the widgets,
     * forces gyro on, turns dual-screen off and sets the container height from
     * ScreenUtils.getVideoHeight.
     */
    public void setLandscape(boolean toLand) {
        if (landscape != toLand) {
            if (callback != null) {
                callback.onOrientationChanged(toLand);
            }
        } else {
            return;
        }
        // The flag is updated before the child controllers are told, so anything reading
        // getCurrentIsLand afterwards sees the new value.
        landscape = toLand;
        progressController.setLandscape(toLand);
        if (toLand) {
            prepareController.showWidget();
            RelativeLayout.LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(params);

            boolean dualEnabled = VRSettings.isDualScreenEnabled();
            player.setDualScreenEnabled(dualEnabled);
            prepareController.setDualStatus(dualEnabled);
            boolean gyroEnable = VRSettings.isGyroEnabled();
            // Gyro is only switched when it differs from the setting, so the prepare view's status
            // is not reset needlessly.
            if (player.isGyroEnabled() != gyroEnable) {
                player.setGyroEnabled(gyroEnable);
                prepareController.setGyroStatus(gyroEnable);
            }
        } else {
            prepareController.hideWidget();

            if (!player.isGyroEnabled()) {
                player.setGyroEnabled(true);
                prepareController.setGyroStatus(true);
            }
            // Portrait always uses a single screen, whatever the dual-screen setting.
            player.setDualScreenEnabled(false);
            int screenH = ScreenUtils.getVideoHeight(activity.getWindow());
            RelativeLayout.LayoutParams
                    params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    screenH);
            container.setLayoutParams(params);
        }
    }

    public void release() {
        // Only the gesture helper is released here; the player and the handlers are left as they
        // are.
        gestureHelper.release();
    }

    public boolean getCurrentIsLand() {
        return landscape;
    }

    public ProgressController getProgressController() {
        return progressController;
    }

    /**
     * The three overlays share one MATCH_PARENT params object. They are added in the order
     * progress, hint, prepare, so each later one draws above the earlier ones. The player passed
     * to them is the field set in the constructor.
     */
    public void initViews(DailyVRManager.Builder builder, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.vr_layout_controller, this, true);
        bottomProgressBar = contentView.findViewById(R.id.player_bottom_progress_bar);
        // One updater instance is created here and reused on every progress tick.
        progressUpdater = new ProgressUpdater();

        progressController = new ProgressController(context, player, activity, callback, builder);
        RelativeLayout.LayoutParams
                progressParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        progressController.setLayoutParams(progressParams);
        addView(progressController);

        hintController = new HintController(activity);
        hintController.setLayoutParams(progressParams);
        addView(hintController);

        prepareController = new PrepareController(activity, builder, player, callback);
        prepareController.setLayoutParams(progressParams);
        addView(prepareController);
    }

    public void onBufferingUpdate(int percent,long lastPosition,long duration) {

    }

    public void onCompletion() {

    }

    public void onError(Exception e, int errorCode) {

    }

    public void onPrepared() {

    }

    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * Nothing happens while playing. When paused, mobile data brings up the network prompt and
     * Wi-Fi brings up the start view.
     */
    public void resumeIfNeeded() {
        if (NetworkUtils.isMobile(getContext()) && !player.isPlaying()) {
            prepareController.showMobileNetPrompt();
        }
        if (NetworkUtils.isWifi(getContext()) && !player.isPlaying()) {
            prepareController.showStartView();
        }
    }

    /**
     * Each numeric state is mapped to overlay changes. State 1 shows the error view, state 2
     * clears the prepare overlays, states 3 and 4 toggle buffering and the guide, and state 5 ends
     * playback through stopAndSave.
     */
    public void onPlaybackStateChanged(int playbackState) {
        Log.i("utovr","+++++++ playbackState:"+playbackState);
        switch (playbackState) {
            case 1:
                // showError receives true when the device reports no connection.
                prepareController.showError(!com.obribex.dailyplayer.utils.NetworkUtils.isConnected(builder.getContext()));
                hintController.setBufferingVisible(false);
                break;
            case 2:
                hintController.hideGuide();
                prepareController.hideAll();
                progressController.refreshPlayState();
                break;
            case 3:
                // Buffering is shown only if the player still reports that it is playing, and only
                // then is autoResumePending re-armed.
                if (player !=null && player.isPlaying()){
                    autoResumePending = true;
                    hintController.setBufferingVisible(true);
                    hintController.hideGuide();
                    progressController.refreshPlayState();
                }
                break;
            case 4:
                if (autoResumePending) {
                    autoResumePending = false;
                    hintController.setBufferingVisible(false);
                    // the guide is shown only once
                    if (!hintController.guideShown) {
                        progressController.refreshPlayState();
                        // The guide appears 300 ms later, and HintController hides it again after
                        // 3000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hintController.showGuide();
                            }
                        }, 300);
                    }
                }
                break;
            case 5:
                stopAndSave();
                hintController.setBufferingVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * The argument is forwarded as the play position, cast to int. The buffered position is scaled
     * to progressController's max. Because the updater is shared, several calls before it runs
     * display only the latest values.
     */
    public void updateProgress(long duration) {
        playbackProgress.update(player);
        int bfpos = playbackProgress.getBufferedPosition(progressController.getMax());
        progressUpdater.setPosition((int) duration);
        progressUpdater.setBufferedPosition(bfpos);
        // The UI work is posted to the handler instead of being done in the caller's thread.
        handler.post(progressUpdater);
    }

    public void setMuteState(boolean state) {
        progressController.setMuteState(state);
    }

    public void showProgress() {
        progressController.showControllerLayout();
    }

    /**
     * This Runnable pushes the latest position to both progress views and persists it.
     */
    class ProgressUpdater implements Runnable {
        private int position;
        private int bufferedPosition;

        public void setBufferedPosition(int bufferedPosition) {
            this.bufferedPosition = bufferedPosition;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void run() {

            // The progress controller receives the player's total duration, the posted position
            // and buffered position, and PlaybackProgress's own position and percentage from its
            // last update.
            progressController.updateProgress(
                    player.getDuration(),
                    position,
                    bufferedPosition,
                    playbackProgress.getCurrentPosition(),
                    playbackProgress.getBufferedPercentage());
            // The bottom bar is rescaled to the total duration on every tick, so its max tracks
            // any change in duration.
            bottomProgressBar.setMax((int) player.getDuration());
            bottomProgressBar.setProgress(position);
            // The position is saved on every tick, which is what initPlayer and resumePlayback
            // later read back for the same URL.
            PlayRecordCache.getInstance().putDuration(builder.getPlayUrl(), position);
        }
    }
}
