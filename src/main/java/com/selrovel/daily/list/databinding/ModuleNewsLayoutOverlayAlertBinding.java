/*
 * Wraps a layout whose root is itself a RecyclerView, exposing it both as the root and as
 * recycler. No child lookups are needed, so bind only checks for null and casts.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutOverlayAlertBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ModuleNewsLayoutOverlayAlertBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutOverlayAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutOverlayAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.module_news_layout_overlay_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutOverlayAlertBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields; the
    // check makes it fail here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recycler = (RecyclerView) rootView;

    return new ModuleNewsLayoutOverlayAlertBinding((RecyclerView) rootView, recycler);
  }
}
