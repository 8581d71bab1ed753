/*
 * Binds the "my subscription" screen: a FitWindowsLinearLayout root and one FrameLayout under
 * my_subscription_container. inflate builds the layout and passes its root to bind. bind returns a
 * binding only when that container is found and otherwise throws an error naming its ID.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.daily.news.R;

public final class SubscriptionActivityMySubscriptionBinding implements ViewBinding {

    @NonNull
    private final FitWindowsLinearLayout root;

    @NonNull
    public final FrameLayout mySubscriptionContainer;

    /**
     * Private, so every instance comes from bind with a container that has already been found.
     */
    private SubscriptionActivityMySubscriptionBinding(@NonNull FitWindowsLinearLayout root,
            @NonNull FrameLayout mySubscriptionContainer) {
        this.root = root;
        this.mySubscriptionContainer = mySubscriptionContainer;
    }

    @Override
    @NonNull
    public FitWindowsLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionActivityMySubscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_subscription_container;
            FrameLayout mySubscriptionContainer = rootView.findViewById(id);
            if (mySubscriptionContainer == null) {
                break missingId;
            }

            return new SubscriptionActivityMySubscriptionBinding((FitWindowsLinearLayout) rootView,
                    mySubscriptionContainer);
        }
        // getResourceName gives the container's resource name for the message instead of its
        // integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscriptionActivityMySubscriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionActivityMySubscriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters without attaching. addView attaches the
        // root only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.subscription_activity_my_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
