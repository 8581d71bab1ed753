/*
 * Requests a WELCOME-type ad for the slot id in its arguments once its view exists. When the ad
 * arrives, it shows the image and label and sends the impression. An image click opens the ad's
 * route when present, then notifies the AdActionListener, whose return value is ignored. Load
 * failures are dropped without any action.
 */
package com.selrovel.daily.ad.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.R;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

public class SplashAdFragment extends Fragment implements View.OnClickListener, AdLoadListener {

    public static SplashAdFragment newInstance(String slotid) {
        SplashAdFragment fragment = new SplashAdFragment();
        Bundle args = new Bundle();
        args.putString("slotid", slotid);
        fragment.setArguments(args);
        return fragment;
    }

    RelativeLayout container;
    ImageView imageView;
    TextView labelView;
    /**
     * Captured in onCreateView and used for the request and image loading.
     */
    Activity activity;
    AdModel adModel;
    AdActionListener actionListener;

    public void setActionListener(AdActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onLoadFailed(String slotId, int errorCode) {
    }

    @Override
    public void onAdLoaded(AdModel adModel) {
        this.adModel = adModel;
        // Plain default options, unlike the ad and bumper presets used by the other views.
        RequestOptions options = new RequestOptions();
        ImageLoader.with(activity).load(adModel.getImageUrlOne()).apply(options).into(imageView);
        AdRequestBuilder.reportImpression(adModel);
        // The label is shown only when non-empty, and this code never hides it.
        if (!TextUtils.isEmpty(adModel.getLabel())) {
            labelView.setText(adModel.getLabel());
            labelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation comes first, then the listener is told of the click whatever it returns.
        if (v.getId() == R.id.splash_imageview) {
            if (adModel != null) {
                if (!TextUtils.isEmpty(adModel.getClickRouteUrl())) {
                    Nav.fromFragment(this).open(adModel.getClickRouteUrl());
                }
            }
            if (actionListener != null) {
                actionListener.onAdClicked(adModel);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_ad_splash, container, false);
        activity = getActivity();
        imageView = rootView.findViewById(R.id.splash_imageview);
        imageView.setOnClickListener(this);
        this.labelView = rootView.findViewById(R.id.tv_label);
        this.container = rootView.findViewById(R.id.viewgroup);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started in onViewCreated so imageView and labelView exist when onAdLoaded runs.
        AdRequestBuilder.from(activity)
                .setSlotId(getArguments().getString("slotid"))
                .setAdType(AdType.WELCOME)
                .setListener(this)
                .load();
    }
}
