/*
 * Wraps a view inflated from the module_short_video_item_footer_load_more layout, whose top-level
 * view is a FrameLayout, along with six children found by id: a FrameLayout, a LinearLayout, an
 * ImageView and three TextViews. Both inflate overloads end in bind, which builds the binding only
 * after all six ids resolve. The root is exposed twice, through getRoot and through the public
 * rootView field, and both refer to the same FrameLayout object.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

/**
 * A view binding class for the layout {@code res/layout/module_short_video_item_footer_load_more.xml}.
 */
public final class ModuleShortVideoItemFooterLoadMoreBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Set from the same cast of the view passed to bind as root, so rootView == getRoot() for
     * every instance.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutMoreError;

    @NonNull
    public final LinearLayout layoutMoreLoading;

    @NonNull
    public final TextView layoutNoMore;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvRetry;

    private ModuleShortVideoItemFooterLoadMoreBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout rootView, @NonNull FrameLayout layoutMoreError,
            @NonNull LinearLayout layoutMoreLoading, @NonNull TextView layoutNoMore,
            @NonNull ImageView loadingView, @NonNull TextView tvLoading,
            @NonNull TextView tvRetry) {
        this.root = root;
        this.rootView = rootView;
        this.layoutMoreError = layoutMoreError;
        this.layoutMoreLoading = layoutMoreLoading;
        this.layoutNoMore = layoutNoMore;
        this.loadingView = loadingView;
        this.tvLoading = tvLoading;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleShortVideoItemFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // No parent is given, so the root's own layout attributes have no parent to build layout
        // params from, and the returned view is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleShortVideoItemFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens in the branch below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.module_short_video_item_footer_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleShortVideoItemFooterLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any id is checked.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.layout_more_error;
            FrameLayout layoutMoreError = (FrameLayout) rootView.findViewById(id);
            if (layoutMoreError == null) {
                break missingId;
            }

            id = R.id.layout_more_loading;
            LinearLayout layoutMoreLoading = (LinearLayout) rootView.findViewById(id);
            if (layoutMoreLoading == null) {
                break missingId;
            }

            id = R.id.layout_no_more;
            TextView layoutNoMore = (TextView) rootView.findViewById(id);
            if (layoutNoMore == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ImageView loadingView = (ImageView) rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = (TextView) rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = (TextView) rootView.findViewById(id);
            if (tvRetry == null) {
                break missingId;
            }

            // Both root arguments are the same object; the first cast repeats the one made at the
            // start of the block.
            return new ModuleShortVideoItemFooterLoadMoreBinding((FrameLayout) rootView, rootView_,
                    layoutMoreError, layoutMoreLoading, layoutNoMore, loadingView, tvLoading,
                    tvRetry);
        }
        // Example: with layout_more_error and layout_more_loading present but layout_no_more
        // absent, id holds R.id.layout_no_more and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
