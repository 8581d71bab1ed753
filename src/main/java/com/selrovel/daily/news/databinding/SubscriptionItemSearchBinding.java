/*
 * Binds the views of the subscription_item_search layout: a LinearLayout root holding two images,
 * three text views, an inner LinearLayout and a padding view. Callers can inflate the layout,
 * which passes the new root to bind, or they can give an already inflated root straight to bind.
 * bind looks up each child by ID in a fixed order and stops at the first one that is absent,
 * throwing an exception with that view's resource name. The returned object holds final references
 * to the root and to every child.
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
 * 订阅>搜索 根视图
 */

public final class SubscriptionItemSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView columnImage;

    @NonNull
    public final TextView columnInfo;

    @NonNull
    public final ImageView subscribeBtn;

    @NonNull
    public final TextView columnTitle;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final View paddingView;

    @NonNull
    public final TextView searchTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private SubscriptionItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView columnImage, @NonNull TextView columnInfo, @NonNull ImageView subscribeBtn, @NonNull TextView columnTitle, @NonNull LinearLayout linearLayout, @NonNull View paddingView, @NonNull TextView searchTitle) {
        this.rootView = rootView;
        this.columnImage = columnImage;
        this.columnInfo = columnInfo;
        this.subscribeBtn = subscribeBtn;
        this.columnTitle = columnTitle;
        this.linearLayout = linearLayout;
        this.paddingView = paddingView;
        this.searchTitle = searchTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and its XML layout attributes have
        // no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params for the root here. Attaching is
        // left to the check below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.subscription_item_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionItemSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found. For example, a layout lacking column_info_view breaks with id equal to
        // R.id.column_info_view, and the later lookups are skipped.
        missingId:
        {
            id = R.id.column_imageView;
            ImageView columnImage = rootView.findViewById(id);
            if (columnImage == null) {
                break missingId;
            }

            id = R.id.column_info_view;
            TextView columnInfo = rootView.findViewById(id);
            if (columnInfo == null) {
                break missingId;
            }

            id = R.id.column_subscribe_btn;
            ImageView subscribeBtn = rootView.findViewById(id);
            if (subscribeBtn == null) {
                break missingId;
            }

            id = R.id.column_title_view;
            TextView columnTitle = rootView.findViewById(id);
            if (columnTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.padding_view;
            View paddingView = rootView.findViewById(id);
            if (paddingView == null) {
                break missingId;
            }

            id = R.id.search_title;
            TextView searchTitle = rootView.findViewById(id);
            if (searchTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new SubscriptionItemSearchBinding((LinearLayout) rootView, columnImage,
                    columnInfo, subscribeBtn, columnTitle, linearLayout, paddingView, searchTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
