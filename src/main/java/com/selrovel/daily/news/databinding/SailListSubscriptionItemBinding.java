/*
 * Binds a subscription list row whose root is a RelativeLayout and exposes its two ImageViews and
 * two TextViews as typed fields. inflate builds the row from its layout and calls bind. bind finds
 * the four children by ID and throws an error naming the first absent one, so every instance holds
 * a complete set of views.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListSubscriptionItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView recommendBtn;

    @NonNull
    public final TextView recommendDes;

    @NonNull
    public final ImageView recommendIcon;

    @NonNull
    public final TextView recommendName;

    /**
     * Private, so the only route to an instance is bind, after all four lookups have succeeded.
     */
    private SailListSubscriptionItemBinding(@NonNull RelativeLayout root,
            @NonNull ImageView recommendBtn, @NonNull TextView recommendDes,
            @NonNull ImageView recommendIcon, @NonNull TextView recommendName) {
        this.root = root;
        this.recommendBtn = recommendBtn;
        this.recommendDes = recommendDes;
        this.recommendIcon = recommendIcon;
        this.recommendName = recommendName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SailListSubscriptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field names are shorter than their IDs. recommendBtn is read from
            // sail_list_hot_recommend_btn, and the other three follow the same pattern.
            id = R.id.sail_list_hot_recommend_btn;
            ImageView recommendBtn = rootView.findViewById(id);
            if (recommendBtn == null) {
                break missingId;
            }

            id = R.id.sail_list_hot_recommend_des;
            TextView recommendDes = rootView.findViewById(id);
            if (recommendDes == null) {
                break missingId;
            }

            id = R.id.sail_list_hot_recommend_icon;
            ImageView recommendIcon = rootView.findViewById(id);
            if (recommendIcon == null) {
                break missingId;
            }

            id = R.id.sail_list_hot_recommend_name;
            TextView recommendName = rootView.findViewById(id);
            if (recommendName == null) {
                break missingId;
            }

            return new SailListSubscriptionItemBinding((RelativeLayout) rootView, recommendBtn,
                    recommendDes, recommendIcon, recommendName);
        }
        // id still holds the ID whose lookup returned null. getResourceName turns it into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SailListSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SailListSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but the row is attached only by addView below.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.sail_list_subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
