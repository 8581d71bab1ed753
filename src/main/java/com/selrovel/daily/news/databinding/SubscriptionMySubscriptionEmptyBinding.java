/*
 * Binds the placeholder layout subscription_my_subscription_empty, whose LinearLayout root holds
 * an image and a tip text view. inflate creates the layout and passes its root to bind. bind finds
 * imageView and then subscription_my_subscription_empty_tip, and returns the binding only when
 * both exist.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

/**
 * 我的订阅>占位图
 */

public final class SubscriptionMySubscriptionEmptyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tipView;

    private SubscriptionMySubscriptionEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView tipView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionMySubscriptionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionMySubscriptionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. The root is attached below only
        // when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.subscription_my_subscription_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionMySubscriptionEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so if the image is present but the tip text is not,
        // the exception names subscription_my_subscription_empty_tip.
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subscription_my_subscription_empty_tip;
            TextView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new SubscriptionMySubscriptionEmptyBinding((LinearLayout) rootView, imageView,
                    tipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
