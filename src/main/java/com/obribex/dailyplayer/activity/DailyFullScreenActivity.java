/*
 * Hosts the shared player in a full-screen landscape page. Callers go through startWithPause,
 * whose extras readIntentExtras turns into a landscape or reverse-landscape request. onCreate then
 * re-mounts the DailyPlayerManager builder onto this page's container and starts listening to
 * device rotation. Lifecycle callbacks set the paused flag that silences the rotation handlers.
 * finish hands the player back by releasing or pausing it and sending a "video_event" local
 * broadcast that carries the builder and a PlayerAction.
 */
package com.obribex.dailyplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.bean.PlayerAction;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.OrientationManager;

/**
 * 全屏播放页面
 */

public class DailyFullScreenActivity extends DailyActivity {
  /**
   * Request code sent with the navigation, so the caller can recognise this page's result.
   */
  public static final int REQUEST_CODE = 351;
  @BindView(R2.id.container)
  RelativeLayout container;
  /**
   * Holds only LANDSCAPE or REVERSE_LANDSCAPE once readIntentExtras has run.
   */
  private int orientation;
  private boolean pauseOnLaunch;
  /**
   * Set by finish so that onStop does not pause a player that finish has already released or
   * paused.
   */
  private boolean finishRequested = false;
  /**
   * True between onPause and onResume; every rotation callback returns early while it is set.
   */
  private boolean paused;

  /**
   * 全屏显示
   */
  private void setFullScreen() {
    // Window features must be requested before content is set, which is why onCreate calls this
    // ahead of super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    WindowManager.LayoutParams params = getWindow().getAttributes();

    //hide navigation bar, immersive
    params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;

    getWindow().setAttributes(params);
    setNeverSwipeBack();
  }

  /**
   * 解读intent内的参数
   * @param intent
   */
  private void readIntentExtras(Intent intent) {
    // 读取方向
    if (intent.getExtras() != null) {
      Bundle bundle = intent.getExtras();
      // With no extras the field stays at 0, which is also SCREEN_ORIENTATION_LANDSCAPE.
      orientation = bundle.getInt("key_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      pauseOnLaunch = bundle.getBoolean("key_pause", false);
    }
    // Any other value collapses to reverse landscape: a caller passing SCREEN_ORIENTATION_PORTRAIT
    // gets REVERSE_LANDSCAPE, not portrait.
    if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }
  }

  /**
   * 全屏播放页面
   * @param activity 上下文
   * @param orientation 方向
   * @param playByPuase 是否暂停播放
   */
  public static void startWithPause(Activity activity, int orientation, boolean playByPuase) {

    Bundle bundle = new Bundle();
    // These keys must match the ones read in readIntentExtras.
    bundle.putBoolean("key_pause", playByPuase);
    bundle.putInt("key_orientation", orientation);

    // Opened for a result, so the caller receives it under REQUEST_CODE.
    Nav.fromContext(activity).setExtras(bundle).toPathForResult("/player/land/DailyFullScreenActivity", REQUEST_CODE);
  }

  public static void start2(Activity activity, int orientation) {
    startWithPause(activity, orientation, false);
  }

  private void initListener() {
    OrientationManager.getInstance().start(new OrientationManager.OrientationListener() {

      @Override
      public void onLandscape(boolean isReverse) {
        if (paused) {
          return;
        }
        // Only a landscape reading flagged as reverse leaves the page; a plain one is ignored.
        if (!isReverse) {
          return;
        }
        onBackPressed();
      }

      @Override
      public void onReverseLandscape(boolean isReverse) {
        if (paused) {
          return;
        }
        // It follows the device into reverse landscape without leaving the page.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
      }

      @Override
      public void onPortrait(boolean isReverse) {
        if (paused) {
          return;
        }
        // A portrait reading does not turn the page to portrait; it pins the page back to
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }

      @Override
      public void onReversePortrait(boolean isReverse) {
        if (paused) {
          return;
        }
        // As in onLandscape, only a reading flagged as reverse exits through onBackPressed.
        if (isReverse) {
          onBackPressed();
        }
      }
    }, this);
  }

  private void initView() {
    // Detached before the player is re-mounted; finish detaches it again on the way out.
    DailyPlayerManager.getInstance().removeDanmuView();
    //更改配置
    DailyPlayerManager.Builder builder = DailyPlayerManager.getInstance().getBuilder();
    // With no builder yet, one is created for this page. Otherwise the existing builder is pointed
    // at this activity and container, so the same playback moves here.
    if (builder == null) {
      builder = new DailyPlayerManager.Builder(this)
          .setHeaderType(1)
          .setPlayContainer(container);
    } else {
      builder.setHeaderType(1)
          .setContext(this)
          .setPlayContainer(container);
    }

    //重新挂载播放器
    DailyPlayerManager.getInstance().setBuilderAndInit(builder);
    if (pauseOnLaunch) {
      // Runs after setBuilderAndInit, so the pause acts on the player that was just mounted.
      DailyPlayerManager.getInstance().pauseByClick();
    }
  }

  /**
   * Calls the base finish directly, skipping the broadcast and player hand-off done in the
   * override below.
   */
  public void closeActivity() {
    if (!isFinishing()) {
      super.finish();
    }
  }

  @Override
  public void finish() {
    // Keeps the hand-off from running twice if finish is called again while the page is already
    // finishing.
    if (!isFinishing()) {
      finishRequested = true;
      DailyPlayerManager.getInstance().removeDanmuView();
      // The page is turned back to portrait before it closes.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      Intent intentEvent = new Intent("video_event");
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", DailyPlayerManager.getInstance().getBuilder());
      PlayerAction playerAction = new PlayerAction();
      playerAction.setRotateScreen(true);
      // shouldPause is true when the player is not playing at the moment of closing.
      playerAction.setShouldPause(!DailyPlayerManager.getInstance().isPlaying2());
      bundle.putSerializable("event", playerAction);
      intentEvent.putExtras(bundle);

      // A live stream whose status is 1 is released outright; anything else is only paused.
      if (DailyPlayerManager.getInstance().getBuilder().getData() != null
          && DailyPlayerManager.getInstance().getBuilder().getData().getNative_live_info() != null
          && DailyPlayerManager.getInstance().getBuilder().getData().getNative_live_info().getStream_status() == 1) {
        DailyPlayerManager.getInstance().release();
      } else {
        DailyPlayerManager.getInstance().pauseIfNotFullScreen();
      }
      super.finish();
      // Goes out after super.finish; receivers pick up playback from the builder and PlayerAction
      // packed above.
      LocalBroadcastManager.getInstance(this)
          .sendBroadcast(intentEvent);

    }
  }

  @Override
  public boolean isAudioFloatDisable() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate and setContentView, because it requests a window feature.
    setFullScreen();
    super.onCreate(savedInstanceState);
    readIntentExtras(getIntent());
    //设置页面方向
    setRequestedOrientation(orientation);
    setContentView(R.layout.module_player_activity_daily_full_screen);
    // Binding has to happen before initView, which hands container to the player builder.
    ButterKnife.bind(this);

    //挂载播放器初始化
    initView();

    ////为方向监听器加入接口
    initListener();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Set first so that rotation events arriving while the page is in the background do nothing.
    paused = true;
    DailyPlayerManager.getInstance().setScrollSuspended(true);

    if (DailyPlayerManager.getInstance().getPlayer2() != null) {
      // Stores on the manager whether playback was requested at the moment of pausing.
      DailyPlayerManager.getInstance().setWasPlaying(DailyPlayerManager.getInstance().getPlayer2().getPlayWhenReady());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is cleared before resuming, so rotation handling is live again.
    paused = false;
    DailyPlayerManager.getInstance().resumePlayback();
  }

  @Override
  protected void onStop() {
    super.onStop();
    //停止播放
    if (!finishRequested) {
      DailyPlayerManager.getInstance().pauseIfNotFullScreen();

    }
  }
}
