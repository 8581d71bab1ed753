/*
 * Wraps a view inflated from toast_layout, keeping the RelativeLayout root and the one TextView
 * with id toast_tv; both inflate overloads pass through bind, which fails if that TextView is
 * absent.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

/**
 * A view binding class for the layout {@code res/layout/toast_layout.xml}.
 */
public final class ToastLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView toastTv;

    private ToastLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView toastTv) {
        this.root = root;
        this.toastTv = toastTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching lets the parent's layout params apply to the
        // root; attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the label still routes a miss to the shared throw, and id there is
        // always R.id.toast_tv.
        missingId: {
            id = R.id.toast_tv;
            TextView toastTv = (TextView) rootView.findViewById(id);
            if (toastTv == null) {
                break missingId;
            }

            // The root is cast, so rootView must itself be a RelativeLayout.
            return new ToastLayoutBinding((RelativeLayout) rootView, toastTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
