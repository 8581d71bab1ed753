/*
 * Binds the views of view_share_sail_layout: a FrameLayout root with three text views, an image
 * and a ShadowLayout, all found by ID. inflate builds the layout and passes the root to bind. bind
 * resolves the five views in the order share_sail_action, share_sail_action_container,
 * share_sail_hot, share_sail_icon, share_sail_name, and throws a NullPointerException naming the
 * first absent ID.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.daily.news.R;

public final class ViewShareSailLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView shareSailAction;

    @NonNull
    public final ShadowLayout shareSailActionContainer;

    @NonNull
    public final TextView shareSailHot;

    @NonNull
    public final ImageView shareSailIcon;

    @NonNull
    public final TextView shareSailName;

    /**
     * Reachable only through bind, so every reference passed in has been checked for null.
     */
    private ViewShareSailLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView shareSailAction, @NonNull ShadowLayout shareSailActionContainer, @NonNull TextView shareSailHot, @NonNull ImageView shareSailIcon, @NonNull TextView shareSailName) {
        this.rootView = rootView;
        this.shareSailAction = shareSailAction;
        this.shareSailActionContainer = shareSailActionContainer;
        this.shareSailHot = shareSailHot;
        this.shareSailIcon = shareSailIcon;
        this.shareSailName = shareSailName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShareSailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShareSailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, addView is called on parent, so parent must be non-null in
        // that case. With a parent and false, the root only takes layout params from it.
        View root = inflater.inflate(R.layout.view_share_sail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShareSailLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the constructor call and falls through to the throw. For
        // example, if share_sail_hot is missing, share_sail_icon and share_sail_name are never
        // looked up and the message names share_sail_hot.
        missingId:
        {
            id = R.id.share_sail_action;
            TextView shareSailAction = rootView.findViewById(id);
            if (shareSailAction == null) {
                break missingId;
            }

            id = R.id.share_sail_action_container;
            // findViewById is generic, so the result is assigned as ShadowLayout without an
            // explicit cast. A view of another type with this ID would fail with
            // ClassCastException at this assignment.
            ShadowLayout shareSailActionContainer = rootView.findViewById(id);
            if (shareSailActionContainer == null) {
                break missingId;
            }

            id = R.id.share_sail_hot;
            TextView shareSailHot = rootView.findViewById(id);
            if (shareSailHot == null) {
                break missingId;
            }

            id = R.id.share_sail_icon;
            ImageView shareSailIcon = rootView.findViewById(id);
            if (shareSailIcon == null) {
                break missingId;
            }

            id = R.id.share_sail_name;
            TextView shareSailName = rootView.findViewById(id);
            if (shareSailName == null) {
                break missingId;
            }

            return new ViewShareSailLayoutBinding((FrameLayout) rootView, shareSailAction,
                    shareSailActionContainer, shareSailHot, shareSailIcon, shareSailName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
