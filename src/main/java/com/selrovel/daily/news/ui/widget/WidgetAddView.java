/*
 * A RelativeLayout that inflates a stack of floating overlays and shows or hides each one from a
 * FloatWindowResponse: the upload entry, a banner, an invite entry and a video icon with a
 * two-item menu. loadFloatWindow fetches the response, and handleResponse dispatches each part to
 * its show method. It then moves "topable" overlays to the top of llContent and registers a
 * RecyclerView scroll listener. While the list scrolls, that listener slides the video icon two
 * thirds of its width sideways, and slides it back when scrolling goes idle. Close taps are
 * persisted in CustomCache or SettingManager, so later responses keep those overlays hidden.
 * setLocalFloat and setVideoFloat must be called before the response arrives, because they are
 * only read while it is handled.
 */
package com.selrovel.daily.news.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.BrokeNewsBean;
import cn.torvavel.news.biz.core.data.news.FloatWindowBean;
import cn.torvavel.news.biz.core.data.news.FloatWindowResponse;
import cn.torvavel.news.biz.core.data.news.InvitationFloatBean;
import cn.torvavel.news.biz.core.data.news.VideoFloatBean;
import cn.torvavel.news.biz.core.db.CustomCache;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.ChannelRecommendListTask;
import cn.torvavel.news.biz.core.utils.ActivityUtils;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.obribex.view.banner.BannerView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.core.network.api.CallWrapper;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.FloatWindowBannerAdapter;
import com.selrovel.daily.news.ui.util.NewsVideoFloatScrollHelper;
import com.selrovel.daily.news.ui.util.RecycleViewInterface;

/**
 * @description:列表 漂浮条
 */
public class WidgetAddView extends RelativeLayout {

    /**
     * Duration in milliseconds of both the slide-out and the slide-back animation.
     */
    private static final int ANIMATION_DURATION = 200;
    private ObjectAnimator slideAnimator;
    private ObjectAnimator slideBackAnimator;
    /**
     * Set when a slide-out starts and cleared when a slide-back starts, not when it ends; while it
     * is true, translateVideoFloat and toggleVideoFloat do nothing.
     */
    private boolean animating;

    @BindView(R2.id.rl_user_invite)
    protected RelativeLayout rlUserInvite;
    @BindView(R2.id.iv_user_invite)
    protected ImageView ivUserInvite;
    @BindView(R2.id.iv_cancel_user_invite)
    protected ImageView ivCancelUserInvite;
    @BindView(R2.id.rl_user_upload)
    protected RelativeLayout rlFloat;
    @BindView(R2.id.iv_cancel_user_upload)
    protected ImageView ivCancelUserUpload;
    @BindView(R2.id.iv_user_upload)
    protected ImageView ivUserUpload;
    @BindView(R2.id.banner_view)
    protected BannerView bannerView;
    @BindView(R2.id.ll_content)
    protected LinearLayout llContent;
    @BindView(R2.id.iv_cancel_banner)
    protected ImageView ivCancelBanner;
    @BindView(R2.id.rl_banner)
    protected RelativeLayout rlBanner;
    @BindView(R2.id.close_user_uplaod)
    protected View closeUserUpload;
    @BindView(R2.id.close_banner)
    protected View closeBanner;
    @BindView(R2.id.close_uer_invite)
    protected View closeUserInvite;
    @BindView(R2.id.float_window_video)
    protected ImageView floatWindowVideo;
    @BindView(R2.id.cl_window_float_video)
    protected ConstraintLayout cl_window_float_video;
    @BindView(R2.id.tv_pic)
    protected TextView tv_pic;
    @BindView(R2.id.tv_record)
    protected TextView tv_record;
    /**
     * When true, the banner adapter is put in popup mode and closing the banner is not persisted
     * (see onBannerClose).
     */
    protected boolean localFloat = false;
    /**
     * Only when true does handleResponse bind the video icon; otherwise the icon is forced GONE.
     */
    protected boolean videoFloat = false;

    /**
     * Holds the running float-window request, which is also tagged with this view.
     */
    protected CallWrapper request;

    public WidgetAddView(Context context) {
        super(context);
        // Each constructor inflates and binds the layout, and every @BindView field is null until
        // this returns.
        initView(context);
    }

    public WidgetAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shows the video icon and wires it: tapping the icon opens or closes the record/pic menu, and
     * tapping a menu item closes the menu and navigates. A null bean changes nothing.
     */
    private void bindVideoFloat(VideoFloatBean videoFloatBean) {
        if (videoFloatBean != null) {
            floatWindowVideo.setVisibility(VISIBLE);
            // When the URL is empty or Glide cannot use the context, no load is made and the icon
            // keeps whatever drawable it already had.
            if (!TextUtils.isEmpty(videoFloatBean.getPic_url()) && !GlideLoadUtilKt.isGlideContextInvalid(getContext())) {
                ImageLoader.with(floatWindowVideo).load(videoFloatBean.getPic_url()).centerInside().placeholder(R.mipmap.bg_float_video).error(R.mipmap.bg_float_video).into(floatWindowVideo);
            }
            // Taps go through toggleVideoFloat, so they are ignored while the icon is slid out or
            // animating.
            floatWindowVideo.setOnClickListener(view -> toggleVideoFloat());
            tv_record.setOnClickListener(view -> {
                // The record handler sends its analytics event only after the visibility check,
                // while the pic handler below sends it before the check.
                if (tv_record.getVisibility() == VISIBLE) {
                    //埋点
                    Analytics.create(getContext(), "840001", "视频频道页", false)
                            .setEventName("点击浮窗跳转")
                            .setAction("视频")
                            .build().send();
                    toggleVideoFloat();
                    // Navigation happens only for a non-empty link; the menu is toggled either
                    // way.
                    if (!TextUtils.isEmpty(videoFloatBean.getLinkVideo())) {
                        Nav.fromContext(getContext())
                                .to(videoFloatBean.getLinkVideo());
                    }
                }
            });
            tv_pic.setOnClickListener(view -> {
                //埋点
                Analytics.create(getContext(), "840001", "视频频道页", false)
                        .setEventName("点击浮窗跳转")
                        .setAction("图片")
                        .build().send();
                if (tv_pic.getVisibility() == VISIBLE) {
                    toggleVideoFloat();
                    if (!TextUtils.isEmpty(videoFloatBean.getLinkPic())) {
                        Nav.fromContext(getContext())
                                .to(videoFloatBean.getLinkPic());
                    }
                }
            });

        }
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.module_news_widget_add_view_layout, this, true));
    }

    /**
     * Opens or closes the menu only when no slide-out is pending and the icon rests exactly at
     * translationX 0; for example, with the icon slid out by 60px, taps are ignored.
     */
    private void toggleVideoFloat() {
        if (animating || !(floatWindowVideo.getTranslationX() == 0)) {
            return;
        }

        if (cl_window_float_video.getVisibility() == VISIBLE) {
            hideVideoFloat();
        } else {
            cl_window_float_video.setVisibility(VISIBLE);
        }

    }

    /**
     * 注册滚动监听
     */
    private void registerScrollListener() {
        // The helper singleton calls onSetRecycleView with the list to watch, so the listener is
        // attached whenever the helper supplies a list, not here directly.
        NewsVideoFloatScrollHelper.Companion.getSingle().setRecycleViewInterface(new RecycleViewInterface() {
            @Override
            public void onSetRecycleView(@Nullable RecyclerView recyclerView) {
                if (recyclerView != null && floatWindowVideo != null) {
                    // setOnScrollListener holds a single listener, so each registration replaces
                    // the previous one instead of stacking.
                    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Any scroll state change closes the menu before the icon moves.
                            hideVideoFloat();
                            // Slides are skipped while the refresh header reports that a touch is
                            // in progress.
                            if (!FloorRefreshHeader.getInstance().getStartTouching()) {
                                switch (newState) {
                                    case RecyclerView.SCROLL_STATE_IDLE:
                                        //缩回
                                        translateVideoFloatWithListener(floatWindowVideo.getWidth() * 0.6666667f, 0);
                                        break;
                                    case RecyclerView.SCROLL_STATE_DRAGGING:
                                    case RecyclerView.SCROLL_STATE_SETTLING:
                                        // Dragging and settling both slide out from 0 to two
                                        // thirds of the width; since animating stays true until a
                                        // slide-back starts, DRAGGING followed by SETTLING starts
                                        // only one slide-out.
                                        translateVideoFloat(0, floatWindowVideo.getWidth() * 0.6666667f);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 动画 平移
     */
    public void translateVideoFloat(float begin, float end) {
        // A missing or non-visible icon is never slid out.
        if (floatWindowVideo == null || floatWindowVideo.getVisibility() != VISIBLE) {
            return;
        }
        // A slide-out already pending blocks another one until a slide-back resets the flag.
        if (animating) {
            return;
        }

        slideAnimator = ObjectAnimator.ofFloat(floatWindowVideo, "translationX", begin, end);
        slideAnimator.setDuration(ANIMATION_DURATION);
        slideAnimator.start();
        // The flag is raised after start and is never cleared by this animator; only the
        // slide-back listener clears it.
        animating = true;
    }

    /**
     * 带监听动画 平移
     */
    public void translateVideoFloatWithListener(float begin, float end) {
        // There is no animating check here, so a slide-back can start during a slide-out. Its
        // start clears animating, also while the icon is hidden.
        if (floatWindowVideo == null) {
            return;
        }

        // A new animator is built per call, moving translationX from begin to end; the attached
        // listener clears animating at start, which re-enables translateVideoFloat, and re-enables
        // toggleVideoFloat once translationX reaches 0.
        slideBackAnimator = ObjectAnimator.ofFloat(floatWindowVideo, "translationX", begin, end);
        slideBackAnimator.addListener(animationListener);
        slideBackAnimator.setDuration(ANIMATION_DURATION);
        slideBackAnimator.start();
    }

    /**
     * 将可置顶的浮窗移到最前
     */
    protected void moveTopableChildren(FloatWindowResponse response) {
        // A null response leaves the order unchanged.
        if (response == null) {
            return;
        }
        BrokeNewsBean brokeNewsBean = response.getBroke_news();
        if (brokeNewsBean != null && brokeNewsBean.isTopable()) {
            // The upload overlay is moved first and the banner second, so when both are topable
            // the banner ends at index 0 and the upload entry at index 1.
            setChildTop(rlFloat);
        }
        FloatWindowBean floatWindowBean = response.getFloat_window();
        if (floatWindowBean != null && floatWindowBean.isTopable()) {
            setChildTop(rlBanner);
        }
    }

    public void loadFloatWindow() {
        if (getContext() == null) {
            return;
        }
        // Only success is handled; cancel and error leave every overlay as it was.
        request = new ChannelRecommendListTask(new LoadCallback<FloatWindowResponse>() {

            @Override
            public void onSuccess(FloatWindowResponse response) {
                handleResponse(response);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg, int code) {

            }
        }).setTag(this).exe();
    }

    /**
     * Sets llContent's bottom margin to 80dp when the activity's bottom_news_widget is visible and
     * 30dp otherwise; if no activity is found or it has no such widget, the margin stays as it
     * was.
     */
    public void updateBottomMargin() {
        View bottom_news_widget;
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity != null && activity.findViewById(R.id.bottom_news_widget) != null) {
            bottom_news_widget = activity.findViewById(R.id.bottom_news_widget);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) llContent.getLayoutParams();
            if (bottom_news_widget.getVisibility() == VISIBLE) {
                marginLayoutParams.bottomMargin = DensityUtils.dp2px(80F);
            } else {
                marginLayoutParams.bottomMargin = DensityUtils.dp2px(30F);
            }
            // Reassigning the params applies the changed margin and requests a new layout.
            llContent.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * 显示Banner浮窗
     */
    protected void showBanner(FloatWindowBean floatWindowBean) {
        // A null bean or a null or empty index_window list hides the banner, without updating the
        // bottom margin.
        if (floatWindowBean == null || floatWindowBean.getIndex_window() == null || floatWindowBean.getIndex_window().isEmpty()) {
            rlBanner.setVisibility(GONE);
        } else {
            // A persisted banner close keeps the banner hidden on every later response.
            if (CustomCache.getInstance(getContext()).ismBannerCancelClicked()) {
                rlBanner.setVisibility(GONE);
            } else {
                rlBanner.setVisibility(VISIBLE);
                // The close icon and its tap area follow the same closeable flag, so a
                // non-closeable banner has no visible close target.
                ivCancelBanner.setVisibility(floatWindowBean.getCloseable() ? VISIBLE : GONE);
                closeBanner.setVisibility(floatWindowBean.getCloseable() ? VISIBLE : GONE);
                FloatWindowBannerAdapter bannerAdapter = new FloatWindowBannerAdapter(floatWindowBean.getIndex_window());
                // localFloat is copied into the adapter at bind time, so changing it later has no
                // effect on a banner already shown.
                bannerAdapter.setPopup(localFloat);
                bannerView.setAdapter(bannerAdapter);
                closeBanner.setOnClickListener(v -> {
                    rlBanner.setVisibility(GONE);
                    onBannerClose();
                });
            }
            // Runs after either branch, since showing or hiding the banner changes the stack's
            // height.
            updateBottomMargin();
        }
    }

    /**
     *
     * @param response 漂浮条数据
     */
    protected void handleResponse(FloatWindowResponse response) {
        // The video menu is closed before anything is rebound.
        hideVideoFloat();
        // A null response leaves every overlay as it is, but the scroll listener is still
        // registered.
        if (response != null) {
            if (response.getBroke_news() != null) {
                showUserUpload(response.getBroke_news());
            } else {
                rlFloat.setVisibility(GONE);
            }
            if (response.getFloat_window() != null) {
                showBanner(response.getFloat_window());
            } else {
                rlBanner.setVisibility(GONE);
            }
            if (response.getInvitationFloatBean() != null) {
                showUserInvite(response.getInvitationFloatBean());
            } else {
                rlUserInvite.setVisibility(GONE);
            }

            // The video icon appears only when videoFloat is set and the response carries a video
            // bean; every other case hides it.
            if (videoFloat) {
                if (response.getVideo_float_window() != null) {
                    bindVideoFloat(response.getVideo_float_window());
                }else {
                    floatWindowVideo.setVisibility(GONE);
                }
            }else {
                floatWindowVideo.setVisibility(GONE);
            }
            // Reordering runs after all visibility changes, so the top margins are recomputed for
            // the final set of children.
            moveTopableChildren(response);
        }
        // Registering again on every response swaps in a fresh listener rather than adding one.
        registerScrollListener();
    }

    protected void showUserInvite(InvitationFloatBean response) {
        // The invite close is persisted in SettingManager, so once it has been closed the overlay
        // stays hidden for any response.
        if (response == null || SettingManager.getInstance().isHasClosedUserInvite()) {
            rlUserInvite.setVisibility(GONE);
        } else {
            rlUserInvite.setVisibility(VISIBLE);
            String url = response.getPic_url();
            if (!TextUtils.isEmpty(url)) {
                // There is no placeholder; with an empty URL the image view keeps its previous
                // drawable.
                ImageLoader.with(ivUserInvite).load(url).centerInside().error(R.mipmap.zjnews_floating_brokenews_icon).into(ivUserInvite);
            }
            ivCancelUserInvite.setVisibility(response.isCloseable() ? VISIBLE : GONE);
            closeUserInvite.setVisibility(response.isCloseable() ? VISIBLE : GONE);
            // The close listener is set even when not closeable; in that case the view is GONE and
            // cannot receive taps.
            closeUserInvite.setOnClickListener(v -> {
                rlUserInvite.setVisibility(GONE);
                SettingManager.getInstance().setHasClosedUserInvite();
            });
            rlUserInvite.setOnClickListener(v -> {
                // An empty URL is logged as "" and then no navigation follows.
                Analytics.create(getContext(), "210018", "弹框", false)
                        .setEventName("点击邀请码活动浮窗")
                        .setLinkUrl(TextUtils.isEmpty(response.getUrl()) ? "" : response.getUrl())
                        .build().send();
                if (!TextUtils.isEmpty(response.getUrl())) {
                    Nav.fromContext(getContext()).to(response.getUrl());
                }
            });
        }
    }

    /**
     * 显示用户上传爆料浮窗
     */
    protected void showUserUpload(BrokeNewsBean brokeNewsBean) {
        // An unbound view has a null rlFloat, and the method returns without doing anything.
        if (rlFloat == null) {
            return;
        }

        // A missing icon URL hides the entry and returns early, skipping the bottom-margin update
        // below.
        if (brokeNewsBean == null || TextUtils.isEmpty(brokeNewsBean.getBroke_news_icon())) {
            rlFloat.setVisibility(GONE);
            return;
        } else if (CustomCache.getInstance(getContext()).ismUserUploadCancelClicked()) {
            rlFloat.setVisibility(GONE);
        } else {
            ivCancelUserUpload.setVisibility(brokeNewsBean.getCloseable() ? VISIBLE : GONE);
            closeUserUpload.setVisibility(brokeNewsBean.getCloseable() ? VISIBLE : GONE);
            rlFloat.setVisibility(VISIBLE);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.zjnews_floating_brokenews_icon).error(R.mipmap.zjnews_floating_brokenews_icon);
            // The bundled icon is shown only if nothing is displayed yet, so a reload keeps the
            // previous image until the new one arrives.
            if (ivUserUpload.getDrawable() == null) {
                ivUserUpload.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ivUserUpload.setImageDrawable(ivUserUpload.getResources().getDrawable(R.mipmap.zjnews_floating_brokenews_icon));
            }
            try {
                // preload fetches without a view target, and both callbacks set the drawable and
                // scale type themselves; the disk cache is disabled, so the icon is fetched again
                // on each call.
                ImageLoader.with(getContext()).load(brokeNewsBean.getBroke_news_icon())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ivUserUpload.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ivUserUpload.setImageDrawable(resource);
                        // Returning true marks the result as handled, so Glide does not also
                        // deliver it to a target.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ivUserUpload.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ivUserUpload.setImageDrawable(ivUserUpload.getResources().getDrawable(R.mipmap.zjnews_floating_brokenews_icon));
                        return true;
                    }
                }).preload();
            } catch (Exception e) {
                e.printStackTrace();
            }

            rlFloat.setVisibility(VISIBLE);
            rlFloat.setOnClickListener(v -> {
                // Without a link_url, the in-app path is opened via toPath; with a link_url, that
                // link is opened via to; the analytics event logs whichever of the two was used.
                String link_url = "/native/user/press";
                if (!TextUtils.isEmpty(brokeNewsBean.getLink_url())) {
                    link_url = brokeNewsBean.getLink_url();
                    Nav.fromContext(v.getContext()).to(link_url);
                } else {
                    Nav.fromContext(v.getContext()).toPath(link_url);
                }
                // Both a tap and a close mark the upload dialog as shown.
                SettingManager.getInstance().setUserUploadDialogShowed(true);
                new Analytics.AnalyticsBuilder(getContext(), "210010", "", false)
                        .setEventName("点击用户报料")
                        .setPageType("弹框")
                        .setLinkUrl(link_url)
                        .build()
                        .send();
            });

            closeUserUpload.setOnClickListener(v -> {
                // The persisted flag makes every later showUserUpload hide the entry.
                CustomCache.getInstance(getContext()).setmUserUploadCancelClicked(true);
                rlFloat.setVisibility(GONE);
                SettingManager.getInstance().setUserUploadDialogShowed(true);

                new Analytics.AnalyticsBuilder(getContext(), "210011", "", false)
                        .setEventName("点击关闭用户报料弹框")
                        .setPageType("弹框")
                        .build()
                        .send();
            });
        }
        updateBottomMargin();
    }

    public boolean isVideoFloat() {
        return videoFloat;
    }

    /**
     * @param child 子view
     */
    public void setChildTop(View child) {
        // Moves child to index 0 of llContent, then gives the first child a top margin of 0 and
        // each other child 15dp; for example, [invite, upload, banner] with banner becomes
        // [banner, invite, upload] with margins 0, 15dp, 15dp.
        boolean moved = false;
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (llContent.getChildAt(i) == child) {
                llContent.removeView(child);
                moved = true;
            }
        }
        // A child not found in llContent leaves order and margins untouched, but the bottom margin
        // is still refreshed.
        if (moved) {
            llContent.addView(child, 0);
            for (int i = 0; i < llContent.getChildCount(); i++) {
                // Children of a LinearLayout carry LinearLayout.LayoutParams, so the cast holds
                // for them.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llContent.getChildAt(i).getLayoutParams();
                if (i == 0) {
                    lp.topMargin = 0;
                } else {
                    lp.topMargin = DensityUtils.dp2px(15F);
                }
            }
        }
        updateBottomMargin();
    }

    public void setLocalFloat(boolean local) {
        localFloat = local;
    }

    public void setVideoFloat(boolean localVideoFloat) {
        videoFloat = localVideoFloat;
    }

    /**
     * Only a non-local banner close is persisted, so a local popup banner is shown again by the
     * next showBanner.
     */
    protected void onBannerClose() {
        if (!localFloat) {
            CustomCache.getInstance(getContext()).setmBannerCancelClicked(true);
        }
    }

    /**
     * Hides only the record/pic menu; the video icon itself stays visible.
     */
    public void hideVideoFloat() {
        cl_window_float_video.setVisibility(GONE);
    }

    /**
     * Attached only to slide-back animators; clearing the flag at start, not at end, lets a new
     * slide-out begin while the icon is still moving back.
     */
    private Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
}
