/*
 * Builds the overlay shown over a VR player before, between and after playback: a cover image, a
 * play button, a title bar with back and share, a mobile-data prompt, a Wi-Fi notice, end and
 * error panels, and a widget with gyro, dual-screen and reset-view controls. The constructor
 * stores the builder's article and URL, inflates and binds the layout, then attaches click
 * listeners. Play, replay and back taps go up through PrepareListener. Gyro and dual-screen
 * changes go straight to the UVMediaPlayer and to PlaybackListener. The end, error, mobile-data
 * and Wi-Fi states each start by calling hideAll, so they replace one another rather than stack.
 */
package daily.zjrb.com.daily_vr.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.utils.ArticleAnalytics;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.utovr.player.UVMediaPlayer;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;

import daily.zjrb.com.daily_vr.PlaybackListener;
import daily.zjrb.com.daily_vr.R;
import daily.zjrb.com.daily_vr.R2;
import daily.zjrb.com.daily_vr.utils.VRSettings;
import daily.zjrb.com.daily_vr.player.DailyVRManager;

/**
 * 用于准备阶段.
 */

public class PrepareController extends FrameLayout {
    /**
     * Receives play, replay and back requests; it may stay null, and every call site checks for
     * null first.
     */
    private PrepareListener listener;
    /**
     * True while the settings widget is visible; gyro and dual-screen changes are written to
     * VRSettings only while this is set, so setGyroStatus or setDualStatus called with the widget
     * hidden change the player without saving.
     */
    private boolean widgetShown;
    /**
     * Kept so share() can read the analytics callback from it at click time.
     */
    private DailyVRManager.Builder builder;
    private ArticleBean article;
    private String playUrl;
    /**
     * Target of the gyro, dual-screen and reset-view controls; those listeners use it without a
     * null check, so the constructor must receive a non-null player.
     */
    private UVMediaPlayer player;
    private PlaybackListener modeCallback;

    /**
     * Callbacks for the play, replay and back buttons, set through setOnPrepareControllerListener.
     */
    interface PrepareListener {
        void onPlay();

        void onReplay();

        void onBack();
    }

    //初始化子View
    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.iv_mask)
    ImageView ivMask;
    @BindView(R2.id.ll_net_wifi)
    RelativeLayout llNetWifi;
    @BindView(R2.id.rl_net_mobile)
    RelativeLayout rlNetMobile;
    @BindView(R2.id.tv_hint)
    TextView tvWifiHint;
    @BindView(R2.id.ll_replay)
    LinearLayout llReplay;
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindView(R2.id.ll_end)
    LinearLayout llEnd;
    @BindView(R2.id.ll_error)
    LinearLayout llError;
    @BindView(R2.id.tv_net_mobile)
    TextView tvNetMobile;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.iv_reset_focus)
    ImageView resetFocusHor;
    @BindView(R2.id.player_l_play_gyro)
    CheckBox playerGyro;
    @BindView(R2.id.player_l_play_screen)
    CheckBox cbDual;
    @BindView(R2.id.rl_widget)
    RelativeLayout rlWidget;

    /**
     * initView must run before initListeners, because it binds the child views that the listeners
     * are attached to.
     */
    public PrepareController(@NonNull Context context, DailyVRManager.Builder builder, UVMediaPlayer player, PlaybackListener callback) {
        super(context);
        this.builder = builder;
        article = builder.getData();
        this.playUrl = builder.getPlayUrl();
        this.player = player;
        this.modeCallback = callback;
        initView(context, builder);
        initListeners();
    }

    private void initListeners() {
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onPlayClicked, so a tap on mobile data shows the prompt instead of
                // playing.
                onPlayClicked(v.getContext());
            }
        });
        tvNetMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mutes first, then closes the prompt and starts playback on the mobile network.
                // The lock lets resumePlayback play on mobile data instead of prompting again.
                MuteState.setMuted(true);
                MuteState.setGestureLocked(true);
                rlNetMobile.setVisibility(GONE);
                if (null != listener) {
                    listener.onPlay();
                }
            }
        });
        llReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = v.getContext();
                // Same rule as onPlayClicked: the prompt appears only on mobile data, and only
                // until the user has accepted mobile playback once, which sets the gesture lock.
                boolean needHint = NetworkUtils.isMobileNetwork(context) && !MuteState.isGestureLocked();
                if (needHint) {
                    showMobileNetPrompt();
                } else {
                    hideAll();
                }

                // show back anyway.
                ivBack.setVisibility(VISIBLE);
                ivShare.setVisibility(VISIBLE);
                rlTitle.setVisibility(VISIBLE);

                // onReplay fires in both branches, so the owner is asked to replay even while the
                // mobile-data prompt is on screen.
                if (null != listener) {
                    listener.onReplay();
                }
            }
        });
        llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        llError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When connected, the error panel is hidden and the DailyVRManager singleton's
                // player retries; when offline, the panel stays and a toast appears.
                boolean hasConnnection = NetworkUtils.isConnected(v.getContext());
                if (hasConnnection) {
                    llError.setVisibility(View.GONE);
                    DailyVRManager.getInstance().getPlayer().retry();
                } else {
                    ToastUtil.showTypedToast(v.getContext(), "网络不给力", 3);
                }
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        ivShare.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });
        // Applies gyro to the player and reports the change through modeCallback; Android fires
        // this only when the checked state really changes, so setGyroStatus with the current value
        // does nothing.
        playerGyro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    player.setGyroEnabled(true);
                    if (modeCallback != null) {
                        modeCallback.onGyroEnabled();
                    }
                } else {
                    player.setGyroEnabled(false);
                    if (modeCallback != null) {
                        modeCallback.onGyroDisabled();
                    }
                }
                if(widgetShown) {
                    VRSettings.saveGyroEnabled(isChecked);
                }
            }
        });
        // Same pattern as the gyro box, for dual-screen mode.
        cbDual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    player.setDualScreenEnabled(true);
                    if (modeCallback != null) {
                        modeCallback.onDualScreenEnabled();
                    }
                } else {
                    player.setDualScreenEnabled(false);
                    if (modeCallback != null) {
                        modeCallback.onDualScreenDisabled();
                    }
                }
                if(widgetShown) {
                    VRSettings.saveDualScreenEnabled(isChecked);
                }
            }
        });
        resetFocusHor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When gyro is on, it is switched off around resetPerspective and back on
                // afterwards, so the view recenters and gyro ends up enabled as before.
                if (player.isGyroEnabled()) {
                    player.setGyroEnabled(false);
                    player.resetPerspective();
                    player.setGyroEnabled(true);
                } else {
                    player.resetPerspective();
                }
            }
        });
    }

    private void initView(Context context, DailyVRManager.Builder builder) {
        // attachToRoot is true, so the layout becomes a child of this FrameLayout and the returned
        // root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.vr_layout_prepare_controller,
                this, true);
        ButterKnife.bind(this, root);
        // The builder's cover image fills ivMask, the still shown before playback and behind the
        // end, error and Wi-Fi panels.
        ImageLoader.with(ivMask).load(builder.getImageUrl())
                .into(ivMask);
    }

    /**
     * Hides every panel plus the title, back and share, but leaves the play button and the widget
     * as they are.
     */
    public void hideAll() {
        llEnd.setVisibility(GONE);
        ivMask.setVisibility(GONE);
        rlNetMobile.setVisibility(GONE);
        llNetWifi.setVisibility(GONE);
        llError.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        ivShare.setVisibility(GONE);
        rlTitle.setVisibility(GONE);
    }

    public void showStartView() {
        ivPlay.setVisibility(VISIBLE);
    }

    public void hideStartView() {
        ivPlay.setVisibility(GONE);
    }

    public void hideTitleBar() {
        rlTitle.setVisibility(GONE);
        ivBack.setVisibility(GONE);
    }

    public void showMobileToast() {
        ToastUtil.showTextToast(getContext(), "正在使用流量播放");
    }

    public void hideBack() {
        ivBack.setVisibility(GONE);
    }

    public void hideMask() {
        ivMask.setVisibility(GONE);
    }

    public void hideShare() {
        ivShare.setVisibility(GONE);
    }

    /**
     * True when none of the end, cover, mobile-data and Wi-Fi views is visible; the error panel
     * and title bar are not checked, so this can be true while the error panel shows.
     */
    public boolean isOverlayHidden() {
        // 不显示任何遮罩
        return llEnd.getVisibility() != View.VISIBLE
                && ivMask.getVisibility() != View.VISIBLE
                && rlNetMobile.getVisibility() != View.VISIBLE
                && llNetWifi.getVisibility() != View.VISIBLE;
    }

    public boolean isEndShown() {
        // 播放结束界面
        return llEnd.getVisibility() == View.VISIBLE;
    }

    public boolean isMobileNetShown() {
        // 移动网络界面
        return rlNetMobile.getVisibility() == View.VISIBLE;
    }

    /**
     * All three must hold at once: the Wi-Fi panel is visible, the hint is visible, and the hint
     * text equals the fixed string.
     */
    public boolean isWifiSwitchedShown() {
        // 网络切换成wifi界面
        return llNetWifi.getVisibility() == View.VISIBLE
                && tvWifiHint.getVisibility() == View.VISIBLE
                && "已切换至wifi".equals(tvWifiHint.getText().toString());
    }

    /**
     * Example: on Wi-Fi, onPlay is called; on mobile data with the gesture lock false, the prompt
     * shows and onPlay is not called; on mobile data with the lock true, onPlay is called.
     */
    public void onPlayClicked(Context context) {
        boolean needHint = NetworkUtils.isMobileNetwork(context)
                && !MuteState.isGestureLocked();
        if (needHint) {
            showMobileNetPrompt();
        } else {
            if (null != listener) {
                listener.onPlay();
            }
        }
    }

    /**
     * The analytics callback fires before the article check, so a share tap is counted even when
     * nothing gets shared.
     */
    public void share() {
        if (builder.getAnalyCallBack() != null) {
            builder.getAnalyCallBack().onShare();
        }
        // Nothing is shared when there is no article or its URL is empty.
        if (article == null || TextUtils.isEmpty(article.getUrl())) {
            return;
        }
        // Numeric ids become strings by appending an empty string; the other-info params repeat
        // the column id as relatedColumn and send an empty subject.
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(article.getMlf_id() + "")
                .setObjectName(article.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(article.getUrl())
                .setClassifyID(article.getChannel_id() + "")
                .setClassifyName(article.getChannel_name())
                .setColumn_id(String.valueOf(article.getColumn_id()))
                .setColumn_name(article.getColumn_name())
                .setPageType("新闻详情页")
                .setOtherInfo(Analytics.newParams().put("relatedColumn", article.getColumn_id() + "")
                        .put("subject", "")
                        .toString())
                .setSelfobjectID(article.getId() + "");
        ConfigStore store = ConfigStore.getInstance();

        // 获取分享信息
        UmengShareBean shareBean = (UmengShareBean) store.get("zjxw_js_share_bean");
        ZBJTOpenAppShareMenuBean menuBean = null;
        boolean isClick = false;
        if (shareBean != null) {
            menuBean = shareBean.getBean();
            isClick = true;
        }

        // urlByIndex(0) supplies the article's first image as the share thumbnail; the click is
        // tracked only after the share call returns.
        ShareHelper.newInstance().share(UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setBean(menuBean)
                .setShareUpdate(isClick)
                .setCardUrl(article.getCard_url())
                .setArticleId(article.getId() + "")
                .setImgUri(article.urlByIndex(0))
                .setAnalyticsBean(analyticsBean)
                .setTextContent(article.getSummary())
                .setTitle(article.getDoc_title())
                .setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setShareType("文章"));
        ArticleAnalytics.trackShareClick();
    }

    public void showTitleAndBack() {
        rlTitle.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the end panel over the cover with the title and back; share stays hidden because
     * hideAll cleared it.
     */
    public void showEnd() {
        hideAll();
        ivMask.setVisibility(View.VISIBLE);
        llEnd.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * showToast lets the caller show the error panel silently; the toast is the same typed one the
     * retry tap shows when offline.
     */
    public void showError(boolean showToast) {
        hideAll();
        ivMask.setVisibility(View.VISIBLE);
        llError.setVisibility(View.VISIBLE);
        if (showToast) {
            ToastUtil.showTypedToast(getContext(), "网络不给力", 3);
        }
        rlTitle.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the checkbox so its listener updates the player and callback; whether the value
     * is also saved depends on widgetShown.
     */
    public void setDualStatus(boolean b) {
        cbDual.setChecked(b);
    }

    public void setGyroStatus(boolean b) {
        playerGyro.setChecked(b);
    }

    public void setOnPrepareControllerListener(PrepareListener listener) {
        this.listener = listener;
    }

    /**
     * The share icon is hidden while the widget is open; hideWidget restores it together with the
     * title.
     */
    public void showWidget() {
        this.widgetShown = true;
        hideShare();
        rlWidget.setVisibility(View.VISIBLE);
    }

    public void hideWidget() {
        this.widgetShown = false;
        showTitleAndShare();
        rlWidget.setVisibility(View.GONE);
    }

    public void showTitleAndShare() {
        rlTitle.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the end and error states, this state also shows share and leaves the cover hidden.
     */
    public void showMobileNetPrompt() {
        hideAll();
        rlNetMobile.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
    }

    public void reset() {
        hideAll();
    }

    /**
     * The hint text is hidden here, and the title and back stay hidden.
     */
    public void showWifiSwitched() {
        hideAll();
        ivMask.setVisibility(View.VISIBLE);
        llNetWifi.setVisibility(View.VISIBLE);
        tvWifiHint.setVisibility(View.GONE);
        ivShare.setVisibility(View.VISIBLE);
    }
}
