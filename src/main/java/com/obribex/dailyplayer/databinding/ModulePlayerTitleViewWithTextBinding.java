/*
 * Wraps a view inflated from the module_player_title_view_with_text layout, keeping its
 * RelativeLayout root, one ImageView and one TextView. Either inflate overload funnels into bind,
 * which resolves both ids in order and builds the instance only if each is found.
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
 * A view binding class for the layout {@code res/layout/module_player_title_view_with_text.xml}.
 */
public final class ModulePlayerTitleViewWithTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    private ModulePlayerTitleViewWithTextBinding(@NonNull RelativeLayout root,
            @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModulePlayerTitleViewWithTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent layout params to apply to the root, and the
        // returned view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePlayerTitleViewWithTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_player_title_view_with_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePlayerTitleViewWithTextBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw, with id left at the missing view;
        // iv_back is checked before tv_title, so if both are absent iv_back is the one reported.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, not searched, so rootView itself must be a RelativeLayout.
            return new ModulePlayerTitleViewWithTextBinding((RelativeLayout) rootView, ivBack,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
