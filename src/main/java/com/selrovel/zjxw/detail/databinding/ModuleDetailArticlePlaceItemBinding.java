/*
 * Inflates the article placeholder item layout and wraps only its FrameLayout root, with no child
 * views to look up. bind therefore has no missing-view case; it rejects a null root and casts the
 * root view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailArticlePlaceItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private ModuleDetailArticlePlaceItemBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailArticlePlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailArticlePlaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; addView below attaches the root when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_detail_article_place_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailArticlePlaceItemBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path, so this null check is the only
        // failure bind reports itself, using the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast requires the layout's root to be a FrameLayout; any other view type throws
        // ClassCastException.
        return new ModuleDetailArticlePlaceItemBinding((FrameLayout) rootView);
    }
}
