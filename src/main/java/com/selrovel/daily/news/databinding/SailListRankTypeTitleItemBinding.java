/*
 * Wraps the ranking title row, which exposes no child views, so the binding holds only its
 * LinearLayout root. The inflate methods build the row and pass it to bind, which casts and wraps
 * it.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListRankTypeTitleItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private SailListRankTypeTitleItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SailListRankTypeTitleItemBinding bind(@NonNull View rootView) {
        // There is no child to look up, so the only check is for a null argument, which fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new SailListRankTypeTitleItemBinding((LinearLayout) rootView);
    }

    @NonNull
    public static SailListRankTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SailListRankTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent for layout parameters without attaching, and then attaches with addView
        // only when asked. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.sail_list_rank_type_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
