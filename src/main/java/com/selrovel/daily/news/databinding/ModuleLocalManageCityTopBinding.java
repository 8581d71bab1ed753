/*
 * Wraps the module_local_manage_city_top layout, whose entire content is one TextView serving as
 * the root. Because of that, bind searches for no children and only checks and casts the view it
 * is given.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleLocalManageCityTopBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ModuleLocalManageCityTopBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalManageCityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalManageCityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_local_manage_city_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalManageCityTopBinding bind(@NonNull View rootView) {
    // The explicit null check fails fast with the parameter name, because no findViewById call
    // runs here that would otherwise expose a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ModuleLocalManageCityTopBinding((TextView) rootView);
  }
}
