/*
 * Binds a layout whose only referenced view is its root, a FitWindowsRecyclerView, so rootView and
 * recycler hold one object. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent only when asked, and pass the result to bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

public final class ModuleNewsActivityRedshipCategoryBinding implements ViewBinding {
    @NonNull
    private final FitWindowsRecyclerView rootView;

    @NonNull
    public final FitWindowsRecyclerView recycler;

    private ModuleNewsActivityRedshipCategoryBinding(@NonNull FitWindowsRecyclerView rootView,
            @NonNull FitWindowsRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public FitWindowsRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsActivityRedshipCategoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsActivityRedshipCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_news_activity_redship_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsActivityRedshipCategoryBinding bind(@NonNull View rootView) {
        // Checked by hand because casting null succeeds silently, and without this check the
        // constructor would store null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is another view type; no ID lookup exists
        // here that could fail.
        FitWindowsRecyclerView recycler = (FitWindowsRecyclerView)rootView;

        return new ModuleNewsActivityRedshipCategoryBinding((FitWindowsRecyclerView) rootView, recycler);
    }
}
