/*
 * Shows a banner-type ad in a non-focusable dialog pinned to the bottom of the screen, optionally
 * raised by a bottom margin. The slot id and the margin travel in the arguments bundle. Once the
 * view exists, onViewCreated requests the ad with this fragment as listener, and onAdLoaded binds
 * the image and label and sends the impression. A click opens the ad route and then notifies the
 * AdActionListener, whose return value is ignored. The close icon notifies the listener and then
 * dismisses.
 */
package com.selrovel.daily.ad.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.R;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.exposure.DisplayUtils;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

public class BumperAdFragment extends DialogFragment implements View.OnClickListener, AdLoadListener {

    /**
     * Same as newInstanceWithMargin with a margin of 0, which keeps the dialog flush with the
     * bottom edge.
     */
    public static BumperAdFragment newInstance(String slotid) {
        BumperAdFragment fragment = new BumperAdFragment();
        Bundle args = new Bundle();
        args.putString("slotid", slotid);
        args.putFloat("bottomMargin", 0);
        fragment.setArguments(args);
        return fragment;
    }

    public static BumperAdFragment newInstanceWithMargin(String slotid, float marginBottom) {
        BumperAdFragment fragment = new BumperAdFragment();
        Bundle args = new Bundle();
        args.putString("slotid", slotid);
        args.putFloat("bottomMargin", marginBottom);
        fragment.setArguments(args);
        return fragment;
    }

    ImageView imageView;
    ImageView closeView;
    TextView labelView;
    /**
     * Captured in onCreateView and used for image loading and the request builder.
     */
    Activity activity;
    AdModel adModel;
    AdActionListener actionListener;

    public void setActionListener(AdActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shown under the tag bumper through a new transaction, which show commits.
     */
    public void showAd(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        show(transaction, "bumper");
    }

    @Override
    public void onLoadFailed(String slotId, int errorCode) {
    }

    @Override
    public void onAdLoaded(AdModel adModel) {
        this.adModel = adModel;
        // Bumper-specific image options. The label is only ever made visible here, so when it is
        // empty the layout's default visibility applies.
        RequestOptions options = ImageOptions.getBumperOptions();
        ImageLoader.with(activity).load(adModel.getImageUrlOne()).apply(options).into(imageView);
        AdRequestBuilder.reportImpression(adModel);
        if (!TextUtils.isEmpty(adModel.getLabel())) {
            labelView.setText(adModel.getLabel());
            labelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bumper_imageview) {
            if (adModel != null) {
                if (!TextUtils.isEmpty(adModel.getClickRouteUrl())) {
                    // The route opens and the listener is told whatever it returns, and the dialog
                    // stays open after a click.
                    Nav.fromFragment(this).open(adModel.getClickRouteUrl());
                }
            }
            if (actionListener != null) {
                actionListener.onAdClicked(adModel);
            }
        } else if (id == R.id.bumper_close) {
            if (actionListener != null) {
                actionListener.onAdClosed(adModel);
            }
            // Close always dismisses, after the listener has been told.
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_ad_bumper, container, false);
        activity = getActivity();
        imageView = rootView.findViewById(R.id.bumper_imageview);
        closeView = rootView.findViewById(R.id.bumper_close);
        labelView = rootView.findViewById(R.id.tv_label);
        imageView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so it is styled here; the transparent background leaves
        // only the layout visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Replaces all flags with not-focusable: the dialog takes no key input, and touches
        // outside it pass to the window behind. With dimAmount at zero, the page below stays fully
        // visible.
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //背景透明度
        attributes.dimAmount = 0.0f;
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // verticalMargin is a fraction of the screen height, so the margin is divided by
        // getScreenHeight. For example, 120 on a screen 2400 high gives 0.05.
        float marginBottom = getArguments().getFloat("bottomMargin") / DisplayUtils.getScreenHeight(getActivity());
        //配置广告距离底部距离
        attributes.verticalMargin = marginBottom;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so back presses and outside touches do not dismiss it.
        setCancelable(false);
        // Requested here, not in onCreateView, so the views that onAdLoaded binds already exist.
        AdRequestBuilder.from(activity)
                .setSlotId(getArguments().getString("slotid"))
                .setAdType(AdType.BANNER)
                .setListener(this)
                .load();
    }
}
