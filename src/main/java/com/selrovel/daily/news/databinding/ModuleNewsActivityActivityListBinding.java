/*
 * Wraps the module_news_activity_activity_list layout, whose root is itself a
 * FitWindowsRecyclerView. bind does no child lookups: it rejects a null root, casts it, and stores
 * the same view as both root and recyclerView.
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

public final class ModuleNewsActivityActivityListBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRecyclerView root;

  @NonNull
  public final FitWindowsRecyclerView recyclerView;

  private ModuleNewsActivityActivityListBinding(@NonNull FitWindowsRecyclerView root,
      @NonNull FitWindowsRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FitWindowsRecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivityActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_activity_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityActivityListBinding bind(@NonNull View rootView) {
    // No findViewById call runs, so this explicit check is what rejects a null root, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView is the root itself, so a root of any other type throws ClassCastException here.
    FitWindowsRecyclerView recyclerView = (FitWindowsRecyclerView) rootView;

    // Both constructor arguments are the same object, so getRoot() and recyclerView return the
    // same view.
    return new ModuleNewsActivityActivityListBinding((FitWindowsRecyclerView) rootView, recyclerView);
  }
}
