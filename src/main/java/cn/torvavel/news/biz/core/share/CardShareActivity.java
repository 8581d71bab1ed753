/*
 * Shows a shared card image fitted to its container and lets the user either save it to the
 * pictures folder or pass it to the share dialog. onCreate shows a loading dialog, posts the Glide
 * load of cardUrl onto the image view, and reads the UmengShareBean extra. When the image arrives,
 * CardImageListener resizes the image view, hides the loader and reveals the button row. Saving
 * first asks for storage permission. Both buttons send analytics built from the bean's analytics
 * data.
 */
package cn.torvavel.news.biz.core.share;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.image.GlideOptions;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.utils.ApkDownloader;
import cn.torvavel.news.biz.core.utils.StoragePaths;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadingDialog;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.GalleryUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 图片分享页
 */

public class CardShareActivity extends DailyActivity {
    /**
     * Read from the intent and left null when the extra is absent. Most uses check for null, and
     * isNewsCard treats null as a news card.
     */
    private UmengShareBean shareBean;
    /**
     * Held softly so the options can be reclaimed under memory pressure. getRequestOptions
     * rebuilds them when they have been cleared.
     */
    private SoftReference<RequestOptions> optionsCache;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.card_container)
    View mContainer;

    /**
     * The image address that is loaded and saved. After a share click it also becomes the bean's
     * image URI, while the bean's own card URL is emptied.
     */
    private String cardUrl;

    /**
     * Created in showLoading and dismissed when the image loads or fails, and again in onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * 解析intent
     */
    private void parseIntent() {
        if (getIntent() != null) {
            shareBean = (UmengShareBean) getIntent().getSerializableExtra("UmengShareBean");
            if (shareBean != null) {
                cardUrl = shareBean.getCardUrl();
                // Page type for analytics: a non-empty card page type from the bean wins.
                // Otherwise news cards and column cards each get a fixed label. Without an
                // analytics bean nothing is set.
                if (shareBean.getAnalyticsBean() != null) {
                    if (!TextUtils.isEmpty(shareBean.getCardPageType())) {
                        shareBean.getAnalyticsBean().setPageType(shareBean.getCardPageType());
                    } else {
                        if (isNewsCard(shareBean)) {
                            shareBean.getAnalyticsBean().setPageType("新闻卡片详情页");
                        } else {
                            shareBean.getAnalyticsBean().setPageType("栏目卡片详情页");
                        }
                    }
                }
            }
        }
    }


    /**
     * bean为空时按新闻卡片处理
     */
    public boolean isNewsCard(UmengShareBean bean) {
        return bean == null || bean.isNewsCard();
    }


    /**
     * 去掉地址中的?w参数后保存图片
     */
    private void saveImage(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?w=")) {
            String[] temp = url.split("[?]");
            url = temp[0];
        }
        // An exception while setting up the download is printed and swallowed, with no toast.
        // Failures reported later through onError show the failure toast.
        try {
            ApkDownloader.getInstance().setSaveDir(StoragePaths.getPicturesDir())
                    .setListener(new ApkDownloader.DownloadListener() {
                        @Override
                        public void onError(String msg) {
                            ToastUtil.showTextToast(CardShareActivity.this, "保存失败");
                        }

                        @Override
                        public void onSuccess(String path) {
                            ToastUtil.showTextToast(CardShareActivity.this, "保存成功");
                            GalleryUtils.notifyGallery(path);
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    }).download(StoragePaths.stripImageQuery(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached options while the soft reference still holds them. Otherwise it builds
     * options whose error image is GlideOptions.getDefault() and caches them again.
     */
    private RequestOptions getRequestOptions() {
        if (null != optionsCache) {
            RequestOptions options = optionsCache.get();
            if (options != null) {
                return options;
            }
        }

        RequestOptions options = new RequestOptions().error(GlideOptions.getDefault());
        optionsCache = new SoftReference<>(options);
        return options;
    }

    /*检测权限*/
    private void checkPermissionAndSave(final String imageUrl) {
        try {
            // Storage read and write are requested together. onGranted starts the save, onDenied
            // shows a hint, and onElse does nothing.
            PermissionManager.getInstance().request(CardShareActivity.this, new PermissionCallback() {
                @Override
                public void onGranted(boolean granted) {
                    saveImage(imageUrl);
                }

                @Override
                public void onElse(List<String> denied, List<String> neverAsk) {
                }

                @Override
                public void onDenied(List<String> denied) {
                    PermissionManager.showTips(CardShareActivity.this, "保存图片需要开启存储权限");
                }
            }, Permission.STORAGE_READE, Permission.STORAGE_WRITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Glide callback for the card image. Both methods return false, so Glide still sets the
     * drawable on the target itself.
     */
    private class CardImageListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            dismissLoading();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // 计算上下可用空间
            float radio = 1.0f * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
            // Fits by width first, keeping 8dp spare, then caps by height. Example: a 600x1200
            // drawable gives radio 2.0. With 1056px of width the height would be 2112, above a
            // 1776px limit, so width becomes 888 and height 1776.
            int width = mContainer.getMeasuredWidth() - DensityUtils.dp2px(8.0F);
            int height = (int) (width * radio);

            int maxHeight = mContainer.getMeasuredHeight() - DensityUtils.dp2px(8.0F);

            if (height > maxHeight) {
                width = (int) (maxHeight / radio);
                height = maxHeight;
            }

            // Replaces the image view's params with a fresh RelativeLayout set holding only the
            // computed size.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            mIvShare.setLayoutParams(layoutParams);

            dismissLoading();
            // The rl_button row becomes visible only here, so it stays hidden when the load fails.
            findViewById(R.id.rl_button).setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // If shareBean is still null when this runs, isNewsCard counts it as a news card and the
        // news title is used.
        return ToolsBarHolderFactory.createTitleTopBar(parent, this, isNewsCard(shareBean) ? "新闻卡片" : "卡片").getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_biz_activity_new_card_share);
        // Binding must come before the post below, because the posted load uses mIvShare.
        ButterKnife.bind(this);
        showLoading();
        // Posting defers the load until the view has been laid out. By the time it runs,
        // parseIntent below has already set cardUrl.
        mIvShare.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.with(CardShareActivity.this)
                        .load(cardUrl)
                        .apply(getRequestOptions())
                        .listener(new CardImageListener())
                        .into(mIvShare);
            }
        });
        parseIntent();
    }

    /**
     * 点击保存卡片埋点
     */
    private void trackSaveClick() {
        // Event name: without a card page type, a share type of '栏目' marks a column card and
        // anything else a news card. With a card page type, the generic save-card name is used.
        if (shareBean != null && shareBean.getAnalyticsBean() != null) {
            String eventName = "";
            if (TextUtils.isEmpty(shareBean.getCardPageType())) {
                if (TextUtils.equals(shareBean.getShareType(), "栏目")) {
                    eventName = "点击保存栏目卡片";
                } else {
                    eventName = "点击保存新闻卡片";
                }
            } else {
                eventName = "点击保存卡片";
            }
            // Sent with event code A0025 and object type C11. The analytics URL fills both the
            // link and source URL, and the object ID fills both the object and content ID.
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "A0025", "PictureRelatedOperation", false)
                    .setEventName(eventName)
                    .setSelfObjectId(shareBean.getAnalyticsBean().getSelfobjectID())
                    .setColumnId(shareBean.getAnalyticsBean().getColumn_id())
                    .setChannelClassName(shareBean.getAnalyticsBean().getClassifyName())
                    .setObjectShortName(shareBean.getTitle())
                    .setScObjectType(shareBean.getAnalyticsBean().getScObjectType())
                    .setObjectType(ObjectType.C11)
                    .setChannelClassId(shareBean.getAnalyticsBean().getClassifyID())
                    .setPageType(shareBean.getAnalyticsBean().getPageType())
                    .setLinkUrl(shareBean.getAnalyticsBean().getUrl())
                    .setObjectId(shareBean.getAnalyticsBean().getObjectID())
                    .setColumnName(shareBean.getAnalyticsBean().getColumn_name())
                    .setArticleId(shareBean.getArticleId())
                    .setSourceUrl(shareBean.getAnalyticsBean().getUrl())
                    .setClassifyId(shareBean.getAnalyticsBean().getClassifyID())
                    .setContentId(shareBean.getAnalyticsBean().getObjectID())
                    .setContentName(shareBean.getTitle())
                    .setChannelName(shareBean.getAnalyticsBean().getClassifyName())
                    .setActionName("保存图片")
                    .build().send();
        }

    }

    /**
     * 点击分享卡片埋点
     */
    private void trackShareClick() {
        // Same naming rule as trackSaveClick, using the share versions of the event names.
        if (shareBean != null && shareBean.getAnalyticsBean() != null) {
            String eventName = "";
            if (TextUtils.isEmpty(shareBean.getCardPageType())) {
                if (TextUtils.equals(shareBean.getShareType(), "栏目")) {
                    eventName = "点击分享栏目卡片";
                } else {
                    eventName = "点击分享新闻卡片";
                }
            } else {
                eventName = "点击分享卡片";
            }
            // Share clicks are sent as an app tab click named for sharing, carrying only the
            // object types and page type.
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800018", "AppTabClick", false)
                    .setEventName(eventName)
                    .setObjectType(shareBean.getAnalyticsBean().getObjectType())
                    .setScObjectType(shareBean.getAnalyticsBean().getScObjectType())
                    .setPageType(shareBean.getAnalyticsBean().getPageType())
                    .setTabName("分享")
                    .build().send();
        }

    }

    /**
     * iv_share and cv_share are bound here too but match no branch, so clicks on them do nothing.
     */
    @OnClick({R.id.btn_save, R.id.btn_share, R.id.cv_share, R.id.iv_share})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            checkPermissionAndSave(cardUrl);
            // Tracking runs as soon as the permission request starts, whether or not the save
            // later happens.
            trackSaveClick();
        } else if (v.getId() == R.id.btn_share) {
            if (shareBean != null) {
                // Turns the bean into a picture share before the dialog opens: the card URL is
                // emptied, the card image becomes the share image, link copying is turned off and
                // custom share items are cleared. The bean is changed in place, so a second share
                // click sees these values.
                shareBean.setCardUrl("").setImgUri(cardUrl).setPicShare(true).setCopyLinkEnable(false).clearCustomShareMediaType();
            }
            trackShareClick();
            // The dialog receives the top activity cast to AppCompatActivity, but is shown on this
            // activity's fragment manager.
            BottomDialogFragment.newInstance()
                    .setShareData((AppCompatActivity) DensityUtils.getTopActivity(), shareBean)
                    .showShareDialog(getSupportFragmentManager());
        }
    }

    public void showLoading() {
        // The dialog is built on the topmost activity, which need not be this one. It is shown
        // only if that activity is not destroyed, but loadingDialog is assigned either way.
        Activity context = DensityUtils.getTopActivity();
        loadingDialog = new LoadingDialog(context);
        if (!context.isDestroyed()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden, so the load-failure,
        // load-success and onDestroy paths can all call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
