/*
 * Inflates the common detail layout, a RelativeLayout root holding an empty-state FrameLayout and
 * a CommonWebView, and binds both children to public fields. bind checks the two IDs in order and
 * throws with the name of the first one missing. The contentRoot field is not looked up at all: it
 * is the root view itself.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityCommonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Same object as root, because bind casts the root view once and passes it in both constructor
     * positions.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final CommonWebView webView;

    private ModuleDetailActivityCommonBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout emptyContainer, @NonNull RelativeLayout recyclerview, @NonNull CommonWebView webView) {
        this.root = rootView;
        this.emptyContainer = emptyContainer;
        this.contentRoot = recyclerview;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params; attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_detail_activity_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailActivityCommonBinding bind(@NonNull View rootView) {
        // The first missing required child breaks out with its ID for the error below.
        int id;
        // Checked order is empty_container, then web_view, so a layout without either child
        // reports empty_container.
        missingId: {
            id = R.id.empty_container;
            FrameLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }

            // No lookup here: the local named recyclerview is just the root view cast to
            // RelativeLayout, so this step cannot break out with a missing ID.
            RelativeLayout recyclerview = (RelativeLayout) rootView;

            id = R.id.web_view;
            CommonWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ModuleDetailActivityCommonBinding((RelativeLayout) rootView, emptyContainer,
                    recyclerview, webView);
        }
        // id holds the child that was absent; for example, a layout that has empty_container but
        // no web_view reports web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
