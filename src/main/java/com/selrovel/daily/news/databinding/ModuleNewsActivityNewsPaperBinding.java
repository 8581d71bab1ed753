/*
 * Wraps the newspaper layout, whose top view is itself the list, so no child lookup is done.
 * inflate builds the tree and passes it to bind, which checks it for null, casts it and stores it
 * in both fields.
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

/**
 * A view binding for {@code R.layout.module_news_activity_news_paper} to access
 * views in Java code easily and safely.
 */
public final class ModuleNewsActivityNewsPaperBinding implements ViewBinding {
  /**
   * rootView and recycler hold the same object, so getRoot() and recycler are interchangeable.
   */
  @NonNull
  private final FitWindowsRecyclerView rootView;

  @NonNull
  public final FitWindowsRecyclerView recycler;

  private ModuleNewsActivityNewsPaperBinding(@NonNull FitWindowsRecyclerView rootView,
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
  public static ModuleNewsActivityNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_news_activity_news_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityNewsPaperBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // built; instead it fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top view is the list, so it is cast directly; a root of another type throws
    // ClassCastException.
    FitWindowsRecyclerView recycler = (FitWindowsRecyclerView) rootView;

    return new ModuleNewsActivityNewsPaperBinding((FitWindowsRecyclerView) rootView, recycler);
  }
}
