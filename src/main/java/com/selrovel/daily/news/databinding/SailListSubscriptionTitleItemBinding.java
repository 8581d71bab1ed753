/*
 * Binds the subscription section title row: a LinearLayout root and the single TextView under
 * sail_list_subscription_more, exposed as the field more. inflate creates the row and passes it to
 * bind, which throws a NullPointerException naming that ID if the child is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListSubscriptionTitleItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView more;

    private SailListSubscriptionTitleItemBinding(@NonNull LinearLayout root,
            @NonNull TextView more) {
        this.root = root;
        this.more = more;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SailListSubscriptionTitleItemBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block either returns a binding or falls through to the
        // error below. That error can only ever report sail_list_subscription_more.
        missingId: {
            id = R.id.sail_list_subscription_more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            return new SailListSubscriptionTitleItemBinding((LinearLayout) rootView, more);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SailListSubscriptionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SailListSubscriptionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters that suit
        // that parent. addView then attaches it only when attachToParent is true, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.sail_list_subscription_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
