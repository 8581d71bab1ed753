/*
 * Shows an insert-type ad in a full-screen popup centred over a given view, and dims the activity
 * window while the popup is open. The popup is built and shown from the constructor. Its initViews
 * finds the image, close and label views, and its initData attaches click handling and requests
 * the ad with this object as the load listener. Right after showing, the window's alpha is lowered
 * and FLAG_DIM_BEHIND is added; the popup's dismiss listener undoes both changes. onAdLoaded fills
 * the image and label and reports an impression. onClick either navigates or dismisses, then
 * passes the event to an optional AdActionListener.
 */
package com.selrovel.daily.ad.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.uimode.widget.MaskImageView;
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
public class InsertAdPopupWindow implements AdLoadListener, View.OnClickListener {
    Activity activity;
    View vg;
    BasePopupWindow popupWindow;
    MaskImageView iv_image;
    TextView tv_label;
    ImageView iv_close;
    /**
     * Null until onAdLoaded runs; a tap that comes earlier reaches the action listener with null.
     */
    AdModel adModel;
    /**
     * Optional; while it is null, taps still navigate or dismiss, but nothing is notified.
     */
    AdActionListener l;
    String adId;

    public InsertAdPopupWindow(Activity activity, View vg, String adId) {
        this.activity = activity;
        this.vg = vg;
        this.adId = adId;
        initAdPopup();
    }

    private void initAdPopup() {
        popupWindow = new BasePopupWindow(activity, R.layout.module_ad_insert_popup_left_bottom, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initData() {
                // Needs iv_image and iv_close to be set by initViews first, or these calls fail on
                // null.
                iv_image.setOnClickListener(InsertAdPopupWindow.this);
                iv_close.setOnClickListener(InsertAdPopupWindow.this);
                // Requests an INSERT ad for adId; results arrive through onAdLoaded or
                // onLoadFailed on this object.
                AdRequestBuilder.from(InsertAdPopupWindow.this.activity)
                        .setSlotId(adId)
                        .setAdType(AdType.INSERT)
                        .setListener(InsertAdPopupWindow.this)
                        .load();
            }

            @Override
            protected void initViews() {
                View contentView = getContentView();
                iv_image = contentView.findViewById(R.id.iv_image);
                iv_close = contentView.findViewById(R.id.iv_close);
                tv_label = contentView.findViewById(R.id.tv_label);
            }
        };
        // Registered before the popup is shown, so every dismissal path, the close button
        // included, puts alpha back to 1 and clears the dim flag that is added after showing.
        popupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1f;//恢复背景
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
            }
        });
        // With Gravity.CENTER, zero offsets and MATCH_PARENT for both dimensions, the popup covers
        // the area around vg's window.
        popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
        // These changes come after the popup is shown. Alpha 0.3 leaves the activity window 30%
        // opaque, and the new attributes take effect only once setAttributes runs.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.3f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onAdLoaded(AdModel data) {
        adModel = data;
        RequestOptions options = ImageOptions.popupImageOptions();
        // Uses the popup image options, while the bottom bumper popup uses the banner options.
        ImageLoader.with(activity).load(adModel.getImageUrlOne()).apply(options).into(iv_image);
        AdRequestBuilder.reportImpression(data);
        // The label is shown only when it is non-empty; otherwise the layout's visibility is kept.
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
        if (id == R.id.iv_image) {
            // Navigation needs a loaded model with a non-empty route, but the listener below hears
            // of the click even when the model is null.
            if (null != adModel && !TextUtils.isEmpty(adModel.getClickRouteUrl())) {
                Nav.fromContext(activity).to(adModel.getClickRouteUrl());
            }
            if (l != null) {
                l.onAdClicked(adModel);
            }
        } else if (id == R.id.iv_close) {
            // Dismissing here also triggers the dismiss listener registered in initAdPopup, so the
            // dimming is undone on this path too.
            popupWindow.getPopupWindow().dismiss();
            if (l != null) {
                l.onAdClosed(adModel);
            }
        }
    }

}
