/*
 * Wraps a view inflated from the module_player_title_view_with_image layout, holding its
 * RelativeLayout root plus four ImageViews and one TextView looked up by id. Both inflate
 * overloads end in bind, the only path that builds an instance. bind fails unless all five ids
 * resolve, so a missing view is reported when binding rather than on first use of a field.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

/**
 * A view binding class for the layout {@code res/layout/module_player_title_view_with_image.xml}.
 */
public final class ModulePlayerTitleViewWithImageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivColumn;

    @NonNull
    public final ImageView ivFocus;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvColumn;

    private ModulePlayerTitleViewWithImageBinding(@NonNull RelativeLayout root,
            @NonNull ImageView ivBack, @NonNull ImageView ivColumn, @NonNull ImageView ivFocus,
            @NonNull ImageView ivShare, @NonNull TextView tvColumn) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivColumn = ivColumn;
        this.ivFocus = ivFocus;
        this.ivShare = ivShare;
        this.tvColumn = tvColumn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModulePlayerTitleViewWithImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePlayerTitleViewWithImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from the parent, while attaching is done below; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.module_player_title_view_with_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePlayerTitleViewWithImageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_column;
            ImageView ivColumn = (ImageView) rootView.findViewById(id);
            if (ivColumn == null) {
                break missingId;
            }

            id = R.id.iv_focus;
            ImageView ivFocus = (ImageView) rootView.findViewById(id);
            if (ivFocus == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tv_column;
            TextView tvColumn = (TextView) rootView.findViewById(id);
            if (tvColumn == null) {
                break missingId;
            }

            // Throws ClassCastException if the given view is not a RelativeLayout.
            return new ModulePlayerTitleViewWithImageBinding((RelativeLayout) rootView, ivBack,
                    ivColumn, ivFocus, ivShare, tvColumn);
        }
        // Example: if iv_back resolves but iv_column does not, id still holds R.id.iv_column here,
        // so the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
