/*
 * Wraps the module_search_item_sail layout: a FrameLayout root around one RecyclerView. inflate
 * produces the view, and bind resolves search_sail_recycler. bind returns a binding with both
 * references, or throws a NullPointerException that names the ID when it is absent.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchItemSailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Only the recycler is exposed. Nothing here sets an adapter or layout manager, so the caller
   * must do that.
   */
  @NonNull
  public final RecyclerView sailRecycler;

  private ModuleSearchItemSailBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView sailRecycler) {
    this.rootLayout = rootLayout;
    this.sailRecycler = sailRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchItemSailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the new FrameLayout. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.module_search_item_sail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemSailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.search_sail_recycler;
      RecyclerView sailRecycler = (RecyclerView) rootView.findViewById(id);
      if (sailRecycler == null) {
        break missingId;
      }

      return new ModuleSearchItemSailBinding((FrameLayout) rootView, sailRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
