/*
 * Binds a detail screen whose root FrameLayout is also exposed as the container field, so callers
 * reach one view under two names. bind does no child lookup, and inflate builds the layout and
 * passes its root to bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionActivityDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    private SubscriptionActivityDetailBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionActivityDetailBinding bind(@NonNull View rootView) {
        // Only a null rootView is rejected. No child is looked up, so no other view can be
        // missing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same object is passed for both root and container, so getRoot() and container always
        // refer to one FrameLayout. A root of any other type throws ClassCastException here.
        return new SubscriptionActivityDetailBinding((FrameLayout) rootView, ((FrameLayout) rootView));
    }

    @NonNull
    public static SubscriptionActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. addView attaches the root when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.subscription_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
