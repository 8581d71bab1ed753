/*
 * Wraps the find-history list layout, whose only child looked up is a FitWindowsRecyclerView.
 * inflate builds the tree and calls bind, which finds the list once and stores it next to the
 * root; bind can also take a tree inflated elsewhere.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

/**
 * A view binding for {@code R.layout.module_news_activity_find_history_list} to access
 * views in Java code easily and safely.
 */
public final class ModuleNewsActivityFindHistoryListBinding implements ViewBinding {
  /**
   * This FitWindowsFrameLayout comes from the fitsys package, not appcompat, and bind casts the
   * root to it, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final FitWindowsRecyclerView recycler;

  private ModuleNewsActivityFindHistoryListBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull FitWindowsRecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivityFindHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityFindHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done separately, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_activity_find_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityFindHistoryListBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // Only one lookup, so a failure here always reports the recycler id.
    missingId: {
      id = R.id.recycler;
      // The view must be a FitWindowsRecyclerView; a plain RecyclerView with this id fails the
      // cast.
      FitWindowsRecyclerView recycler = (FitWindowsRecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleNewsActivityFindHistoryListBinding((FitWindowsFrameLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
