/*
 * Binds a layout whose FitWindowsFrameLayout root contains one required FrameLayout,
 * fragment_container. Both inflate overloads inflate the layout unattached, add it to a parent
 * only on request, and end in bind. bind returns an instance holding the root and that child, or
 * throws a NullPointerException naming fragment_container if the child is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsActivitySpecialBinding implements ViewBinding {
    @NonNull
    private final FitWindowsFrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ModuleNewsActivitySpecialBinding(@NonNull FitWindowsFrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FitWindowsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_news_activity_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsActivitySpecialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so the throw after the block can name the ID.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a wrong root type surfaces as
            // ClassCastException rather than the missing-ID error.
            return new ModuleNewsActivitySpecialBinding((FitWindowsFrameLayout) rootView,
                    fragmentContainer);
        }
        // For example, a layout lacking the child produces a message ending in
        // "id/fragment_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
