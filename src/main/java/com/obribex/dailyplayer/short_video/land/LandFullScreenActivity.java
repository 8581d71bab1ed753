/*
 * Full-screen landscape player screen that takes over a player already in use. startWithData packs
 * the orientation, a pause flag and an optional article into extras and launches for result 357.
 * onCreate sets up the window, applies the orientation, attaches the static sharedPlayer to the
 * LandFullScreenPlayerManager singleton and starts listening for rotation. Activity pause and
 * resume are forwarded to the manager. Going back returns whether playback was paused, then stops
 * and releases the player and clears sharedPlayer, so callers must set sharedPlayer before each
 * launch.
 */
package com.obribex.dailyplayer.short_video.land;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.OrientationManager;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class LandFullScreenActivity extends DailyActivity {

    @BindView(R2.id.rl_container)
    RelativeLayout rlContainer;
    /**
     * Applied once, on the first onResume, then reset.
     */
    private boolean pauseOnResume;

    /**
     * Static handoff of the player from the launching screen. It is cleared on back press.
     */
    public static SimpleExoPlayer sharedPlayer;
    private int orientation;

    /**
     * 开启全屏
     *
     * @param pauseOnResume 是否暂停
     */
    public static void start(Activity activity, int orientation, boolean pauseOnResume) {
        // Launches without article data.
        startWithData(activity, orientation, pauseOnResume, null);
    }


    public static void startWithData(Activity activity, int orientation, boolean pause, ArticleBean articleBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_orientation", orientation);
        bundle.putBoolean("key_pause", pause);
        if (articleBean != null) bundle.putSerializable("data", articleBean);
        // The caller's result handler matches the result by request code 357.
        Nav.fromContext(activity).setExtras(bundle).toForResult("/player/land/LandFullScreenActivity", 357);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, which is why this runs
        // before super.onCreate and setContentView.
        setFullScreenWindow();
        super.onCreate(savedInstanceState);
        readIntentExtras(getIntent());
        setRequestedOrientation(orientation);
        setContentView(R.layout.module_player_activity_daily_full_screen);
        ButterKnife.bind(this);

        initView();
        initListener();
    }


    private void setFullScreenWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Hides the navigation bar in immersive mode as well as the status bar.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
        setNeverSwipeBack();
    }


    private void readIntentExtras(Intent intent) {
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // With no orientation extra the default is landscape, and pause defaults to false.
            // With no extras at all, orientation stays 0, which is also landscape.
            orientation = bundle.getInt("key_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            pauseOnResume = bundle.getBoolean("key_pause", false);
            // 非 0 一律按反向横屏处理
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        }
    }


    private void initListener() {
        OrientationManager.getInstance().start(new ActivityOrientationListener(), this);
    }


    private void initView() {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(this)
                .setPlayContainer(rlContainer);
        // The article is set on the builder only when the launcher passed one.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            builder.setData((ArticleBean) getIntent().getExtras().getSerializable("data"));
        }

        LandFullScreenPlayerManager.getInstance().attachPlayer(builder, sharedPlayer);
    }


    public void exit() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // 把当前暂停状态回传给调用方
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Intent intent = new Intent();
        if (LandFullScreenPlayerManager.getInstance().getPlayer() != null) {
            intent.putExtra("key_pause", !LandFullScreenPlayerManager.getInstance().getPlayer().getPlayWhenReady());
            LandFullScreenPlayerManager.getInstance().getPlayer().stop();
        }

        setResult(RESULT_OK, intent);

        LandFullScreenPlayerManager.getInstance().release();
        // Clears the static handoff so it no longer keeps the player.
        sharedPlayer = null;
        super.onBackPressed();
    }


    private boolean paused;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The paused flag makes the orientation callbacks ignore rotation while this screen is in
        // the background.
        paused = true;
        LandFullScreenPlayerManager.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        LandFullScreenPlayerManager.getInstance().resume();

        // The requested pause is applied after the manager's resume, so resume does not undo it,
        // and only once.
        if (pauseOnResume) {
            LandFullScreenPlayerManager.getInstance().onPauseClick();
            pauseOnResume = false;
        }
    }

    /**
     * While the screen is in the foreground, a rotation to landscape or reverse portrait closes
     * it, but only when auto-rotate is on. Reverse landscape and portrait re-request an
     * orientation whatever the auto-rotate setting.
     */
    private class ActivityOrientationListener implements OrientationManager.OrientationListener {
        @Override
        public void onLandscape(boolean isAutoRotateOn) {
            if (paused) return;
            if (!isAutoRotateOn) return;
            exit();
        }

        @Override
        public void onReverseLandscape(boolean isAutoRotateOn) {
            if (paused) return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }

        @Override
        public void onPortrait(boolean isAutoRotateOn) {
            if (paused) return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onReversePortrait(boolean isAutoRotateOn) {
            if (paused) return;
            if (!isAutoRotateOn) return;
            exit();
        }
    }
}
