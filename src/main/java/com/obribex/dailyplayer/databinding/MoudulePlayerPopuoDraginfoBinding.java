/*
 * Wraps a view inflated from the moudule_player_popuo_draginfo layout, keeping its FrameLayout
 * root, a LinearLayout and two TextViews found by id. Both inflate overloads feed bind, which
 * resolves ll_drag_info, tv_drag_duration and tv_drag_progress in that order and throws on the
 * first one that is absent; the private constructor only stores what bind found.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

/**
 * A view binding class for the layout {@code res/layout/moudule_player_popuo_draginfo.xml}.
 */
public final class MoudulePlayerPopuoDraginfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout llDragInfo;

    @NonNull
    public final TextView tvDragDuration;

    @NonNull
    public final TextView tvDragProgress;

    private MoudulePlayerPopuoDraginfoBinding(@NonNull FrameLayout root,
            @NonNull LinearLayout llDragInfo, @NonNull TextView tvDragDuration,
            @NonNull TextView tvDragProgress) {
        this.root = root;
        this.llDragInfo = llDragInfo;
        this.tvDragDuration = tvDragDuration;
        this.tvDragProgress = tvDragProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoudulePlayerPopuoDraginfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoudulePlayerPopuoDraginfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.moudule_player_popuo_draginfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoudulePlayerPopuoDraginfoBinding bind(@NonNull View rootView) {
        // Records the id under lookup so that the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.ll_drag_info;
            LinearLayout llDragInfo = (LinearLayout) rootView.findViewById(id);
            if (llDragInfo == null) {
                break missingId;
            }

            id = R.id.tv_drag_duration;
            TextView tvDragDuration = (TextView) rootView.findViewById(id);
            if (tvDragDuration == null) {
                break missingId;
            }

            id = R.id.tv_drag_progress;
            TextView tvDragProgress = (TextView) rootView.findViewById(id);
            if (tvDragProgress == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires rootView to be a
            // FrameLayout.
            return new MoudulePlayerPopuoDraginfoBinding((FrameLayout) rootView, llDragInfo,
                    tvDragDuration, tvDragProgress);
        }
        // Example: if ll_drag_info and tv_drag_duration resolve but tv_drag_progress does not, the
        // message ends with the resource name of tv_drag_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
