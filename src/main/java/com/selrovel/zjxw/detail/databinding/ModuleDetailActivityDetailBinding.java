/*
 * Inflates the article detail layout and binds its banner container and banner image, the
 * DetailBottomView, the RecyclerView rv_content and the FrameLayout v_container to public fields.
 * bind checks five IDs in a fixed order and throws at the first absent one, using its resource
 * name in the message. rootLayout is not found by a lookup: it is the root view itself, so root
 * and rootLayout refer to the same RelativeLayout. Callers use inflate for a new tree, or bind for
 * a tree that has already been inflated.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.DetailBottomView;

public final class ModuleDetailActivityDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RatioFrameLayout detailBannerContainer;

    @NonNull
    public final ImageView detailBannerView;

    @NonNull
    public final DetailBottomView detailBottomView;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Same view as root, filled from the cast root view rather than from an ID lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout vContainer;

    private ModuleDetailActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull RatioFrameLayout detailBannerContainer, @NonNull ImageView detailBannerView, @NonNull DetailBottomView detailBottomView, @NonNull RecyclerView rvContent, @NonNull RelativeLayout rootLayout, @NonNull FrameLayout vContainer) {
        this.root = rootView;
        this.detailBannerContainer = detailBannerContainer;
        this.detailBannerView = detailBannerView;
        this.detailBottomView = detailBottomView;
        this.rvContent = rvContent;
        this.rootLayout = rootLayout;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_detail_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailActivityDetailBinding bind(@NonNull View rootView) {
        // The first missing required child breaks out with its ID for the error below.
        int id;
        // Order is detail_banner_container, detail_banner_view, detail_bottom_view, rv_content,
        // v_container; a layout missing both the bottom view and v_container reports
        // detail_bottom_view.
        missingId: {
            id = R.id.detail_banner_container;
            // findViewById is generic, so assigning the result to RatioFrameLayout or
            // DetailBottomView casts it; a view with this ID of another class throws
            // ClassCastException instead of breaking out.
            RatioFrameLayout detailBannerContainer = rootView.findViewById(id);
            if (detailBannerContainer == null) {
                break missingId;
            }

            id = R.id.detail_banner_view;
            ImageView detailBannerView = rootView.findViewById(id);
            if (detailBannerView == null) {
                break missingId;
            }

            id = R.id.detail_bottom_view;
            DetailBottomView detailBottomView = rootView.findViewById(id);
            if (detailBottomView == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            // Not a lookup, so it cannot fail on a missing ID; the cast does require the layout's
            // root to be a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.v_container;
            FrameLayout vContainer = rootView.findViewById(id);
            if (vContainer == null) {
                break missingId;
            }

            return new ModuleDetailActivityDetailBinding((RelativeLayout) rootView,
                    detailBannerContainer, detailBannerView, detailBottomView, rvContent, rootLayout,
                    vContainer);
        }
        // id still holds the ID that failed, and getResourceName expands it into its full name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
