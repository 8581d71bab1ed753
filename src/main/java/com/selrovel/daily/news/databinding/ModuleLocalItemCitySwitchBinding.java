/*
 * Exposes the single city label of the module_local_item_city_switch layout, an AutoSizeTextView
 * inside a FrameLayout root. The one-argument inflate delegates to the three-argument form, which
 * inflates, optionally adds the root to parent, then calls bind. bind fails with
 * NullPointerException naming tv_city if that view is not found.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.AutoSizeTextView;

import com.selrovel.daily.news.R;

public final class ModuleLocalItemCitySwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AutoSizeTextView tvCity;

  private ModuleLocalItemCitySwitchBinding(@NonNull FrameLayout root,
      @NonNull AutoSizeTextView tvCity) {
    this.root = root;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalItemCitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalItemCitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws, because no null check comes
    // before it.
    View root = inflater.inflate(R.layout.module_local_item_city_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalItemCitySwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_city;
      // The generic result of findViewById is assigned to AutoSizeTextView, so a tv_city view of a
      // different type throws ClassCastException here.
      AutoSizeTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ModuleLocalItemCitySwitchBinding((FrameLayout) rootView, tvCity);
    }
    // The ID is turned into its resource name only on failure, so the success path does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
