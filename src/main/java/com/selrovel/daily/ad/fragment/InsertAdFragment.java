/*
 * Shows an AdModel that is already loaded in a centred, full-width dialog; it makes no request of
 * its own. The model arrives as a Serializable argument. onViewCreated reads it back and binds it,
 * or dismisses at once when it is missing. Binding loads the image, sets or hides the label and
 * sends the impression. A click opens the route and dismisses unless the AdActionListener returns
 * true, and the close icon dismisses under the same rule.
 */
package com.selrovel.daily.ad.fragment;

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

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.R;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.exposure.DisplayUtils;
import com.selrovel.daily.ad.model.AdModel;

/**
  *@Description: 左下角插屏广告 
 */
public class InsertAdFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Key that newInstance writes and onViewCreated reads back.
     */
    static final String AD_MODEL_ARG = "ad_model";

    public static InsertAdFragment newInstance(AdModel adModel) {
        InsertAdFragment fragment = new InsertAdFragment();
        Bundle args = new Bundle();
        // AdModel must be Serializable to go into the bundle; fragment arguments are restored when
        // the fragment is recreated.
        args.putSerializable(AD_MODEL_ARG, adModel);
        fragment.setArguments(args);
        return fragment;
    }

    ImageView imageView;
    ImageView closeView;
    TextView labelView;
    AdModel adModel;
    AdActionListener actionListener;

    /**
     * Needs the views from onCreateView, so call it only after the view exists. Each call also
     * reports an impression.
     */
    public void bindAd(AdModel adModel) {
        this.adModel = adModel;
        RequestOptions options = ImageOptions.getAdOptions();
        ImageLoader.with(imageView).load(adModel.getImageUrlOne()).apply(options).into(imageView);
        AdRequestBuilder.reportImpression(adModel);
        if (!TextUtils.isEmpty(adModel.getLabel())) {
            labelView.setText(adModel.getLabel());
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    public void setActionListener(AdActionListener listener) {
        this.actionListener = listener;
    }

    public void showAd(FragmentManager fragmentManager) {
        // Shown under the tag ad_popup.
        show(fragmentManager, "ad_popup");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_image) {
            // True from onAdClicked keeps the dialog open and skips navigation. Otherwise the
            // route opens when present, and the dialog is dismissed either way.
            if (actionListener == null || !actionListener.onAdClicked(adModel)) {
                if (adModel != null && !TextUtils.isEmpty(adModel.getClickRouteUrl()))
                    Nav.fromFragment(this).open(adModel.getClickRouteUrl());
                dismiss();
            }
        } else if (view.getId() == R.id.iv_close) {
            if (actionListener == null || !actionListener.onAdClosed(adModel)) {
                dismiss();
            }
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
        View rootView = inflater.inflate(R.layout.module_ad_insert_popup_left_bottom, container, false);
        imageView = rootView.findViewById(R.id.iv_image);
        closeView = rootView.findViewById(R.id.iv_close);
        labelView = rootView.findViewById(R.id.tv_label);
        imageView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Centred, full width, and as tall as the screen minus the status bar, for example 2400
        // minus 80 gives 2320; a difference of 0 falls back to MATCH_PARENT.
        attributes.gravity = Gravity.CENTER;
        int screenHeight = DisplayUtils.getScreenHeight(getActivity());
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getContext());
        int height = screenHeight - statusBarHeight;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable: only clicks on the image or close icon, or the host, dismiss it.
        setCancelable(false);
        Bundle args = getArguments();
        // Missing arguments or a null model dismiss the dialog without binding or reporting.
        if (args != null) {
            AdModel adModel = (AdModel) args.getSerializable(AD_MODEL_ARG);
            this.adModel = adModel;
            if (adModel != null) {
                bindAd(adModel);
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }
}
