/*
 * Binds module_find_fragment_find, a FrameLayout root wrapping a FitWindowsRecyclerView, to a
 * typed holder. The inflate overloads hand the new tree to bind. bind casts the root, finds the
 * recycler by id, and either returns the holder or throws NullPointerException naming the missing
 * id.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

public final class ModuleFindFragmentFindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FitWindowsRecyclerView recycler;

  private ModuleFindFragmentFindBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FitWindowsRecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_find_fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindFragmentFindBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing-view check.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.recycler;
      // findViewById is generic, so its result is assigned straight to FitWindowsRecyclerView
      // without an explicit cast.
      FitWindowsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleFindFragmentFindBinding((FrameLayout) rootView, container, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
