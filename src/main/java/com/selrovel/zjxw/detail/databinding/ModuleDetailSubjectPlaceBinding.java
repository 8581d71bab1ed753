/*
 * Wraps a layout whose root is any View and exposes it both as the root and as placeView. bind
 * does no lookup and no cast, so it accepts any non-null view and fails only on null.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSubjectPlaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View placeView;

  private ModuleDetailSubjectPlaceBinding(@NonNull View rootView, @NonNull View placeView) {
    this.rootView = rootView;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSubjectPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root to a container and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSubjectPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind wraps the inflated view, not the parent.
    View root = inflater.inflate(R.layout.module_detail_subject_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSubjectPlaceBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // placeView and rootView refer to the same object.
    View placeView = rootView;

    return new ModuleDetailSubjectPlaceBinding(rootView, placeView);
  }
}
