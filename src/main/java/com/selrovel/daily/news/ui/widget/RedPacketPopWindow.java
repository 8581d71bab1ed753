/*
 * Shows a full-screen popup with a red packet cover image and, once it is dismissed, a small red
 * packet view inside the given parent. The constructor sizes the popup, and the popup appears only
 * when loadImageAndShow has loaded the cover image. Tapping the image dismisses the popup, shows
 * the small view, opens the link as a web page and may send a click event. Tapping the surrounding
 * container only dismisses the popup and shows the small view.
 */
package com.selrovel.daily.news.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.NotchScreenUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 红包弹框
 */

public class RedPacketPopWindow extends PopupWindow {
    private Activity activity;
    ImageView coverImage;
    RelativeLayout container;
    private SmallRedPacketView smallPacketView;
    String imageUrl;
    String linkUrl;
    int packetType;
    ViewGroup parent;

    public RedPacketPopWindow(ViewGroup parent, View view, Activity activity, String imageUrl, String linkUrl, int packetType) {
        super(view);
        coverImage = (ImageView) view.findViewById(R.id.iv);
        container = (RelativeLayout) view.findViewById(R.id.container);
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.packetType = packetType;
        this.parent = parent;
        adjustSize();
        bindClickListeners();
    }

    private void bindClickListeners() {
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
                updateSmallView();
                Nav.from(activity).toWeb(linkUrl);
                Map<String, String> params = new HashMap<>();
                params.put("url", linkUrl);
                // Only packet types 1 and 0 report, and both send the same event. Any other type
                // opens the link without reporting.
                if (packetType == 1) {
                    Analytics.newBuilder(activity, "210008", "AppContentClick", false)
                            .name("点击拆红包")
                            .pageType("弹框")
                            .objectName(linkUrl)
                            .objectType("活动组件")
                            .url(linkUrl)
                            .build()
                            .send();
                } else if (packetType == 0) {
                    Analytics.newBuilder(activity, "210008", "AppContentClick", false)
                            .name("点击拆红包")
                            .pageType("弹框")
                            .objectName(linkUrl)
                            .objectType("活动组件")
                            .url(linkUrl)
                            .build()
                            .send();
                }
            }
        });

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
                updateSmallView();
            }
        });
    }


    /**
     * The height is the display height plus the first cutout or notch height found, checked in
     * this order, so the popup also covers that strip. For example, a 2000px display with an 80px
     * cutout gives 2080. Clipping is disabled so the window may extend past the screen bounds.
     */
    private void adjustSize() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int action_bar_height = 0;
        if (NotchScreenUtils.hasDisplayCutout(activity)) {
            action_bar_height = NotchScreenUtils.getDisplayCutoutHeight(activity);
        } else if (NotchScreenUtils.hasNotch(activity)) {
            action_bar_height = NotchScreenUtils.getNotchHeight();
        } else if (NotchScreenUtils.hasNotchInScreen(activity)) {
            action_bar_height = NotchScreenUtils.getNotchInScreenHeight(activity);
        }
        setHeight(displayMetrics.heightPixels + action_bar_height);
        setWidth(displayMetrics.widthPixels);
        setClippingEnabled(false);

    }

    public void onHidden() {
    }

    /**
     * The small view is created on first use with the current URLs and packet type, then added
     * filling the parent and centred.
     */
    public void addToParent() {
        if (smallPacketView == null) {
            smallPacketView = new SmallRedPacketView(activity, imageUrl, linkUrl, packetType);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        parent.addView(smallPacketView, params);
    }

    /**
     * Does nothing until the small view exists.
     */
    public void clearPacketView() {
        if (smallPacketView != null) {
            smallPacketView.hideImage();
        }
    }


    /**
     * A new URL takes effect on the next loadImageAndShow or updateSmallView, not on an image
     * already shown.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setLinkUrl(String url) {
        this.linkUrl = url;
    }

    /**
     * On failure, returning false leaves the error to Glide's normal handling, and the popup is
     * never shown. On success, the popup is shown at the decor view's top-left, and returning
     * false lets Glide still put the image into coverImage.
     */
    public void loadImageAndShow() {
        ImageLoader.with(activity)
                .load(imageUrl)
                .timeout(3000)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                        return false;
                    }
                })
                .into(coverImage);

    }

    /**
     * Creates and attaches the small view if it is missing, then gives it the current image and
     * link URLs before showing it.
     */
    public void updateSmallView() {
        if (smallPacketView == null) {
            addToParent();
        }
        smallPacketView.setImageUrl(imageUrl);
        smallPacketView.setPath(linkUrl);
        smallPacketView.showRedPacket();
    }

}
