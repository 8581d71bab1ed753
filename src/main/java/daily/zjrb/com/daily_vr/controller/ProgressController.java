/*
 * A custom overlay view for a VR video player. It holds the play/pause buttons, a seek bar with
 * time labels, a mute checkbox, buttons that switch between portrait and landscape, a view-reset
 * button, and a column header with a subscribe toggle. The five-argument constructor stores the
 * player, activity, listener and builder, inflates the layout, and then wires the listeners. The
 * host drives it through updateProgress, setLandscape and the show/hide methods. Orientation taps
 * are reported back through ProgressControllerListener. The mute handler and syncMuteState share
 * savedVolume, and the subscribe flow treats the subscribe button's selected flag as the
 * subscription state.
 */
package daily.zjrb.com.daily_vr.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.obribex.dailyplayer.utils.ArticleAnalytics;
import com.obribex.dailyplayer.utils.MuteState;
import com.utovr.player.UVMediaPlayer;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import daily.zjrb.com.daily_vr.PlaybackListener;
import daily.zjrb.com.daily_vr.R;
import daily.zjrb.com.daily_vr.utils.ScreenUtils;
import daily.zjrb.com.daily_vr.player.DailyVRManager;

/**
 * Acts as its own seek bar listener, registered in bindListeners, so dragging pauses auto-hiding
 * and releasing seeks the player.
 */
public class ProgressController extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {

    // ========== 常量 ==========

    /** 上一次音量的存储 Key */
    public static final String LAST_VOLUME_KEY = "last_volume";

    // ========== 视图 ==========

    /** 播放按钮 */
    ImageView playButton;
    /** 暂停按钮 */
    ImageView pauseButton;
    /** 底部渐变蒙层 */
    FrameLayout shadowLayout;
    /** 顶部栏 */
    RelativeLayout topLayout;
    /** 栏目图标 */
    ImageView columnIcon;
    /** 栏目名称 */
    TextView columnName;
    /** 栏目区域容器 */
    RelativeLayout columnLayout;
    /** 标题文本（横屏时显示） */
    TextView titleText;
    /** 订阅按钮 */
    ImageView subscribeButton;
    /** 复位焦点按钮 */
    ImageView resetFocusButton;
    /** 播放进度条 */
    protected SeekBar seekBar;
    /** 静音复选框 */
    protected CheckBox volumeCheckBox;
    /** 总时长文本 */
    TextView durationText;
    /** 当前进度文本 */
    TextView progressText;
    /** 缩回按钮（横屏时显示） */
    private ImageView retractButton;
    /** 展开按钮 */
    private ImageView spreadButton;
    /** 底部控制栏容器 */
    private LinearLayout controllerLayout;
    /** 横屏布局容器 */
    private LinearLayout horizontalLayout;

    // ========== 状态 ==========

    /** 静音前的音量（用于取消静音时恢复） */
    int savedVolume;
    /** 当前是否静音 */
    boolean muted;
    /** 是否横屏 */
    private boolean landscape;
    /** VR 播放器 */
    private UVMediaPlayer player;
    /** 宿主 Activity */
    private Activity activity;
    /** 音频管理器 */
    private AudioManager audioManager;
    /** 播放事件监听器 */
    PlaybackListener playbackListener;
    /** 控制器监听 */
    private ProgressControllerListener listener;
    /** 配置构建器 */
    private DailyVRManager.Builder builder;

    // ========== 构造函数 ==========

    public ProgressController(@NonNull Context context, UVMediaPlayer player, Activity activity, PlaybackListener playbackListener, DailyVRManager.Builder builder) {
        // Chains to the plain view constructor, which inflates nothing, so the collaborators below
        // must be assigned before initViews runs, because initViews reads builder.getData().
        this(context, null);
        this.player = player;
        this.activity = activity;
        // The audio manager is shared by the mute checkbox handler and syncMuteState.
        this.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.playbackListener = playbackListener;
        this.builder = builder;
        // initViews must come before bindListeners, because binding dereferences the view fields
        // that initViews fills in.
        initViews(context);
        bindListeners();
    }

    /**
     * Only the five-argument constructor inflates and binds; this path leaves the views, player,
     * builder and audio manager unset.
     */
    public ProgressController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ========== 广播 ==========

    /**
     * 发送订阅状态变更广播
     *
     * @param subscribe true: 订阅, false: 取消订阅
     * @param columnId  栏目 ID
     */
    private void sendSubscribeBroadcast(boolean subscribe, int columnId) {
        // The column id is widened to long for the "id" extra, and it is 0 when the caller could
        // not parse it.
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", subscribe);
        intent.putExtra("id", (long) columnId);
        // LocalBroadcastManager delivers the intent only to receivers registered in this app
        // process.
        LocalBroadcastManager.getInstance(builder.getContext()).sendBroadcast(intent);
    }

    // ========== 事件绑定 ==========

    /**
     * 绑定所有按钮和交互控件的事件监听
     */
    private void bindListeners() {
        // 重置焦点按钮：陀螺仪开启时先禁用，重置视角后再启用
        resetFocusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gyro state is the same after the click as before it, whether it was on or
                // off.
                if (player.isGyroEnabled()) {
                    player.setGyroEnabled(false);
                    player.resetPerspective();
                    player.setGyroEnabled(true);
                } else {
                    player.resetPerspective();
                }
            }
        });

        // 播放按钮：开始播放，通知监听
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that ClickGuard reports as too fast is dropped, so no play call or
                // callback happens.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Both buttons are hidden on play; the pause button comes back only when the host
                // calls showPlayingState or refreshPlayState.
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                player.play();
                if (playbackListener != null) {
                    playbackListener.onStart();
                }
            }
        });

        // 暂停按钮：暂停播放，通知监听
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Unlike play, pausing shows the play button right away so the user can resume.
                pauseButton.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                player.pause();
                if (playbackListener != null) {
                    playbackListener.onPause();
                }
            }
        });

        // 进度条拖拽
        seekBar.setOnSeekBarChangeListener(this);

        // 静音复选框
        volumeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Muting stores the current volume both in savedVolume and in ConfigStore under
                // LAST_VOLUME_KEY before muting the stream. For example, with volume 7,
                // savedVolume becomes 7 and unchecking later sets the stream back to 7.
                if (isChecked) {
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    ConfigStore.getInstance().put(LAST_VOLUME_KEY, savedVolume).commit();
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    if (playbackListener != null) {
                        playbackListener.onMute();
                    }
                } else {
                    // The volume is restored from savedVolume with flags 0, so no system volume UI
                    // appears. The value is whatever the last mute or syncMuteState read.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                    muted = false;
                    if (playbackListener != null) {
                        playbackListener.onUnmute();
                    }
                }
                // Records the checkbox state for both branches.
                MuteState.setMuted(isChecked);
            }
        });

        // 缩回按钮（横屏 → 竖屏）
        retractButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is used without a null check, so setOnProgressControllerListener must
                // run before this button can be tapped. The lock callback fires before the
                // orientation request, and the landscape callback fires after it.
                listener.onOrientationLockChanged(true);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                listener.onLandscapeChanged(false);
                if (playbackListener != null) {
                    playbackListener.onRetract();
                }
            }
        });

        // 展开按钮（竖屏 → 横屏）
        spreadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOrientationLockChanged(true);
                // Only the spread path asks the player to hide its toolbar later; retract does
                // not.
                player.hideToolbarLater();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                listener.onLandscapeChanged(true);
                if (playbackListener != null) {
                    playbackListener.onSpread();
                }
            }
        });

        // 点击栏目图标
        if (columnIcon != null) {
            columnIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The analytics event is sent even when the column URL is empty; only the
                    // navigation is skipped in that case.
                    ArticleAnalytics.trackArticleEvent(
                            builder.getData(), "点击进入栏目详情页", "800031", "ToDetailColumn", "");
                    if (!TextUtils.isEmpty(builder.getData().getColumn_url())) {
                        Nav.fromContext(DensityUtils.getContext()).to(builder.getData().getColumn_url());
                    }
                }
            });
        }

        // 点击栏目名称
        if (columnName != null) {
            // Same behaviour as the column icon, so tapping either the name or the logo opens the
            // column.
            columnName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArticleAnalytics.trackArticleEvent(
                            builder.getData(), "点击进入栏目详情页", "800031", "ToDetailColumn", "");
                    if (!TextUtils.isEmpty(builder.getData().getColumn_url())) {
                        Nav.fromContext(DensityUtils.getContext()).to(builder.getData().getColumn_url());
                    }
                }
            });
        }

        // 点击订阅按钮
        if (subscribeButton != null) {
            // The null guards let a layout without these views still bind the rest of the
            // controls.
            subscribeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleSubscribe();
                }
            });
        }
    }

    // ========== 初始化 ==========

    /**
     * 初始化所有子视图，填充文章数据到订阅组件
     *
     * @param context 用于加载布局文件的 Context
     */
    private void initViews(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this view, so view is
        // this controller and the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.vr_layout_progress_controller, this, true);
        playButton = view.findViewById(R.id.iv_play);
        pauseButton = view.findViewById(R.id.iv_pause);
        controllerLayout = view.findViewById(R.id.controller_v);
        seekBar = view.findViewById(R.id.player_seek_bar_full);
        volumeCheckBox = view.findViewById(R.id.player_ic_volume);
        durationText = view.findViewById(R.id.tv_duration);
        progressText = view.findViewById(R.id.tv_progress);
        spreadButton = view.findViewById(R.id.iv_spread);
        shadowLayout = view.findViewById(R.id.fl_shadow);
        topLayout = view.findViewById(R.id.ll_top);
        columnLayout = view.findViewById(R.id.rl_column);
        columnIcon = view.findViewById(R.id.iv_column);
        columnName = view.findViewById(R.id.tv_column);
        titleText = view.findViewById(R.id.tv_title);
        subscribeButton = view.findViewById(R.id.iv_focus);
        resetFocusButton = view.findViewById(R.id.iv_reset_focus);
        retractButton = view.findViewById(R.id.iv_retract);
        horizontalLayout = view.findViewById(R.id.ll_hor);

        // 填充文章数据到订阅组件
        ArticleBean articleBean = builder.getData();
        // With no article, the texts stay empty and the subscribe button stays visible and
        // unselected.
        if (articleBean != null) {
            columnName.setText(articleBean.getColumn_name());
            titleText.setText(articleBean.getDoc_title());
            // The selected flag is the subscription state that toggleSubscribe reads to decide
            // between subscribe and unsubscribe.
            subscribeButton.setSelected(articleBean.isColumn_subscribed()); // 设置初始订阅状态
            // A column id that is empty or "0" means there is no column to subscribe to, so the
            // button is hidden.
            if (TextUtils.isEmpty(articleBean.getColumn_id()) || TextUtils.equals("0", articleBean.getColumn_id())) {
                subscribeButton.setVisibility(GONE);
            }
            ImageLoader.with(columnIcon)
                    .load(articleBean.getColumn_logo())
                    .into(columnIcon);
        }
    }

    // ========== 订阅逻辑 ==========

    /**
     * 切换订阅状态
     * 根据按钮当前选中状态执行不同操作：
     * - 当前选中（已订阅）→ 取消订阅
     * - 当前未选中（未订阅）→ 订阅
     */
    private void toggleSubscribe() {
        // Selected means subscribed, so this branch sends an unsubscribe request.
        if (subscribeButton.isSelected()) {
            ArticleAnalytics.trackArticleEvent(builder.getData(), "订阅号取消订阅", "A0114", "SubColumn", "取消订阅");
            // The callback's super.onSuccess shows the toast. The button is flipped only on
            // success, so a failed request leaves its state unchanged.
            new ColumnSubscribeRequest(new SubscribeCallback(builder.getContext(), true) {
                @Override
                public void onSuccess(SubscribeResponse response) {
                    super.onSuccess(response);
                    subscribeButton.setSelected(false);
                    int columnId = 0;
                    // A column id that cannot be parsed, whether non-numeric or null, is caught
                    // and leaves 0. For example, "123" gives 123 and "abc" gives 0.
                    try {
                        columnId = Integer.valueOf(builder.getData().getColumn_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendSubscribeBroadcast(false, columnId);
                }
            }).setTag(this).exe(builder.getData().getColumn_id(), false);
        } else {
            // With no article data, subscribing returns before any tracking or request.
            if (builder.getData() == null) {
                return;
            }
            ArticleAnalytics.trackArticleEvent(builder.getData(), "订阅号订阅", "A0014", "SubColumn", "订阅");
            if (!subscribeButton.isSelected()) {
                new ColumnSubscribeRequest(new SubscribeCallback(builder.getContext(), false) {
                    @Override
                    public void onSuccess(SubscribeResponse response) {
                        super.onSuccess(response);
                        subscribeButton.setSelected(true);
                        int columnId = 0;
                        try {
                            columnId = Integer.valueOf(builder.getData().getColumn_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendSubscribeBroadcast(true, columnId);
                    }
                }).setTag(this).exe(builder.getData().getColumn_id(), true);
            }
        }
    }

    // ========== 公共接口方法 ==========

    /**
     * 获取进度条最大值
     *
     * @return 进度条最大值
     */
    public int getMax() {
        // The maximum is whatever the last updateProgress call set.
        return seekBar.getMax();
    }

    /**
     * 隐藏底部控制栏
     */
    public void hideController() {
        // Only the control bar is hidden; the shadow and the play/pause buttons keep their
        // visibility.
        controllerLayout.setVisibility(GONE);
    }

    /**
     * 隐藏播放/暂停按钮
     */
    public void hidePlayPauseButtons() {
        pauseButton.setVisibility(GONE);
        playButton.setVisibility(GONE);
    }

    /**
     * 显示播放中状态：隐藏所有按钮 → 显示暂停按钮 + 控制栏
     */
    public void showPlayingState() {
        // While playing, the pause button is shown because tapping it is the next available
        // action.
        hidePlayPauseButtons();
        pauseButton.setVisibility(VISIBLE);
        showControllerLayout();
    }

    /**
     * 显示暂停状态：隐藏所有按钮 → 显示播放按钮 + 控制栏
     */
    public void showPausedState() {
        hidePlayPauseButtons();
        playButton.setVisibility(VISIBLE);
        showControllerLayout();
    }

    /**
     * The playing or paused layout is chosen from the player's live state rather than from any
     * flag stored here.
     */
    public void refreshPlayState() {
        if (player.isPlaying()) {
            showPlayingState();
        } else {
            showPausedState();
        }
    }

    /**
     * Hiding is delegated to the player; this view keeps no timer of its own.
     */
    public void delayHide() {
        player.hideToolbarLater();
    }

    /**
     * 显示底部控制栏（控制面板 + 渐变蒙层）
     */
    protected void showControllerLayout() {
        // Without a player nothing is shown, because the bar's controls act on the player.
        if (player == null) {
            return;
        }
        controllerLayout.setVisibility(VISIBLE);
        shadowLayout.setVisibility(VISIBLE);
    }

    // ========== SeekBar.OnSeekBarChangeListener ==========

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for both user drags and programmatic progress changes, so the label follows
        // the thumb while dragging.
        progressText.setText(ScreenUtils.formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Auto-hide is cancelled while the finger is down so the bar does not vanish mid-drag.
        player.cancelHideToolbar();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, auto-hide is re-armed, the player seeks to the thumb position, and playback
        // starts if it was paused, so seeking from a paused state also resumes.
        player.hideToolbarLater();
        int progress = seekBar.getProgress();
        player.seekTo(progress);
        if (!player.isPlaying()) {
            player.play();
        }
    }

    // ========== 布局方向切换 ==========

    /**
     * 切换横竖屏布局
     * <p>
     * 横屏时：显示横屏容器和标题文本，隐藏展开/复位按钮及栏目区域
     * 竖屏时：隐藏横屏容器和标题文本，显示展开/复位按钮及栏目区域
     * </p>
     *
     * @param landscape true: 横屏, false: 竖屏
     */
    public void setLandscape(boolean landscape) {
        // The layout switch only changes visibility; it does not request an orientation from the
        // activity.
        this.landscape = landscape;
        if (landscape) {
            horizontalLayout.setVisibility(VISIBLE);
            spreadButton.setVisibility(GONE);
            resetFocusButton.setVisibility(GONE);
            columnLayout.setVisibility(GONE);
            titleText.setVisibility(VISIBLE);
        } else {
            horizontalLayout.setVisibility(GONE);
            resetFocusButton.setVisibility(VISIBLE);
            spreadButton.setVisibility(VISIBLE);
            columnLayout.setVisibility(VISIBLE);
            titleText.setVisibility(GONE);
        }
    }

    // ========== 数据更新 ==========

    /**
     * 更新进度条、时间文本
     *
     * @param max               总时长
     * @param progress          当前播放位置
     * @param secondaryProgress 缓冲位置
     * @param durationStr       格式化总时长字符串
     * @param progressStr       格式化当前进度字符串
     */
    public void updateProgress(long max, int progress, int secondaryProgress, String durationStr, String progressStr) {
        // The max is set before the progress because SeekBar clamps progress to the current max. A
        // long above Integer.MAX_VALUE wraps when cast.
        seekBar.setMax((int) max);
        seekBar.setProgress(progress);
        seekBar.setSecondaryProgress(secondaryProgress);
        durationText.setText(durationStr);
        // Setting the progress above may already have written formatTime(progress) through
        // onProgressChanged; the caller's string overwrites it here.
        progressText.setText(progressStr);
    }

    /**
     * 同步当前媒体音量到音量复选框
     * <p>
     * 读取当前媒体音量，如果为 0 则认为是静音状态
     * </p>
     */
    public void syncMuteState() {
        // A volume of 0 or less checks the box. If the checked state changes, the checkbox
        // listener runs, and when it mutes it reads the volume into savedVolume again and persists
        // it.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeCheckBox.setChecked(savedVolume <= 0);
    }

    /**
     * 设置音量复选框的选中状态
     *
     * @param muted true: 静音, false: 取消静音
     */
    public void setMuteState(boolean muted) {
        // As with any setChecked call, the checked listener runs only if the state changes.
        volumeCheckBox.setChecked(muted);
    }

    /**
     * 设置进度控制器监听
     *
     * @param listener 方向变化回调
     */
    public void setOnProgressControllerListener(ProgressControllerListener listener) {
        // The listener receives the orientation callbacks from the retract and spread buttons.
        this.listener = listener;
    }

    /**
     * 设置底部渐变蒙层显示
     *
     * @param visible true: 显示, false: 隐藏
     */
    public void setShadow(boolean visible) {
        // This is controlled separately from showControllerLayout, which always turns the shadow
        // on.
        shadowLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    // ========== 内部类：订阅回调 ==========

    /**
     * 订阅/取消订阅请求回调
     * <p>
     * 成功时 Toast 提示结果，失败时 Toast 提示"操作失败"
     * </p>
     */
    public static class SubscribeCallback extends EmptyLoadCallback<SubscribeResponse> {
        /**
         * The context is used only to show toasts.
         */
        private Context context;
        /**
         * true selects the unsubscribe wording for the success toast.
         */
        private boolean unsubscribe;

        /**
         * @param context     用于 Toast 提示
         * @param unsubscribe true: 取消订阅, false: 订阅
         */
        public SubscribeCallback(Context context, boolean unsubscribe) {
            this.context = context;
            this.unsubscribe = unsubscribe;
        }

        @Override
        public void onError(String error, int status) {
            // Every error shows the same generic failure toast, whatever the status.
            super.onError(error, status);
            ToastUtil.showTextToast(context, "操作失败");
        }

        @Override
        public void onSuccess(SubscribeResponse response) {
            // A null response shows no toast. The overrides in toggleSubscribe call this method
            // first and still flip the button afterwards.
            if (response == null) {
                return;
            }
            // The message depends on two flags. For example, normal_column false with unsubscribe
            // true gives 取消关注成功, and normal_column true with unsubscribe false gives 订阅成功.
            String msg = response.normal_column ?
                    (unsubscribe ? "取消订阅成功" : "订阅成功") :
                    (unsubscribe ? "取消关注成功" : "关注成功");
            ToastUtil.showTextToast(context, msg);
        }
    }

    // ========== 内部接口 ==========

    /**
     * 进度控制器监听接口
     */
    interface ProgressControllerListener {
        /**
         * 横竖屏切换回调
         *
         * @param landscape true: 横屏, false: 竖屏
         */
        void onLandscapeChanged(boolean landscape);

        /**
         * 手动切换横竖屏前回调
         *
         * @param locked 是否锁定方向
         */
        void onOrientationLockChanged(boolean locked);
    }
}
