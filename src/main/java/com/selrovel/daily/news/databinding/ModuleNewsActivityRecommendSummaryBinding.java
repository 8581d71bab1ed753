/*
 * Wraps a layout whose root is itself a FitWindowsRecyclerView, so bind does no child lookups and
 * the same object fills both the private rootView and the public recycler field. inflate creates
 * the view unattached, adds it to the parent only on request, then calls bind.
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

public final class ModuleNewsActivityRecommendSummaryBinding implements ViewBinding {
    @NonNull
    private final FitWindowsRecyclerView rootView;

    @NonNull
    public final FitWindowsRecyclerView recycler;

    private ModuleNewsActivityRecommendSummaryBinding(@NonNull FitWindowsRecyclerView rootView,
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
    public static ModuleNewsActivityRecommendSummaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsActivityRecommendSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_news_activity_recommend_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsActivityRecommendSummaryBinding bind(@NonNull View rootView) {
        // The null check is explicit because no findViewById call follows, and the cast below
        // would let null through, leaving both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException; unlike layouts with child IDs, there
        // is no missing-ID path here.
        FitWindowsRecyclerView recycler = (FitWindowsRecyclerView)rootView;

        return new ModuleNewsActivityRecommendSummaryBinding((FitWindowsRecyclerView) rootView, recycler);
    }
}
