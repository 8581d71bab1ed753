/*
 * Loads a banner ad into a FrameLayout supplied by the caller as soon as the widget is built. When
 * the ad arrives, onAdLoaded inflates the banner view once, binds the image and label, adds the
 * view to the container and sends the impression. A click on the image opens the ad's route unless
 * an AdActionListener claims it by returning true. The close icon removes the banner under the
 * same rule.
 */
package com.selrovel.daily.ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
  *@Description:  Banner 广告
 */
public class BannerAdWidget implements View.OnClickListener, AdLoadListener {

    private FrameLayout container;
    private AdModel adModel;
    /**
     * Inflated on the first loaded ad and reused after that; null until then, so removeFromParent
     * needs an ad to have loaded first.
     */
    private View rootView;
    private ImageView imageView;
    private TextView labelView;
    private AdActionListener actionListener;
    private String slotId;

    /**
     * 启动广告
     */
    public BannerAdWidget(Activity activity, String slotId, FrameLayout container) {
        this.slotId = slotId;
        this.container = container;
        // The request starts in the constructor, so container is assigned first; this instance is
        // the load listener.
        AdRequestBuilder.from(activity)
                .setSlotId(slotId)
                .setAdType(AdType.BANNER)
                .setListener(this)
                .load();
    }

    private void attachView() {
        // Any view with id layout_ad_banner is removed first. The banner is then added only if it
        // is not already a child here, after leaving any other parent, since a view can have one
        // parent only.
        View view = container.findViewById(R.id.layout_ad_banner);
        if (view != null) container.removeView(view);
        if (rootView.getParent() != container) {
            removeFromParent();
            container.addView(rootView);
        }
    }

    private void renderAd(AdModel adModel) {
        RequestOptions options = ImageOptions.getAdOptions();
        // Uses the shared ad image options. The label is hidden when empty so a previous ad's
        // label does not stay on screen.
        ImageLoader.with(imageView).load(adModel.getImageUrlOne()).apply(options).into(imageView);
        if (!TextUtils.isEmpty(adModel.getLabel())) {
            labelView.setText(adModel.getLabel());
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    private View createView() {
        // Inflated against container for its layout params but not attached; attachView adds it.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.module_ad_banner, container, false);
        imageView = rootView.findViewById(R.id.iv_image);
        labelView = rootView.findViewById(R.id.tv_label);
        imageView.setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onLoadFailed(String slotId, int errorCode) {
    }

    @Override
    public void onAdLoaded(AdModel adModel) {
        this.adModel = adModel;
        if (rootView == null) rootView = createView();
        renderAd(adModel);
        attachView();
        // The impression is sent only after the view has been rendered and attached.
        AdRequestBuilder.reportImpression(this.adModel);
    }

    public void removeFromParent() {
        // Detaches the banner from whatever parent it has; a detached banner is left alone.
        if (rootView.getParent() instanceof ViewGroup)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public void setActionListener(AdActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_image) {
            // A listener returning true handles the click itself. Otherwise the route opens when
            // present, and the banner is removed even without a route.
            if (actionListener == null || !actionListener.onAdClicked(adModel)) {
                if (adModel != null && !TextUtils.isEmpty(adModel.getClickRouteUrl())) {
                    Nav.fromContext(container.getContext()).open(adModel.getClickRouteUrl());
                }
                removeFromParent();
            }
        } else if (view.getId() == R.id.iv_close) {
            if (actionListener == null || !actionListener.onAdClosed(adModel)) {
                removeFromParent();
            }
        }
    }
}
