/*
 * View binding for the push_bottom_show_push layout, whose root FrameLayout holds a
 * BottomNewsWidget. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, then hand it to bind. bind looks up the widget by id and fails fast if it is
 * absent.
 */
package com.selrovel.daily.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.ui.widget.BottomNewsWidget;
import com.selrovel.daily.push.R;

public final class PushBottomShowPushBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomNewsWidget bottomNewsWidget;

    @NonNull
    public final FrameLayout container;

    private PushBottomShowPushBinding(@NonNull FrameLayout rootView,
            @NonNull BottomNewsWidget bottomNewsWidget,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bottomNewsWidget = bottomNewsWidget;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushBottomShowPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushBottomShowPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so a true flag with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.push_bottom_show_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushBottomShowPushBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the missing view's
        // id, which the message below names.
        missingId: {
            id = R.id.bottom_news_widget_push;
            BottomNewsWidget bottomNewsWidget = rootView.findViewById(id);
            if (bottomNewsWidget == null) {
                break missingId;
            }
            // container is the root itself, so container and getRoot() return the same view. A
            // root that is not a FrameLayout fails with ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            return new PushBottomShowPushBinding((FrameLayout) rootView, bottomNewsWidget,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
