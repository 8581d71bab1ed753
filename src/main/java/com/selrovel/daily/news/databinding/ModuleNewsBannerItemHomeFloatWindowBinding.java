/*
 * Binds a small layout, a RelativeLayout root holding one required ImageView, iv_small_packet.
 * inflate creates it without attaching, adds it to a parent only on request, then calls bind. bind
 * throws a NullPointerException naming the ID if the image view is missing, and otherwise wraps
 * the root and the image view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsBannerItemHomeFloatWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSmallPacket;

    private ModuleNewsBannerItemHomeFloatWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSmallPacket) {
        this.rootView = rootView;
        this.ivSmallPacket = ivSmallPacket;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsBannerItemHomeFloatWindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsBannerItemHomeFloatWindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. When attachToParent is
        // true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.module_news_banner_item_home_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsBannerItemHomeFloatWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so the failure path can report which ID was missing, e.g. a
            // message ending in "id/iv_small_packet".
            id = R.id.iv_small_packet;
            ImageView ivSmallPacket = rootView.findViewById(id);
            if (ivSmallPacket == null) {
                break missingId;
            }

            // Reached only with a non-null ivSmallPacket; the root must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new ModuleNewsBannerItemHomeFloatWindowBinding((RelativeLayout) rootView,
                    ivSmallPacket);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
