/*
 * Shows an insert-type ad in a popup at the bottom of a given view and handles taps on it. The
 * constructor stores the activity, anchor view and slot id, then builds and shows the popup at
 * once, so there is no separate show call. The popup's initViews looks up the image, close and
 * label views. Its initData then wires the clicks and starts an ad request with this object as the
 * load listener. A loaded ad fills the image and label and reports an impression, and onClick
 * either navigates or dismisses, then passes the event to an optional AdActionListener.
 */
package com.selrovel.daily.ad.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.R;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;
import com.selrovel.daily.ad.popup.BasePopupWindow;

/**
 * 插屏广告弹窗
 * <p>
 */
public class BumperAdPopupWindow implements AdLoadListener, View.OnClickListener {
    Activity activity;
    View vg;
    BasePopupWindow popupWindow;
    ImageView iv_image;
    TextView tv_label;
    ImageView iv_close;
    /**
     * Stays null until onAdLoaded runs, so a tap before the ad arrives reaches the action listener
     * with a null model.
     */
    AdModel adModel;
    /**
     * Optional; while it is null, clicks and closes are handled locally and not passed on.
     */
    AdActionListener l;
    String adId;

    public BumperAdPopupWindow(Activity activity, View vg, String adId) {
        this.activity = activity;
        this.vg = vg;
        this.adId = adId;
        initAdPopup();
    }

    private void initAdPopup() {
        popupWindow = new BasePopupWindow(activity, R.layout.module_ad_bumper, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initData() {
                // Relies on initViews having already assigned iv_image and iv_close; if the order
                // were reversed these calls would fail on null.
                iv_image.setOnClickListener(BumperAdPopupWindow.this);
                iv_close.setOnClickListener(BumperAdPopupWindow.this);
                // Asks for an INSERT ad for adId; the result comes back through onAdLoaded or
                // onLoadFailed on this object.
                AdRequestBuilder.from(BumperAdPopupWindow.this.activity)
                        .setSlotId(adId)
                        .setAdType(AdType.INSERT)
                        .setListener(BumperAdPopupWindow.this)
                        .load();
            }

            @Override
            protected void initViews() {
                View contentView = getContentView();
                iv_image = contentView.findViewById(R.id.bumper_imageview);
                iv_close = contentView.findViewById(R.id.bumper_close);
                tv_label = contentView.findViewById(R.id.tv_label);
            }
        };
        // ColorDrawable(0) is a fully transparent colour, so the popup gets a clear background.
        popupWindow.getPopupWindow().setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.getPopupWindow().setOutsideTouchable(false);
        // vg is only the anchor for showAtLocation; with Gravity.BOTTOM and zero offsets the popup
        // sits flush with the bottom edge.
        popupWindow.showAtLocation(vg, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onAdLoaded(AdModel data) {
        adModel = data;
        RequestOptions options = ImageOptions.bannerImageOptions();
        ImageLoader.with(activity).load(adModel.getImageUrlOne()).apply(options).into(iv_image);
        // The impression is reported in the same call that issues the image request, before this
        // method returns.
        AdRequestBuilder.reportImpression(data);
        // The label view is made visible only for a non-empty label; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(adModel.getLabel())) {
            tv_label.setText(adModel.getLabel());
            tv_label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed(String errorMsg, int errorCode) {

    }

    public void setAdActionListener(AdActionListener l) {
        this.l = l;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bumper_imageview) {
            // Navigation needs both a loaded model and a non-empty route, but the listener below
            // is told of the click either way.
            if (null != adModel && !TextUtils.isEmpty(adModel.getClickRouteUrl())) {
                Nav.fromContext(activity).to(adModel.getClickRouteUrl());
            }
            if (l != null) {
                l.onAdClicked(adModel);
            }
        } else if (id == R.id.bumper_close) {
            // The popup is dismissed first, and only then is the listener told of the close.
            popupWindow.getPopupWindow().dismiss();
            if (l != null) {
                l.onAdClosed(adModel);
            }
        }
    }

}
