/*
 * Drives social sharing. share and shareWithCallback merge the caller's bean with a cached share
 * bean and fill in a default link. They then either open BottomDialogFragment or share straight to
 * one platform through shareSingle. A single share may first wait for a storage-permission
 * request, when EmuiDetector.isEmui() is true or the platform is QQ or QZONE. After that, doShare
 * or shareImage shows a loading dialog, registers activity-result forwarding and launches a share
 * builder with shareListener. The shareBean field is the state read by every listener callback,
 * notifyJs and the tracking methods, so it must be set by share or shareWithCallback before those
 * callbacks fire.
 */
package cn.torvavel.news.biz.core.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.account.ShareNewsRequest;
import cn.torvavel.news.biz.core.callback.ShowHideCallback;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.FavoriteUtils;

import app.sysprops.EmuiDetector;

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
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.ToastUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.List;

/**
 * Instances come from newInstance. Each one holds the bean of its latest share and its current
 * loading dialog, so a later share call on the same instance replaces the bean that pending
 * callbacks report on.
 */
public final class ShareHelper {

    /**
     * Set by share or shareWithCallback once the merged bean is non-null, and null before that. It
     * is read by shareListener, notifyJs, openCardShare, ShareImageTask and both tracking methods.
     */
    private UmengShareBean shareBean;
    /**
     * Bound to the top activity at construction. It is used only to check whether a target client
     * is installed once a share has launched.
     */
    private UMShareAPI umShareAPI;
    /**
     * Replaced on every showLoading, so dismissLoading and the resume callbacks can only hide the
     * most recent dialog.
     */
    private LoadingDialog loadingDialog;

    private ShareHelper() {
        // Binds the Umeng API to whichever activity is on top when newInstance is called.
        umShareAPI = UMShareAPI.get(DensityUtils.getTopActivity());
    }

    /**
     * Copies url to the system clipboard as plain text under a fixed label, through the
     * application context, then confirms with a toast.
     */
    public static void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) DensityUtils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", url);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showTextToast(DensityUtils.getAppContext(), "复制成功");
    }

    private void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden, so every callback path
        // can call it without checks.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * 收藏Toggle
     */
    public static void toggleFavorite(View v, String articleId, String navId, ShowHideCallback showHideCallback) {
        // c is the requested new state, the opposite of the current selection. The view itself is
        // only flipped later, when FavoriteUtils calls onHide.
        boolean c = !v.isSelected();
        FavoriteUtils.updateFavorite(c, articleId, navId, new ShowHideCallback() {
            @Override
            public void onShow() {
                if (showHideCallback != null) showHideCallback.onShow();
            }

            @Override
            public void onHide() {
                // Flips the selection instead of setting it to c, so the view and its label follow
                // its state at callback time. For example, an unselected view becomes selected and
                // its text switches to the favorited label.
                v.setSelected(!v.isSelected());
                TextView textView = v.findViewById(R.id.custom_module_biz_favorite_text);
                if (textView != null) {
                    textView.setText(v.isSelected() ? "已收藏" : "收藏");
                }
                if (showHideCallback != null) showHideCallback.onHide();
                //通知关闭底部分享弹窗
                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action_hide_share_bottom_fragment"));
            }
        });
    }

    public static ShareHelper newInstance() {
        return new ShareHelper();
    }

    /**
     * Creates a new dialog bound to the current top activity on each call, and shows it only if
     * that activity is not destroyed.
     */
    private void showLoading() {
        Activity activity = DensityUtils.getTopActivity();
        loadingDialog = new LoadingDialog(activity);
        if (!activity.isDestroyed()) loadingDialog.show();
    }

    /**
     * Prefers doc_title over list_title, and appends doc_subtitle after a space when it is
     * present. For example, doc_title "A" with subtitle "B" gives "A B". An empty doc_title
     * returns list_title unchanged, even when a subtitle exists.
     */
    public static String getShareTitle(ArticleBean bean) {
        String shareTitle = bean.getList_title();
        if (!TextUtils.isEmpty(bean.getDoc_title())) {
            shareTitle = bean.getDoc_title();
            if (!TextUtils.isEmpty(bean.getDoc_subtitle()))
                shareTitle += " " + bean.getDoc_subtitle();
        }
        return shareTitle;
    }

    /**
     * Decides whether cached fields overwrite the caller's. It returns false for a reweet share or
     * when nothing is cached. Otherwise it returns true only if the cache is complete: a link and
     * a title for a web share, or an image URI for a picture share. A null bean with a complete
     * cache returns true.
     */
    private boolean needsMerge(UmengShareBean store, UmengShareBean bean) {
        //如果是转发
        if (bean != null && bean.isReweetShare()) {
            return false;
        } else if (store == null) {//没有缓存的分享bean
            return false;
        }
        //不是图片分享时需要连接和标题
        if (!store.isPicShare()) {
            return !TextUtils.isEmpty(store.getTargetUrl())
                    && !TextUtils.isEmpty(store.getTitle());
        }
        //图片分享时需要图片地址
        return !TextUtils.isEmpty(store.getImgUri());
    }

    private UmengShareBean mergeCachedShareBean(UmengShareBean bean) {
        // The cached bean comes from ConfigStore under a fixed key, and may be null when nothing
        // was stored.
        UmengShareBean store = (UmengShareBean) ConfigStore.getInstance().getObject("zjxw_js_share_bean");

        if (needsMerge(store, bean)) {
            // With no caller bean the cached one is used whole. Otherwise only the image, picture
            // flag, text, title and link are copied, which keeps the caller's platform, callbacks
            // and analytics data.
            if (bean == null) {
                bean = store;
            } else {
                bean.setImgUri(store.getImgUri())
                        .setPicShare(store.isPicShare())
                        //文件图文描述
                        .setTextContent(store.getTextContent())
                        //文件图文标题
                        .setTitle(store.getTitle())
                        //文件图文连接
                        .setTargetUrl(store.getTargetUrl());
            }
        }
        // When no merge applies the caller's bean is returned untouched, so a null bean stays null
        // and share returns early.
        return bean;
    }

    /**
     * Receives outcomes from the web and image share builders. Only onShareLaunched, onCancel,
     * onResult and onError act, and those last three read the shareBean field rather than a
     * per-share copy.
     */
    ShareCallbacks.OnShareListener shareListener = new ShareCallbacks.OnShareListener() {

        @Override
        public void onShared(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onShareLaunched(SHARE_MEDIA share_media) {
            // Posted to the UI thread because it shows toasts and dismisses the dialog.
            // WEIXIN_CIRCLE is checked against the WEIXIN install state and QZONE against the QQ
            // install state.
            DensityUtils.getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //检查对应客户端是否安装
                    if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        if (umShareAPI != null && !umShareAPI.isInstall(DensityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN)) {
                            ToastUtil.showTextToast(DensityUtils.getContext(), "未安装微信客户端");
                        }
                    } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                        if (umShareAPI != null && !umShareAPI.isInstall(DensityUtils.getTopActivity(), SHARE_MEDIA.QQ)) {
                            ToastUtil.showTextToast(DensityUtils.getContext(), "未安装QQ客户端");
                        }
                    } else if (share_media == SHARE_MEDIA.DINGTALK) {
                        if (umShareAPI != null && !umShareAPI.isInstall(DensityUtils.getTopActivity(), SHARE_MEDIA.DINGTALK)) {
                            ToastUtil.showTextToast(DensityUtils.getContext(), "未安装钉钉客户端");
                        }
                    }
                    // The dialog is dismissed once the share is launched, whether or not a client
                    // was missing.
                    dismissLoading();
                }
            });
        }

        @Override
        public void onShareMessage(SHARE_MEDIA share_media, String s) {
        }

        @Override
        public void onClientMissing(SHARE_MEDIA share_media) {
        }

        @Override
        public void onFavorite(SHARE_MEDIA share_media) {
        }

        @Override
        public void onLike(SHARE_MEDIA share_media) {
        }

        // A cancel reports code "0" to the page, as an error does. It sends no result-listener
        // call, no analytics and no toast.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            //用户主动取消
            notifyJs("0", share_media, shareBean.isShareUpdate());
            dismissLoading();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Success runs in this order: analytics, dismiss, toast, result listener with SUCCESS,
            // page callback with code "1", then a delayed server report.
            trackShareResult(share_media, true);
            dismissLoading();
            ToastUtil.showTextToast(DensityUtils.getAppContext(), DensityUtils.getAppContext().getString(R.string.module_core_share_success));

            if (shareBean.getCallback() != null && shareBean.getCallback().getShareResultListener() != null) {
                shareBean.getCallback().getShareResultListener().onShareResult("SUCCESS");
            }
            //通知JS分享结果
            notifyJs("1", share_media, shareBean.isShareUpdate());
            // Reports the share to the server one second later through ShareNewsRequest, using an
            // empty article id when none is set, and ignores the response. The bean is read when
            // the runnable runs, so a share started within that second reports the newer bean. The
            // no-argument Handler uses the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shareBean != null && shareBean.getTargetUrl() != null) {
                        new ShareNewsRequest(new EmptyLoadCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData showData) {

                            }
                        }).setTag(this).
                                exe(shareBean.getArticleId() != null ? shareBean.getArticleId() : ""
                                        , shareBean.getTargetUrl());
                    }
                }
            }, 1000);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            // A failure sends FAIL to the result listener and code "0" to the page.
            // trackShareResult returns at once for failures, so no analytics event is recorded.
            if (shareBean.getCallback() != null && shareBean.getCallback().getShareResultListener() != null) {
                shareBean.getCallback().getShareResultListener().onShareResult("FAIL");
            }
            //通知JS分享结果
            notifyJs("0", share_media, shareBean.isShareUpdate());

            //分享失败埋点
            trackShareResult(share_media, false);

            ToastUtil.showTextToast(DensityUtils.getContext(), "分享失败");
            dismissLoading();
        }
    };

    //弹出原生的分享
    @SuppressLint("MissingPermission")
    private void doShare(UmengShareBean shareBean, UMWeb web) {
        // Shows the loading dialog before launching. When the top activity is a LifecycleActivity,
        // it also registers two callbacks: UmengResultCallback, so the target app's result reaches
        // Umeng, and a one-shot resume callback that hides the dialog and unregisters itself when
        // the user comes back.
        showLoading();
        if (DensityUtils.getTopActivity() instanceof LifecycleActivity) {
            ((LifecycleActivity) DensityUtils.getTopActivity()).registerActivityCallbacks(UmengResultCallback.getInstance());
            ((LifecycleActivity) DensityUtils.getTopActivity()).registerActivityCallbacks(new LifecycleActivity.LifecycleCallback() {

                @Override
                public void onResume(LifecycleActivity activity) {
                    super.onResume(activity);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    activity.unregisterActivityCallbacks(this);
                }
            });
        }

        // Only the platform comes from the parameter; the listener callbacks report using the
        // shareBean field.
        new cn.torvavel.share.builder.WebShareBuilder(DensityUtils.getTopActivity())
                .setWeb(web)
                .setPlatform(shareBean.getPlatform())
                .setListener(shareListener)
                .share();
    }

    /**
     * Returns without doing anything when neither the caller nor the cache supplies a bean.
     * Otherwise the bean becomes the current one before any dialog or share can call back, and an
     * empty link is replaced by the default link.
     */
    public void share(UmengShareBean bean) {
        UmengShareBean shareBean = mergeCachedShareBean(bean);
        if (shareBean == null) return;

        this.shareBean = shareBean;
        //连接为空设置默认连接
        if (TextUtils.isEmpty(shareBean.getTargetUrl())) shareBean.setTargetUrl(DensityUtils.getString(R.string.default_share_target_url));

        // Both MORE and non-single shares open the bottom dialog. Only a single, non-MORE platform
        // shares directly. The casts require the top activity to be a FragmentActivity.
        if (shareBean.getPlatform() == SHARE_MEDIA.MORE) {
            BottomDialogFragment.newInstance()
                    .setShareData((FragmentActivity) DensityUtils.getTopActivity(), shareBean)
                    .showShareDialog(((FragmentActivity) DensityUtils.getTopActivity()).getSupportFragmentManager());
        } else if (shareBean.isSingle()) {
            shareSingle(shareBean);
        } else {
            BottomDialogFragment.newInstance()
                    .setShareData((FragmentActivity) DensityUtils.getTopActivity(), shareBean)
                    .showShareDialog(((FragmentActivity) DensityUtils.getTopActivity()).getSupportFragmentManager());
        }
    }

    /**
     * Routes like share, except that both dialog paths also receive onShareItemClickListener. The
     * direct single-platform path does not use that listener.
     */
    public void shareWithCallback(UmengShareBean bean, OnShareItemClickListener onShareItemClickListener) {
        UmengShareBean shareBean = mergeCachedShareBean(bean);
        if (shareBean == null) return;

        this.shareBean = shareBean;
        //连接为空设置默认连接
        if (TextUtils.isEmpty(shareBean.getTargetUrl()))
            shareBean.setTargetUrl(DensityUtils.getString(R.string.default_share_target_url));
        if (shareBean.getPlatform() == SHARE_MEDIA.MORE) {
            BottomDialogFragment.newInstance()
                    .setShareData((FragmentActivity) DensityUtils.getTopActivity(), shareBean)
                    .setCustomListener(onShareItemClickListener)
                    .showShareDialog(((FragmentActivity) DensityUtils.getTopActivity()).getSupportFragmentManager());
        } else if (shareBean.isSingle()) {
            shareSingle(shareBean);
        } else {
            BottomDialogFragment.newInstance()
                    .setShareData((FragmentActivity) DensityUtils.getTopActivity(), shareBean)
                    .setCustomListener(onShareItemClickListener)
                    .showShareDialog(((FragmentActivity) DensityUtils.getTopActivity()).getSupportFragmentManager());
        }
    }


    /**
     * A null bean counts as a news card; otherwise the bean's own flag decides.
     */
    public boolean isNewsCard(UmengShareBean shareBean) {
        if (shareBean == null || shareBean.isNewsCard()) return true;
        else return false;
    }


    /**
     * Skipped when no share has been started or when ClickGuard reports a fast repeat click.
     * Otherwise it logs the card click and opens the card share screen, passing the current bean
     * as a Serializable extra. shareSingle calls this for FACEBOOK instead of sharing a web page.
     */
    public void openCardShare() {
        if (shareBean != null && !ClickGuard.isFastClick()) {
            Bundle bundle = new Bundle();
            trackCardClick();
            bundle.putSerializable("UmengShareBean", shareBean);
            Nav.with(DensityUtils.getAppContext()).setExtras(bundle).toPath("/share/CardShareActivity");
        }
    }

    /**
     * Does nothing unless the current bean carries a JS callback. Platforms map to shareTo codes:
     * WEIXIN "1", WEIXIN_CIRCLE "2", DINGTALK "3", QQ "4", SINA "5", QZONE "6". Any other platform
     * leaves shareTo unset.
     */
    private void notifyJs(String code, SHARE_MEDIA share_media, boolean isShareUpdate) {
        if (shareBean.getJsCallback() != null) {
            // The code is written to the stored response in both modes, for example "1" after a
            // success and "0" after a cancel or error.
            shareBean.getRspBean().setCode(code);
            ZBJTOpenAppShareMenuRspBean.DataBean dataBean = new ZBJTOpenAppShareMenuRspBean.DataBean();

            switch (share_media) {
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
                default:
                    break;
            }


            // In update mode, a fresh response with an empty data bean goes to the nested bean's
            // callback, so no platform code is sent. Otherwise the stored response gets the
            // platform data and goes to the JSON callback.
            if (isShareUpdate) {
                ZBJTOpenAppShareMenuRspBean rspBean = new ZBJTOpenAppShareMenuRspBean();
                ZBJTOpenAppShareMenuRspBean.DataBean bean = new ZBJTOpenAppShareMenuRspBean.DataBean();
                rspBean.setCode(code);
                rspBean.setData(bean);
                shareBean.getJsCallback().exeJs(rspBean, shareBean.getBean().getCallback());
            } else {
                shareBean.getRspBean().setData(dataBean);
                shareBean.getJsCallback().exeJs(shareBean.getRspBean(), shareBean.getJsonCallback());
            }
        }
    }

    /**
     * Started on a new thread by shareSingle for picture shares, so the image media is built off
     * the UI thread. For EMUI or QQ and QZONE it first requests storage read and write permission,
     * which requires the top activity to be a PermissionHost. Other cases go straight to
     * shareImage.
     */
    private class ShareImageTask implements Runnable {

        @Override
        public void run() {
            UMImage image = ShareContentHelper.buildImageMedia(shareBean);
            if (EmuiDetector.isEmui()
                    //Qq,QZone分享权限管理
                    || shareBean.getPlatform() == SHARE_MEDIA.QZONE
                    || shareBean.getPlatform() == SHARE_MEDIA.QQ) {
                PermissionManager.getInstance().
                        request((PermissionHost) DensityUtils.getTopActivity(),
                                new ImagePermissionCallback(image),
                                Permission.STORAGE_READE, Permission.STORAGE_WRITE);
            } else {
                shareImage(shareBean, image);
            }
        }


        /**
         * Carries the already built image into the permission result so it is not rebuilt. A
         * denial only shows a toast, and onElse does nothing, so in both cases no share is
         * launched.
         */
        private class ImagePermissionCallback implements PermissionCallback {

            private final UMImage image;

            public ImagePermissionCallback(UMImage image) {
                this.image = image;
            }

            @Override
            public void onGranted(boolean isAlreadyGranted) {
                shareImage(shareBean, image);
            }

            @Override
            public void onDenied(List<String> neverAskPermissions) {
                ToastUtils.show(DensityUtils.getAppContext(),
                        DensityUtils.getAppContext().getString(com.selrovel.core.R.string.module_core_tip_permission_denied));
            }

            @Override
            public void onElse(List<String> deniedPermissions, List<String> neverAskPermissions) {

            }
        }
    }

    /**
     * 分享图片或网页
     */
    private void shareSingle(UmengShareBean shareBean) {
        // Hides any earlier loading dialog first. Web shares build their UMWeb here; EMUI or QQ
        // and QZONE shares then wait for storage permission before doShare, and other platforms
        // share at once.
        dismissLoading();
        if (shareBean.isPicShare()) {
            new Thread(new ShareImageTask()).start();
        } else {
            //分享网页
            UMWeb web = ShareContentHelper.buildWebMedia(shareBean);

            if (shareBean.getPlatform() == SHARE_MEDIA.FACEBOOK) {
                openCardShare();
            } else {
                if (EmuiDetector.isEmui() || shareBean.getPlatform() == SHARE_MEDIA.QZONE || shareBean.getPlatform() == SHARE_MEDIA.QQ) {

                    PermissionManager.getInstance()
                            .request((PermissionHost) DensityUtils.getTopActivity(), new PermissionCallback() {
                                @Override
                                public void onGranted(boolean isAlreadyGranted) {
                                    // Passes the shareBean field rather than the parameter; share
                                    // and shareWithCallback set the field to this same bean before
                                    // calling shareSingle.
                                    doShare(ShareHelper.this.shareBean, web);
                                }

                                @Override
                                public void onDenied(List<String> neverAskPermissions) {
                                    ToastUtils.show(DensityUtils.getAppContext(), DensityUtils.getAppContext().getString(com.selrovel.core.R.string.module_core_tip_permission_denied));

                                }

                                @Override
                                public void onElse(List<String> deniedPermissions, List<String> neverAskPermissions) {

                                }
                            }, Permission.STORAGE_READE, Permission.STORAGE_WRITE);
                } else {
                    doShare(shareBean, web);
                }
            }
        }
    }

    /**
     * Moves the launch onto the UI thread, because it is reached from ShareImageTask's thread or
     * from a permission callback, and does nothing when there is no top activity. The loading and
     * result-forwarding setup matches doShare, followed by an image share with the same
     * shareListener.
     */
    @SuppressLint("MissingPermission")
    private void shareImage(UmengShareBean bean, UMImage image) {
        Activity activity = DensityUtils.getTopActivity();

        if (activity != null) {
            activity.runOnUiThread(() -> {
                showLoading();
                if (DensityUtils.getTopActivity() instanceof LifecycleActivity) {
                    ((LifecycleActivity) DensityUtils.getTopActivity()).registerActivityCallbacks(UmengResultCallback.getInstance());
                    ((LifecycleActivity) DensityUtils.getTopActivity()).registerActivityCallbacks(new LifecycleActivity.LifecycleCallback() {

                        @Override
                        public void onResume(LifecycleActivity activity) {
                            super.onResume(activity);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            activity.unregisterActivityCallbacks(this);
                        }
                    });
                }
                //分享图片
                new cn.torvavel.share.builder.ImageShareBuilder(DensityUtils.getTopActivity())
                        .setImage(image)
                        .setPlatform(bean.getPlatform())
                        .setListener(shareListener)
                        .share();
            });
        }
    }

    /**
     * Sends one click event when the bean has analytics data. The news-card and column-card events
     * differ only in event name and click target.
     */
    private void trackCardClick() {
        if (shareBean != null && shareBean.getAnalyticsBean() != null) {
            if (isNewsCard(shareBean)) {
                new Analytics.AnalyticsBuilder(DensityUtils.getAppContext(), "800019",
                        "AppTabClick", false)
                        .setEventName("点击新闻卡片")
                        .setPageType(shareBean.getAnalyticsBean().getPageType())
                        .setObjectType(shareBean.getAnalyticsBean().getObjectType())
                        .setScObjectType(shareBean.getAnalyticsBean().getScObjectType())
                        .setClickTarget("新闻卡片")
                        .build()
                        .send();
            } else {
                new Analytics.AnalyticsBuilder(DensityUtils.getAppContext(), "800019", "AppTabClick", false)
                        .setEventName("点击栏目卡片").setPageType(shareBean.getAnalyticsBean().getPageType())
                        .setObjectType(shareBean.getAnalyticsBean().getObjectType())
                        .setScObjectType(shareBean.getAnalyticsBean().getScObjectType())
                        .setClickTarget("卡片").build().send();
            }
        }
    }

    /**
     * Sends a share analytics event only for a successful share when the bean has analytics data.
     */
    private void trackShareResult(SHARE_MEDIA share_media, boolean isSucceed) {

        if (!isSucceed) return;
        if (shareBean != null && shareBean.getAnalyticsBean() != null) {
            String channel = "";
            // 分享
            String action = "";
            // 分享的列表类型
            String shareType = shareBean.getShareType();

            // Event name and share type are taken from the bean as given and are not validated.
            String eventName = shareBean.getEventName();
            // 分享的描述
            String description = "";

            // Each listed platform sets a success description, a platform label used as action and
            // share platform, and the same channel. Any other platform leaves all three empty, and
            // the event is still sent.
            if (share_media == SHARE_MEDIA.WEIXIN) {
                description = "分享到微信成功";
                action = "微信";
                channel = "A0022";
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                description = "分享到朋友圈成功";
                action = "朋友圈";
                channel = "A0022";
            } else if (share_media == SHARE_MEDIA.QQ) {
                description = "分享到QQ成功";
                action = "QQ";
                channel = "A0022";
            } else if (share_media == SHARE_MEDIA.SINA) {
                description = "分享到微博成功";
                action = "微博";
                channel = "A0022";
            } else if (share_media == SHARE_MEDIA.QZONE) {
                description = "分享到QQ空间成功";
                action = "QQ空间";
                channel = "A0022";
            } else if (share_media == SHARE_MEDIA.DINGTALK) {
                description = "分享到钉钉成功";
                action = "钉钉";
                channel = "A0022";
            }

            // Beans whose page type equals this fixed value send a short share event; all others
            // send the full content payload. getPageType must not be null here, because equals is
            // called on it.
            if (shareBean.getAnalyticsBean().getPageType().equals("官员页面")) {
                // title holds the share content id and source holds the bean title; they feed
                // setShareContentId and setShareContentTitle respectively.
                String title = shareBean.getShareContentID();
                String source = shareBean.getTitle();
                new Analytics.AnalyticsBuilder(DensityUtils.getAppContext(), channel, eventName, false)
                        .setEventName(description)
                        .setShareContentId(title)
                        .setShareContentTitle(source)
                        .setPageType(shareBean.getAnalyticsBean().getPageType())
                        .setShareType(shareType)
                        .setSharePlatform(action)
                        .build()
                        .send();
            } else {
                // The page URL is sent as both link URL and page URL, the object id as both object
                // id and content id, and the classify name as both channel class name and channel
                // name.
                new Analytics.AnalyticsBuilder(DensityUtils.getAppContext(), channel, eventName, false)
                        .setEventName(description)
                        .setSelfObjectId(shareBean.getAnalyticsBean().getSelfobjectID())
                        .setColumnId(shareBean.getAnalyticsBean().getColumn_id())
                        .setChannelClassName(shareBean.getAnalyticsBean().getClassifyName())
                        .setObjectShortName(shareBean.getTitle())
                        .setObjectType(shareBean.getAnalyticsBean().getObjectType())
                        .setScObjectType(shareBean.getAnalyticsBean().getScObjectType())
                        .setChannelClassId(shareBean.getAnalyticsBean().getClassifyID())
                        .setPageType(shareBean.getAnalyticsBean().getPageType())
                        .setLinkUrl(shareBean.getAnalyticsBean().getUrl())
                        .setAction(action)
                        .setObjectId(shareBean.getAnalyticsBean().getObjectID())
                        .setColumnName(shareBean.getAnalyticsBean().getColumn_name())
                        .setArticleId(shareBean.getArticleId())
                        .setShareType(shareType)
                        .setSharePlatform(action)
                        .setPageUrl(shareBean.getAnalyticsBean().getUrl())
                        .setClassifyId(shareBean.getAnalyticsBean().getClassifyID())
                        .setContentId(shareBean.getAnalyticsBean().getObjectID())
                        .setContentTitle(shareBean.getTitle())
                        .setChannelName(shareBean.getAnalyticsBean().getClassifyName())
                        .build()
                        .send();
            }
        }
    }

}
