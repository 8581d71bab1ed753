/*
 * Wraps a view inflated from vr_layout_restart_area, a layout bound only through its LinearLayout
 * root, with no child views looked up by id. Both inflate overloads reach bind, which rejects
 * null, casts, and stores the one view twice.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

/**
 * A view binding class for the layout {@code res/layout/vr_layout_restart_area.xml}.
 */
public final class VrLayoutRestartAreaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Same object as root, exposed as a public field alongside getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    private VrLayoutRestartAreaBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VrLayoutRestartAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VrLayoutRestartAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.vr_layout_restart_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VrLayoutRestartAreaBinding bind(@NonNull View rootView) {
        // Null is rejected with a NullPointerException whose message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout rootView_ = (LinearLayout) rootView;

        return new VrLayoutRestartAreaBinding((LinearLayout) rootView, rootView_);
      }
}
