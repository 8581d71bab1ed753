/*
 * Inflates the browser-link detail layout and keeps typed references to its LinearLayout root and
 * nine named children, from the close and action images through the title text to the
 * CommonWebView. Both inflate overloads end in bind, which looks up each child once by ID. Callers
 * then read the public final fields instead of searching the tree again. A binding is fixed to the
 * one tree it was built from, and a layout lacking any of the nine IDs makes bind throw rather
 * than return an object with a null field.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityBrowserLinkBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot as ViewBinding requires; it is the very view
     * bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRedAudio;

    @NonNull
    public final ImageView ivRedBack;

    @NonNull
    public final ImageView ivRedCollect;

    @NonNull
    public final ImageView ivRedShare;

    @NonNull
    public final RelativeLayout topBarRed;

    @NonNull
    public final TextView tvRedTitle;

    @NonNull
    public final CommonWebView webView;

    /**
     * Private, so every instance comes from bind, which has already found each argument in the
     * tree.
     */
    private ModuleDetailActivityBrowserLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionContainer, @NonNull ImageView ivClose, @NonNull ImageView ivRedAudio, @NonNull ImageView ivRedBack, @NonNull ImageView ivRedCollect, @NonNull ImageView ivRedShare, @NonNull RelativeLayout topBarRed, @NonNull TextView tvRedTitle, @NonNull CommonWebView webView) {
        this.root = rootView;
        this.actionContainer = actionContainer;
        this.ivClose = ivClose;
        this.ivRedAudio = ivRedAudio;
        this.ivRedBack = ivRedBack;
        this.ivRedCollect = ivRedCollect;
        this.ivRedShare = ivRedShare;
        this.topBarRed = topBarRed;
        this.tvRedTitle = tvRedTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static ModuleDetailActivityBrowserLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailActivityBrowserLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that container,
        // while false stops the inflater from attaching it; attaching happens only through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_detail_activity_browser_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailActivityBrowserLinkBinding bind(@NonNull View rootView) {
        // The first missing required child breaks out with its ID for the error below.
        int id;
        // Lookups run in a fixed order, so the error names whichever missing ID comes first; a
        // layout missing both iv_red_back and web_view reports iv_red_back.
        missingId: {
            id = R.id.action_container;
            LinearLayout actionContainer = rootView.findViewById(id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_red_audio;
            ImageView ivRedAudio = rootView.findViewById(id);
            if (ivRedAudio == null) {
                break missingId;
            }

            id = R.id.iv_red_back;
            ImageView ivRedBack = rootView.findViewById(id);
            if (ivRedBack == null) {
                break missingId;
            }

            id = R.id.iv_red_collect;
            ImageView ivRedCollect = rootView.findViewById(id);
            if (ivRedCollect == null) {
                break missingId;
            }

            id = R.id.iv_red_share;
            ImageView ivRedShare = rootView.findViewById(id);
            if (ivRedShare == null) {
                break missingId;
            }

            id = R.id.top_bar_red;
            RelativeLayout topBarRed = rootView.findViewById(id);
            if (topBarRed == null) {
                break missingId;
            }

            id = R.id.tv_red_title;
            TextView tvRedTitle = rootView.findViewById(id);
            if (tvRedTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            CommonWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // fails here with a ClassCastException.
            return new ModuleDetailActivityBrowserLinkBinding((LinearLayout) rootView, actionContainer,
                    ivClose, ivRedAudio, ivRedBack, ivRedCollect, ivRedShare, topBarRed, tvRedTitle,
                    webView);
        }
        // Reached only after a break, when id still holds the ID that failed; getResourceName
        // turns it into the full package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
