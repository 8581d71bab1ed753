/*
 * Builds and runs a bottom share sheet from an UmengShareBean that must be supplied through
 * setShareData before the sheet is shown, because onCreateDialog reads it to decide which entries
 * appear. Taps go through onClick, which maps each view id to a SHARE_MEDIA or CUSTOM_SHARE_MEDIA
 * value. Platform values flow through shareOnPlatform, where a storage permission request is made
 * on EMUI or for QQ/QZONE, and then into doShare, which hands a web or image payload to a share
 * action wired to shareListener. The listener reports outcomes to the bean's result listener, to a
 * JS callback through reportShareResult, and to analytics, and after a success it sends a share
 * record request. Both dialogs close on stop, on pause, on a share outcome, or on the local
 * broadcast "action_hide_share_bottom_fragment", which is registered only between onResume and
 * onPause.
 */
package cn.torvavel.news.biz.core.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import app.sysprops.EmuiDetector;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.account.ShareNewsRequest;
import cn.torvavel.news.biz.core.constants.TextSizeConfig;
import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.share.action.ImageShareAction;
import cn.torvavel.share.action.WebShareAction;

import com.common.bridge.bean.ZBJTOpenAppShareMenuRspBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.load.LoadingDialog;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.ToastUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.List;

/**
 * 普通分享
 */
public final class BottomDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Also used as the fragment tag when showShareDialog adds the sheet to a FragmentManager.
     */
    private static final String TAG = "BottomDialogFragment";
    /**
     * Created lazily by startCardShare and reused across card taps; each tap overwrites the
     * "UmengShareBean" entry before navigating.
     */
    private Bundle extras;

    private Button closeButton;

    /**
     * These view references are filled by findViewById in onCreateDialog and stay null until the
     * dialog has been built.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout friendLayout;
    private LinearLayout wechatLayout;
    private LinearLayout qqLayout;
    private LinearLayout spaceLayout;
    private LinearLayout sinaLayout;
    private LinearLayout dingdingLayout;
    private LinearLayout cardLayout;
    private TextView cardText;
    /**
     * Replaced with a new instance on every showLoading call, so dismissLoading only finishes the
     * most recently created loading dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * When set, it receives every custom-action tap, and the built-in copy-link handling in
     * onClick is then skipped.
     */
    private OnShareItemClickListener customListener;
    private HorizontalScrollView customContainer;
    private LinearLayout saveVideoLayout;
    private LinearLayout reportLayout;
    private LinearLayout favoriteLayout;
    private LinearLayout copyLinkLayout;
    private LinearLayout helpFeedbackLayout;
    private LinearLayout textSizeLayout;
    private ImageView textSizeIcon;
    private LinearLayout deleteLayout;
    private LinearLayout clearScreenLayout;
    private LinearLayout screenShotLayout;
    /**
     * Assigned from builder.create() in onCreateDialog and reassigned from getDialog() in onStart;
     * dismissDialog reads whichever value is current.
     */
    private Dialog dialog;
    /**
     * A single instance is created with the fragment, so the receiver unregistered in onPause is
     * the same one registered in onResume.
     */
    private HideShareReceiver hideReceiver = new HideShareReceiver();

    /**
     * 配置 Window 属性
     */
    private void configureWindow() {
        // Runs after builder.create() because it reads the created dialog's window; BOTTOM gravity
        // with MATCH_PARENT width pins the sheet across the bottom edge of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        // The view is inflated with a null root and only becomes the dialog's content through
        // builder.setView further down.
        View view = View.inflate(getContext(), R.layout.module_biz_dialog_bottom_layout, null);

        //初始化 配置
        closeButton = (Button) view.findViewById(R.id.btn_dialog_close);
        cardLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_card);
        cardText = (TextView) view.findViewById(R.id.tv_card);
        friendLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_friend);
        wechatLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_wechat);
        qqLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_qq);
        spaceLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_space);
        sinaLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_sina);
        dingdingLayout = (LinearLayout) view.findViewById(R.id.ll_module_core_me_dingding);


        ButterKnife.bind(this, view);
        closeButton.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        spaceLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        dingdingLayout.setOnClickListener(this);

        //初始化自定义配置
        {
            customContainer = (HorizontalScrollView) view.findViewById(R.id.custom_module_share_container);
            // When only custom actions are supported, the custom row gets a 30 dp top padding,
            // converted to pixels by dp2px.
            if (shareBean != null && shareBean.isOnlySupportCustomMedia()) {
                customContainer.setPadding(0, DensityUtils.dp2px(30), 0, 0);
            }
            saveVideoLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_save_video);
            saveVideoLayout.setOnClickListener(this);
            reportLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_report);
            reportLayout.setOnClickListener(this);

            favoriteLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_favorite);
            favoriteLayout.setOnClickListener(this);

            copyLinkLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_copy_link);
            copyLinkLayout.setOnClickListener(this);

            helpFeedbackLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_help_feedback);
            helpFeedbackLayout.setOnClickListener(this);

            textSizeLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_text_size);
            textSizeLayout.setOnClickListener(this);
            textSizeIcon = (ImageView) view.findViewById(R.id.custom_module_biz_text_size_icon);

            deleteLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_delete);
            deleteLayout.setOnClickListener(this);

            clearScreenLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_clear_screen);
            clearScreenLayout.setOnClickListener(this);

            screenShotLayout = (LinearLayout) view.findViewById(R.id.custom_module_biz_screen_shot);
            screenShotLayout.setOnClickListener(this);
        }

        //卡片配置 独立、支持
        if (shareBean != null && !shareBean.isNewsCard()) {
            cardText.setText("卡片");
        } else {
            cardText.setText("新闻卡片");
        }

        // The card entry is shown, and given its width, only when the bean has a non-empty card
        // URL; otherwise it is removed from layout with GONE.
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getCardUrl())) {
            cardLayout.setVisibility(View.VISIBLE);
            adjustLayoutWidth(cardLayout);
        } else {
            cardLayout.setVisibility(View.GONE);
        }

        // 动态调整分享按钮宽度
        adjustLayoutWidth(wechatLayout);
        adjustLayoutWidth(friendLayout);
        adjustLayoutWidth(spaceLayout);
        adjustLayoutWidth(qqLayout);
        adjustLayoutWidth(sinaLayout);
        adjustLayoutWidth(dingdingLayout);
        adjustLayoutWidth(saveVideoLayout);
        adjustLayoutWidth(reportLayout);
        adjustLayoutWidth(favoriteLayout);
        adjustLayoutWidth(copyLinkLayout);
        adjustLayoutWidth(helpFeedbackLayout);
        adjustLayoutWidth(textSizeLayout);
        adjustLayoutWidth(deleteLayout);
        adjustLayoutWidth(clearScreenLayout);
        adjustLayoutWidth(screenShotLayout);

        // Custom-entry visibility is set only when a bean exists; without one, each entry keeps
        // the visibility declared in the layout.
        if (shareBean != null) {
            copyLinkLayout.setVisibility(shareBean.isCopyLinkEnable() ? View.VISIBLE : View.GONE);

            // isShow becomes true only if the list contains at least one value handled by the
            // switch below; COPY_LINK is not a case, so its visibility comes only from
            // isCopyLinkEnable above.
            boolean isShow = false;
            if (shareBean.getCustomShareMedia() != null) {
                for (CUSTOM_SHARE_MEDIA mediaShare : shareBean.getCustomShareMedia()) {
                    switch (mediaShare) {
                        case REPORT:
                            isShow = true;
                            reportLayout.setVisibility(View.VISIBLE);
                            break;
                        case FAVORITE:
                            isShow = true;
                            favoriteLayout.setVisibility(View.VISIBLE);
                            // The selected state mirrors isFavorite, and the label is then derived
                            // from that selected state rather than read from the bean a second
                            // time.
                            favoriteLayout.setSelected(shareBean.isFavorite());
                            TextView favoriteTextView = (TextView) favoriteLayout.findViewById(R.id.custom_module_biz_favorite_text);
                            if (favoriteTextView != null) {
                                favoriteTextView.setText(favoriteLayout.isSelected() ? "已收藏" : "收藏");
                            }
                            break;
                        case SAVE_VIDEO:
                            isShow = true;
                            saveVideoLayout.setVisibility(View.VISIBLE);
                            break;
                        case HELP_FEEDBACK:
                            isShow = true;
                            helpFeedbackLayout.setVisibility(View.VISIBLE);
                            break;

                        case TEXT_SIZE:
                            isShow = true;
                            textSizeLayout.setVisibility(View.VISIBLE);
                            // The icon reflects the font scale at the moment the dialog is built
                            // and is not refreshed while the sheet stays open.
                            updateTextSizeIcon();
                            break;
                        case DELETE:
                            isShow = true;
                            deleteLayout.setVisibility(View.VISIBLE);
                            break;
                        case CLEAR_SCREEN:
                            isShow = true;
                            clearScreenLayout.setVisibility(View.VISIBLE);
                            break;
                        case SCREEN_SHOT:
                            isShow = true;
                            screenShotLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            // The whole custom row is hidden when the list is null or holds none of the handled
            // values, even if copy link was made visible above.
            customContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        builder.setView(view);
        dialog = builder.create();
        // Tapping outside the sheet cancels the dialog, in addition to the explicit close button.
        dialog.setCanceledOnTouchOutside(true);
        configureWindow();
        return dialog;
    }

    @Override
    public void onStop() {
        // Closing both the sheet and any loading dialog here keeps either of them from remaining
        // after the host is no longer visible.
        super.onStop();
        //关闭所有窗口
        dismissShareDialogs();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissShareDialogs();
        // This pairs with the registration in onResume, so hide broadcasts are handled only while
        // the fragment is resumed.
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(hideReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any component can send this action through LocalBroadcastManager to close the sheet;
        // HideShareReceiver responds by dismissing both dialogs.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(hideReceiver, new IntentFilter("action_hide_share_bottom_fragment"));
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Content is supplied by the view inflated in onCreateDialog, so no separate content view
        // is created here.
        return null;
    }

    public static BottomDialogFragment newInstance() {
        return new BottomDialogFragment();
    }

    /**
     * Does nothing unless the bean has a JS callback, and it dereferences shareBean, so the bean
     * must be set. Callers pass "1" on success and "0" on cancel, error or close. The platform is
     * mapped to shareTo as WEIXIN "1", WEIXIN_CIRCLE "2", DINGTALK "3", QQ "4", SINA "5", QZONE
     * "6"; any other value, such as FACEBOOK from the close button, leaves shareTo unset.
     */
    private void reportShareResult(String code, SHARE_MEDIA shareMedia, boolean isShareUpdate) {
        if (shareBean.getJsCallback() != null) {
            com.common.bridge.bean.ZBJTOpenAppShareMenuRspBean.DataBean dataBean = new ZBJTOpenAppShareMenuRspBean.DataBean();
            switch (shareMedia) {
                case WEIXIN:
                    dataBean.setShareTo("1");
                    break;
                case WEIXIN_CIRCLE:
                    dataBean.setShareTo("2");
                    break;
                case DINGTALK:
                    dataBean.setShareTo("3");
                    break;
                case QQ:
                    dataBean.setShareTo("4");
                    break;
                case SINA:
                    dataBean.setShareTo("5");
                    break;
                case QZONE:
                    dataBean.setShareTo("6");
                    break;
            }
            // The update path sends a new response holding only the code and an empty data bean to
            // getBean().getCallback(). Otherwise, and only when a response bean exists, that bean
            // is filled with the code and platform data and sent to getJsonCallback().
            if (isShareUpdate) {
                ZBJTOpenAppShareMenuRspBean bean = new ZBJTOpenAppShareMenuRspBean();
                ZBJTOpenAppShareMenuRspBean.DataBean de = new ZBJTOpenAppShareMenuRspBean.DataBean();
                bean.setCode(code);
                bean.setData(de);
                shareBean.getJsCallback().exeJs(bean, shareBean.getBean().getCallback());
            } else if (shareBean.getRspBean() != null) {
                shareBean.getRspBean().setCode(code);
                shareBean.getRspBean().setData(dataBean);
                shareBean.getJsCallback().exeJs(shareBean.getRspBean(), shareBean.getJsonCallback());
            }
        }
    }

    /**
     * 调整按钮布局宽度（屏幕宽度的 1/5.5）
     */
    private void adjustLayoutWidth(LinearLayout layout) {
        if (layout == null) return;
        // The cast assumes each entry sits directly inside a LinearLayout, since the type of the
        // layout params comes from the parent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // 0.18181819 is 1/5.5, so five and a half entries span the screen; for example, a 1080 px
        // screen gives 1080 × 0.18181819 ≈ 196.36, which truncates to 196 px.
        params.width = (int) (DensityUtils.getScreenWidth() * 0.18181819F);
        layout.setLayoutParams(params);
    }

    /**
     * 更新文字大小图标状态
     */
    private void updateTextSizeIcon() {
        // The scale is compared with each config constant by exact float equality; any value that
        // matches none of them shows the normal icon.
        float currentScale = FontSettings.getInstance().getFontSize();
        if (currentScale == TextSizeConfig.SCALE_SMALL) {
            textSizeIcon.setImageResource(R.mipmap.module_biz_share_text_size_small);
        } else if (currentScale == TextSizeConfig.SCALE_NORMAL) {
            textSizeIcon.setImageResource(R.mipmap.module_biz_share_text_size_normal);
        } else if (currentScale == TextSizeConfig.SCALE_LARGE) {
            textSizeIcon.setImageResource(R.mipmap.module_biz_share_text_size_big);
        } else if (currentScale == TextSizeConfig.SCALE_EXTRA_LARGE) {
            textSizeIcon.setImageResource(R.mipmap.module_biz_share_text_size_super);
        } else {
            textSizeIcon.setImageResource(R.mipmap.module_biz_share_text_size_normal);
        }
    }

    /**
     * 平台分享处理
     */
    private void shareOnPlatform(SHARE_MEDIA shareMedia) {
        // The field is copied into a local before use; setPlatform records the chosen platform on
        // the bean, and the image path in doShare later reads it back through getPlatform.
        UmengShareBean bean = shareBean;
        if (bean == null) return;
        bean.setPlatform(shareMedia);

        // 通用前置处理
        dismissLoading();

        // 权限检查（EMUI 系统或 QZONE/QQ）
        if (EmuiDetector.isEmui() || shareMedia == SHARE_MEDIA.QZONE || shareMedia == SHARE_MEDIA.QQ) {
            // The cast requires the current activity to implement PermissionHost. Sharing proceeds
            // only through onGranted, which runs after the request resolves, so it re-checks that
            // the bean is set and the fragment is still attached.
            PermissionManager.get().request(((PermissionHost) com.selrovel.core.utils.DensityUtils.getCurrentActivity()), new PermissionCallback() {
                @Override
                public void onGranted(boolean isAlreadyGranted) {
                    if (shareBean == null || isDetached()) return;
                    doShare(shareMedia, shareBean);
                }

                @Override
                public void onElse(List<String> deniedPermissions, List<String> neverAskPermissions) {
                }

                @Override
                public void onDenied(List<String> neverAskPermissions) {
                    // A denial only shows a toast, and onElse is empty, so in both cases the share
                    // is abandoned and the sheet stays open.
                    ToastUtils.showShort(com.selrovel.core.utils.DensityUtils.getContext(), "权限被拒绝");
                }
            }, Permission.STORAGE_READE, Permission.STORAGE_WRITE);
        } else {
            // 直接分享
            if (bean != null) {
                doShare(shareMedia, bean);
            }
        }
    }

    /**
     * 关闭所有 Dialog
     */
    public void dismissShareDialogs() {
        // The sheet is dismissed first and the loading dialog second; both helpers check
        // isShowing, so repeated calls from lifecycle callbacks and listeners have no further
        // effect.
        dismissDialog();
        dismissLoading();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.finish();
        }
    }

    public void showLoading() {
        // The loading dialog is constructed even for a destroyed activity but is shown only when
        // that activity is not destroyed; in that case dismissLoading later finds it not showing
        // and skips it.
        Activity activity = com.selrovel.core.utils.DensityUtils.getCurrentActivity();
        loadingDialog = new LoadingDialog(activity);
        if (!activity.isDestroyed())
            loadingDialog.show();
    }


    /**
     * 判断当前分享类型是否为新闻类
     * 若分享数据bean未初始化，默认返回true
     *
     * @return true表示新闻类分享,false表示其他类分享
     */
    public boolean isNewsCardShare(UmengShareBean bean) {
        // A null bean counts as a news card, so trackCardClick takes the news-card branch in that
        // case.
        if (bean == null || bean.isNewsCard()) {
            return true;
        }
        return false;
    }

    public BottomDialogFragment setCustomListener(OnShareItemClickListener listener) {
        customListener = listener;
        return this;
    }

    public BottomDialogFragment setShareData(FragmentActivity activity, UmengShareBean shareBean) {
        // Must run before show so that onCreateDialog can read the bean; the UMShareAPI obtained
        // here is used only by onCheckInstall for its app-installed checks.
        this.shareBean = shareBean;
        this.shareApi = UMShareAPI.get(activity);
        return this;
    }

    public void showShareDialog(FragmentManager fragmentManager) {
        try {
            // show can throw IllegalStateException, for example after the host's state has been
            // saved; the exception is printed and the sheet simply does not appear.
            show(fragmentManager, TAG);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * shareBean is written only by setShareData; several paths, including the Weibo branch of
     * onClick and the share listener callbacks, dereference it without a null check.
     */
    private UmengShareBean shareBean;
    private UMShareAPI shareApi;

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart has shown the dialog, so the full-width, content-height
        // window size is applied last and overrides earlier sizing.
        this.dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void openCardShare() {
        // This public entry point has its own double-tap guard; the onClick path reaches
        // startCardShare directly because onClick already applies the same guard.
        if (shareBean == null || ClickGuard.isDoubleClick()) return;
        startCardShare();
    }

    private void startCardShare() {
        if (shareBean == null) return;
        if (extras == null) {
            extras = new Bundle();
        }
        // The analytics event is sent before navigation, using the same bean that is then placed
        // in the extras.
        trackCardClick();
        extras.putSerializable("UmengShareBean", shareBean);
        Nav.fromFragment(this)
                .setExtras(extras)
                .toPath("/share/CardShareActivity");
    }

    @SuppressLint("MissingPermission")
    public void doShare(final SHARE_MEDIA platform, @NonNull UmengShareBean shareBean) {
        // Does nothing when the title is empty. For non-picture shares, an empty target URL is
        // replaced on the bean itself with the default URL string resource, and that value is
        // later used by the share record request and by copy link.
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getTitle())) {
            if (!shareBean.isPicShare()) {
                if (TextUtils.isEmpty(shareBean.getTargetUrl())) {
                    shareBean.setTargetUrl(com.selrovel.core.utils.DensityUtils.getString(R.string.default_share_target_url));
                }
                UMWeb umWeb = ShareContentHelper.buildWebMedia(shareBean);
                showLoading();
                // For QQ and QZONE, the shared UmengResultCallback instance is registered with the
                // current activity, but only when that activity is a LifecycleActivity; any other
                // activity gets no registration.
                if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                    if (com.selrovel.core.utils.DensityUtils.getCurrentActivity() instanceof LifecycleActivity) {
                        ((LifecycleActivity) com.selrovel.core.utils.DensityUtils.getCurrentActivity()).registerActivityCallbacks(UmengResultCallback.getInstance());
                    }
                }
                new WebShareAction(com.selrovel.core.utils.DensityUtils.getCurrentActivity()).web(umWeb).platform(platform)
                        .callback(shareListener).share();
            } else {
                // The image is built on a new worker thread; a null image ends the attempt with no
                // toast, no callback and no loading dialog. The loading dialog is posted to the UI
                // thread only while the fragment is attached, and the share action is started from
                // the worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UMImage image = ShareContentHelper.buildImageMedia(shareBean);
                        if (image == null) {
                            return;
                        }
                        if (isAdded() && getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading();
                                }
                            });
                        }
                        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                            if (com.selrovel.core.utils.DensityUtils.getCurrentActivity() instanceof LifecycleActivity) {
                                ((LifecycleActivity) com.selrovel.core.utils.DensityUtils.getCurrentActivity()).registerActivityCallbacks(UmengResultCallback.getInstance());
                            }
                        }
                        // This path reads the platform from the bean rather than from the
                        // argument; on the shareOnPlatform path they are equal because setPlatform
                        // ran first.
                        new ImageShareAction(com.selrovel.core.utils.DensityUtils.getCurrentActivity()).image(image).
                                platform(shareBean.getPlatform()).
                                callback(shareListener).
                                share();
                    }
                }).start();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The double-tap guard drops rapid repeat taps on every entry, including the close button.
        if (ClickGuard.isDoubleClick()) return;

        Object mediaToShare = null;

        int id = v.getId();
        if (id == R.id.btn_dialog_close) {
            if (shareBean != null) {
                // Closing reports code "0" with FACEBOOK as the platform, which leaves shareTo
                // unset in reportShareResult.
                reportShareResult("0", SHARE_MEDIA.FACEBOOK, shareBean.isShareUpdate());
            }
            dismissShareDialogs();
            return;
        }

        // 分享平台前置校验：无标题时提示分享失败
        if (id == R.id.ll_module_core_me_friend || id == R.id.ll_module_core_me_wechat
                || id == R.id.ll_module_core_me_qq || id == R.id.ll_module_core_me_space
                || id == R.id.ll_module_core_me_sina || id == R.id.ll_module_core_me_dingding) {
            if (shareBean == null || TextUtils.isEmpty(shareBean.getTitle())) {
                ToastUtil.showTextToast(DensityUtils.getContext(), "分享失败");
                dismissShareDialogs();
                return;
            }
        }

        // 分享平台映射
        if (id == R.id.ll_module_core_me_card) mediaToShare = SHARE_MEDIA.FACEBOOK;
        else if (id == R.id.ll_module_core_me_wechat) mediaToShare = SHARE_MEDIA.WEIXIN;
        else if (id == R.id.ll_module_core_me_friend) mediaToShare = SHARE_MEDIA.WEIXIN_CIRCLE;
        else if (id == R.id.ll_module_core_me_qq) mediaToShare = SHARE_MEDIA.QQ;
        else if (id == R.id.ll_module_core_me_space) mediaToShare = SHARE_MEDIA.QZONE;
        else if (id == R.id.ll_module_core_me_sina) {
            // 微博分享埋点
            String shareContentID = shareBean.getShareContentID();
            String title = shareBean.getTitle();
            String shareType = shareBean.getShareType();
            String eventName = shareBean.getEventName();
            if (shareBean.getAnalyticsBean() != null) {
                if (shareBean.getAnalyticsBean().getPageType().equals("官员页面")) {
                    new Analytics.AnalyticsBuilder(DensityUtils.getApplication(), "A0022", eventName, false)
                            .eventDetail("分享到微博成功")
                            .collectionID(shareContentID)
                            .collectionName(title)
                            .pageType(shareBean.getAnalyticsBean().getPageType())
                            .shareType(shareType)
                            .shareChannelName("微博")
                            .build()
                            .send();
                } else {
                    new Analytics.AnalyticsBuilder(DensityUtils.getApplication(), "A0022", eventName, false)
                            .eventDetail("分享到微博成功")
                            .selfObjectID(shareBean.getAnalyticsBean().getSelfobjectID())
                            .columnID(shareBean.getAnalyticsBean().getColumn_id())
                            .classShortName(shareBean.getAnalyticsBean().getClassifyName())
                            .objectShortName(shareBean.getTitle())
                            .objectType(shareBean.getAnalyticsBean().getObjectType())
                            .scObjectType(shareBean.getAnalyticsBean().getScObjectType())
                            .classID(shareBean.getAnalyticsBean().getClassifyID())
                            .pageType(shareBean.getAnalyticsBean().getPageType())
                            .url(shareBean.getAnalyticsBean().getUrl())
                            .shareChannel("微博")
                            .objectID(shareBean.getAnalyticsBean().getObjectID())
                            .columnName(shareBean.getAnalyticsBean().getColumn_name())
                            .articleID(shareBean.getArticleId())
                            .shareType(shareType)
                            .shareChannelName("微博")
                            .contentUrl(shareBean.getAnalyticsBean().getUrl())
                            .contentClassifyID(shareBean.getAnalyticsBean().getClassifyID())
                            .contentObjectID(shareBean.getAnalyticsBean().getObjectID())
                            .contentTitle(shareBean.getTitle())
                            .contentClassifyName(shareBean.getAnalyticsBean().getClassifyName())
                            .build()
                            .send();
                }
            }
            mediaToShare = SHARE_MEDIA.SINA;
        } else if (id == R.id.ll_module_core_me_dingding) mediaToShare = SHARE_MEDIA.DINGTALK;
            // 自定义媒体
        else if (id == R.id.custom_module_biz_save_video) mediaToShare = CUSTOM_SHARE_MEDIA.SAVE_VIDEO;
        else if (id == R.id.custom_module_biz_report) mediaToShare = CUSTOM_SHARE_MEDIA.REPORT;
        else if (id == R.id.custom_module_biz_report) mediaToShare = CUSTOM_SHARE_MEDIA.REPORT;
        else if (id == R.id.custom_module_biz_copy_link) {
            mediaToShare = CUSTOM_SHARE_MEDIA.COPY_LINK;
            dismissShareDialogs();
        } else if (id == R.id.custom_module_biz_favorite) mediaToShare = CUSTOM_SHARE_MEDIA.FAVORITE;
        else if (id == R.id.custom_module_biz_help_feedback) {
            mediaToShare = CUSTOM_SHARE_MEDIA.HELP_FEEDBACK;
            Nav.fromContext(getContext()).toPath("/feedback");
        } else if (id == R.id.custom_module_biz_text_size) {
            mediaToShare = CUSTOM_SHARE_MEDIA.TEXT_SIZE;
            dismissShareDialogs();
        } else if (id == R.id.custom_module_biz_delete) {
            mediaToShare = CUSTOM_SHARE_MEDIA.DELETE;
            dismissShareDialogs();
        } else if (id == R.id.custom_module_biz_clear_screen) {
            mediaToShare = CUSTOM_SHARE_MEDIA.CLEAR_SCREEN;
            dismissShareDialogs();
        } else if (id == R.id.custom_module_biz_screen_shot) {
            mediaToShare = CUSTOM_SHARE_MEDIA.SCREEN_SHOT;
            dismissShareDialogs();
        }

        // The value stays null when the tapped id matched none of the branches, and in that case
        // nothing further happens.
        if (mediaToShare != null) {
            // 卡片分享特殊处理
            if (mediaToShare == SHARE_MEDIA.FACEBOOK) {
                startCardShare();
                return;
            }

            // 平台分享
            if (mediaToShare instanceof SHARE_MEDIA) {
                shareOnPlatform((SHARE_MEDIA) mediaToShare);
            }
            // 自定义动作
            else if (mediaToShare instanceof CUSTOM_SHARE_MEDIA) {
                // A custom listener takes every custom action, including copy link. Without one,
                // only copy link has built-in behavior: it copies the target URL to the clipboard
                // when copy link is enabled.
                if (customListener != null) {
                    customListener.onItemClick(v, (CUSTOM_SHARE_MEDIA) mediaToShare);
                } else if (mediaToShare == CUSTOM_SHARE_MEDIA.COPY_LINK && shareBean.isCopyLinkEnable()) {
                    ShareHelper.copyToClipboard(shareBean.getTargetUrl());
                }
            }
        }
    }

    /**
     * 分享结果监听
     */
    ShareCallbacks.OnShareListener shareListener = new ShareCallbacks.OnShareListener() {

        @Override
        public void onCancel(final SHARE_MEDIA shareMedia) {
            // A cancel reports code "0" to the JS callback and closes everything, with no toast
            // and no analytics.
            reportShareResult("0", shareMedia, shareBean.isShareUpdate());
            dismissShareDialogs();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            // The bean callback gets "FAIL" before JS is notified; only a success is tracked.
            if (shareBean.getCallback() != null && shareBean.getCallback().getShareResultListener() != null) {
                shareBean.getCallback().getShareResultListener().onShareResult("FAIL");
            }
            reportShareResult("0", shareMedia, shareBean.isShareUpdate());
            trackShareResult(shareMedia, false);
            ToastUtil.showTextToast(DensityUtils.getContext(), "分享失败");
            dismissShareDialogs();
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            // Order on success: close both dialogs, broadcast "action_youmeng_share_success"
            // locally, show a toast, notify the bean listener with "SUCCESS", report code "1",
            // track analytics, and then one second later record the share.
            dismissShareDialogs();
            LocalBroadcastManager.getInstance(DensityUtils.getContext())
                    .sendBroadcast(new Intent("action_youmeng_share_success"));
            ToastUtil.showTextToast(DensityUtils.getContext(), "分享成功");
            if (shareBean.getCallback() != null && shareBean.getCallback().getShareResultListener() != null) {
                shareBean.getCallback().getShareResultListener().onShareResult("SUCCESS");
            }
            reportShareResult("1", shareMedia, shareBean.isShareUpdate());
            trackShareResult(shareMedia, true);
            // The no-argument Handler binds to the looper of the thread delivering this callback,
            // so that thread must have a looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shareBean != null && shareBean.getTargetUrl() != null) {
                        ShareNewsRequest request = new ShareNewsRequest(new EmptyLoadCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData data) {
                            }
                        });
                        request.setTag(this);
                        // A null article id is sent as an empty string, the request is skipped
                        // when the target URL is null, and the response is ignored by the empty
                        // onSuccess.
                        request.exe(shareBean.getArticleId() != null ? shareBean.getArticleId() : "", shareBean.getTargetUrl());
                    }
                }
            }, 1000);
        }

        @Override
        public void onPrepare(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onMessage(SHARE_MEDIA share_media, String s) {
        }

        @Override
        public void onLaunch(SHARE_MEDIA share_media) {

        }

        /**
         * 回调是否安装该应用
         *
         * @param shareMedia
         **/
        @Override
        public void onCheckInstall(SHARE_MEDIA shareMedia) {
            // WEIXIN_CIRCLE is checked against the WEIXIN install and QZONE against the QQ
            // install; other platforms skip the check, and the loading dialog is dismissed in
            // every case.
            if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                if (shareApi != null && !shareApi.isInstall(DensityUtils.getCurrentActivity(), SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.showTextToast(DensityUtils.getContext(), "未安装微信客户端");
                }
            } else if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
                if (shareApi != null && !shareApi.isInstall(DensityUtils.getCurrentActivity(), SHARE_MEDIA.QQ)) {
                    ToastUtil.showTextToast(DensityUtils.getContext(), "未安装QQ客户端");
                }
            } else if (shareMedia == SHARE_MEDIA.DINGTALK) {
                if (shareApi != null && !shareApi.isInstall(DensityUtils.getCurrentActivity(), SHARE_MEDIA.DINGTALK)) {
                    ToastUtil.showTextToast(DensityUtils.getContext(), "未安装钉钉客户端");
                }
            }
            dismissLoading();
        }

        @Override
        public void onReturn(SHARE_MEDIA share_media) {
        }

        @Override
        public void onFinish(SHARE_MEDIA share_media) {
        }
    };

    /**
     * 分享结果埋点
     */
    private void trackShareResult(SHARE_MEDIA shareMedia, boolean isSuccess) {
        // Failures return here right away, as does a missing bean or missing analytics data; only
        // successful shares produce an event.
        if (!isSuccess || shareBean == null || shareBean.getAnalyticsBean() == null) {
            return;
        }
        String shareType = shareBean.getShareType();
        String actionLabel = "";
        String channelName = "";
        String eventId = "A0022";
        String collection_id = null;
        String collection_name = null;
        String eventName = shareBean.getEventName();

        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            actionLabel = "分享到微信成功";
            channelName = "微信";
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            actionLabel = "分享到朋友圈成功";
            channelName = "朋友圈";
        } else if (shareMedia == SHARE_MEDIA.QQ) {
            actionLabel = "分享到QQ成功";
            channelName = "QQ";
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            actionLabel = "分享到微博成功";
            channelName = "微博";
        } else if (shareMedia == SHARE_MEDIA.QZONE) {
            actionLabel = "分享到QQ空间成功";
            channelName = "QQ空间";
        } else if (shareMedia == SHARE_MEDIA.DINGTALK) {
            actionLabel = "分享到钉钉成功";
            channelName = "钉钉";
        } else {
            // An unmapped platform clears the event id and leaves the channel empty, so the detail
            // falls back to the analytics bean's se name.
            eventId = "";
        }

        // 处理title
        String title = shareBean.getTitle();
        String pageType = shareBean.getAnalyticsBean().getPageType();
        // On subscription-detail and column-card pages, the column id and name become the
        // collection and objectShortName is nulled, while contentTitle still carries the title; on
        // "官员" pages the official id and name are used as the collection instead.
        if (pageType.equals("订阅号详情页") || pageType.equals("栏目卡片详情页")) {
            collection_id = shareBean.getAnalyticsBean().getColumn_id();
            collection_name = shareBean.getAnalyticsBean().getColumn_name();
            title = null; // 特殊处理
        } else if (pageType.equals("官员")) {
            collection_id = shareBean.getAnalyticsBean().getOfficialID();
            collection_name = shareBean.getAnalyticsBean().getOfficialName();
        }

        new Analytics.AnalyticsBuilder(DensityUtils.getApplication(), eventId, eventName, false)
                .eventDetail(TextUtils.isEmpty(actionLabel) ? shareBean.getAnalyticsBean().getSeName() : actionLabel)
                .selfObjectID(shareBean.getAnalyticsBean().getSelfobjectID())
                .columnID(shareBean.getAnalyticsBean().getColumn_id())
                .classShortName(shareBean.getAnalyticsBean().getClassifyName())
                .objectShortName(title)
                .objectType(shareBean.getAnalyticsBean().getObjectType())
                .scObjectType(shareBean.getAnalyticsBean().getScObjectType())
                .classID(shareBean.getAnalyticsBean().getClassifyID())
                .pageType(shareBean.getAnalyticsBean().getPageType())
                .url(shareBean.getAnalyticsBean().getUrl())
                .shareChannel(channelName)
                .objectID(shareBean.getAnalyticsBean().getObjectID())
                .columnName(shareBean.getAnalyticsBean().getColumn_name())
                .articleID(shareBean.getArticleId())
                .shareType(shareType)
                .shareChannelName(channelName)
                .contentUrl(shareBean.getAnalyticsBean().getUrl())
                .contentClassifyID(shareBean.getAnalyticsBean().getClassifyID())
                .contentObjectID(shareBean.getAnalyticsBean().getObjectID())
                .contentTitle(shareBean.getTitle())
                .contentClassifyName(shareBean.getAnalyticsBean().getClassifyName())
                .collectionID(collection_id)
                .collectionName(collection_name)
                .officialID(shareBean.getAnalyticsBean().getOfficialID())
                .officialName(shareBean.getAnalyticsBean().getOfficialName())
                .recommendContentID(shareBean.getAnalyticsBean().getRecommendContentID())
                .recommendContentName(shareBean.getAnalyticsBean().getRecommendContentName())
                .build()
                .send();
    }

    /**
     * 卡片点击埋点
     */
    private void trackCardClick() {
        if (shareBean == null || shareBean.getAnalyticsBean() == null) {
            return;
        }

        if (isNewsCardShare(shareBean)) {
            // The label becomes "点击卡片" whenever a card page type is set; the two branches differ
            // only in the default label and in the tab name.
            String actionLabel = TextUtils.isEmpty(shareBean.getCardPageType()) ? "点击新闻卡片" : "点击卡片";
            new Analytics.AnalyticsBuilder(DensityUtils.getApplication(),
                    "800019", "AppTabClick", false)
                    .eventDetail(actionLabel)
                    .pageType(shareBean.getAnalyticsBean().getPageType())
                    .objectType(shareBean.getAnalyticsBean().getObjectType())
                    .scObjectType(shareBean.getAnalyticsBean().getScObjectType())
                    .tabName("新闻卡片")
                    .build()
                    .send();
        } else {
            String actionLabel = TextUtils.isEmpty(shareBean.getCardPageType()) ? "点击栏目卡片" : "点击卡片";
            new Analytics.AnalyticsBuilder(DensityUtils.getApplication(),
                    "800019", "AppTabClick", false)
                    .eventDetail(actionLabel)
                    .pageType(shareBean.getAnalyticsBean().getPageType())
                    .objectType(shareBean.getAnalyticsBean().getObjectType())
                    .scObjectType(shareBean.getAnalyticsBean().getScObjectType())
                    .tabName("卡片")
                    .build()
                    .send();
        }
    }

    /**
     * 隐藏分享Bottom Fragment 窗口的广播接收者
     */
    private class HideShareReceiver extends BroadcastReceiver {
        /**
         * Dismisses both the sheet and the loading dialog; it only receives broadcasts while
         * registered, which is between onResume and onPause.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissShareDialogs();
        }
    }
}
