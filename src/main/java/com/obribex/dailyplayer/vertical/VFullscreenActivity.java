/*
 * Hosts the shared DailyPlayerManager player on a portrait fullscreen screen. onCreate sets the
 * window flags before the superclass runs, inflates the layout and scales the container in. It
 * then reads the URL and title extras and hands the container to the manager, reusing the
 * manager's existing Builder when there is one. onPause and onResume pause and resume the shared
 * player, but skipResume skips the first resume after creation. finish releases the player and
 * sends the Builder and a PlayerAction in a local broadcast, so a listener can restore its own
 * playback.
 */
package com.obribex.dailyplayer.vertical;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.DailyActivity;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.bean.PlayerAction;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.OrientationManager;

/**
 * 全屏播放页。
 **/
@Deprecated
public class VFullscreenActivity extends DailyActivity {

    public static final int REQUEST_CODE = 23;
    private String title;
    private String playUrl;
    /**
     * Set in onCreate so that the onResume right after creation does not call resumePlayback.
     * Later resumes, such as returning from the background, do call it.
     */
    private boolean skipResume;

    /**
     * A null intent leaves playUrl and title unchanged, and a missing extra gives null.
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            playUrl = intent.getStringExtra("key_url");
            title = intent.getStringExtra("key_title");
        }
    }

    /**
     * Must run before super.onCreate and setContentView, as onCreate does. The screen is locked to
     * portrait even though it is fullscreen.
     */
    private void setFullscreenWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Uses startActivity, not startActivityForResult, so REQUEST_CODE plays no part and the state
     * comes back through the broadcast in finish.
     */
    public static void start4(Activity context, String title, String url) {
        Intent intent = new Intent(context, VFullscreenActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        context.startActivity(intent);
    }

    /**
     * Assigned in onCreate from R.id.frame_container. The enter animation and initView both use
     * it, so they run after findViewById.
     */
    RelativeLayout playContainer;

    /**
     * 入场动画。
     */
    private void playEnterAnimation() {
        // Scales the container from 0 to 1 on both axes together over 400 ms, slowing as it
        // reaches full size.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animal1 = ObjectAnimator.ofFloat(playContainer, "scaleX", new float[]{0f, 1f});
        ObjectAnimator animal2 = ObjectAnimator.ofFloat(playContainer, "scaleY", new float[]{0f, 1f});
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animal1).with(animal2);
        animatorSet.start();
    }

    /**
     * 注册方向监听器（回调不做处理）。
     */
    private void initListener() {
        // Every callback is empty, so starting OrientationManager with this activity registers a
        // listener that does nothing on rotation.
        OrientationManager.getInstance().start(new OrientationManager.OrientationListener() {
            @Override
            public void onLandscape(boolean lockMode) {

            }

            @Override
            public void onReverseLandscape(boolean lockMode) {

            }

            @Override
            public void onPortrait(boolean lockMode) {

            }

            @Override
            public void onReversePortrait(boolean lockMode) {

            }
        }, this);
    }

    /**
     * If the manager already holds a Builder, only its context and container are swapped, so its
     * title, URL and other settings carry over. Otherwise a new vertical Builder is built from the
     * intent extras.
     */
    private void initView() {
        DailyPlayerManager manager = DailyPlayerManager.getInstance();
        DailyPlayerManager.Builder builder = manager.getBuilder();
        if (builder == null) {
            builder = new DailyPlayerManager.Builder(this)
                    .setVertical(true)
                    .setPlayContainer(playContainer)
                    .setTitle(title)
                    .setPlayUrl(playUrl);
        } else {
            builder.setContext(this)
                    .setPlayContainer(playContainer);
        }
        // Runs after playContainer has been placed in the Builder, which needs findViewById to
        // have run first.
        manager.setBuilderAndInit(builder);
    }

    @Override
    public void finish() {
        DailyPlayerManager playerManager = DailyPlayerManager.getInstance();
        // Releases the shared player before the state below is read and sent.
        playerManager.release();

        Intent broadcast = new Intent("video_event");
        Bundle bundle = new Bundle();
        // 回传播放配置数据。
        bundle.putSerializable("data", playerManager.getBuilder());

        // 回传播放状态。
        PlayerAction event = new PlayerAction();
        event.setFrom("activity_vertical");
        // shouldPause is the inverse of isPlaying2 at this point, which is after release().
        event.setShouldPause(!playerManager.isPlaying2());
        bundle.putSerializable("event", event);
        broadcast.putExtras(bundle);

        super.finish();


        // Sent after super.finish(), using this activity as the context. LocalBroadcastManager
        // delivers only within the app process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }


    /**
     * The default back handling calls finish(), which does the release and the broadcast above.
     */
    @Override
    public void onBackPressed() {
        // 系统会执行finish
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 调用父类方法前进行全屏设置。
        setFullscreenWindow();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_palyer_activity_vfullscreen);
        playContainer = findViewById(R.id.frame_container);

        playEnterAnimation();

        // Set before initView so that the first onResume after creation skips resumePlayback.
        skipResume = true;
        readIntentExtras(getIntent());
        initView();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DailyPlayerManager.getInstance().pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipResume) {
            skipResume = false;
        } else {
            DailyPlayerManager.getInstance().resumePlayback();
        }
    }

}
