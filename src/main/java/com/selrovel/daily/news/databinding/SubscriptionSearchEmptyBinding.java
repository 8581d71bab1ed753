/*
 * Wraps the subscription_search_empty layout, whose only bound view is its LinearLayout root. bind
 * looks nothing up by ID: it casts the root and exposes it both through getRoot and as
 * searchEmpty.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

/**
 * 搜索空占位
 */

public final class SubscriptionSearchEmptyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, since bind sets both from one root.
     */
    @NonNull
    public final LinearLayout searchEmpty;

    private SubscriptionSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchEmpty) {
        this.rootView = rootView;
        this.searchEmpty = searchEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionSearchEmptyBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here with a plain
        // NullPointerException instead of failing on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException for a root that is not a LinearLayout.
        LinearLayout searchEmpty = (LinearLayout) rootView;

        return new SubscriptionSearchEmptyBinding((LinearLayout) rootView, searchEmpty);
    }
}
