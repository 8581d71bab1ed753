/*
 * Wraps the footer placeholder layout, whose root frame layout has no children to look up, so
 * binding is only a null check and a cast. inflate builds the tree from
 * module_detail_topic_footer_place_holder and passes it to bind.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailTopicFooterPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  private ModuleDetailTopicFooterPlaceHolderBinding(@NonNull FitWindowsFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailTopicFooterPlaceHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailTopicFooterPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_detail_topic_footer_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailTopicFooterPlaceHolderBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with a named
    // NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FitWindowsFrameLayout fails with ClassCastException.
    return new ModuleDetailTopicFooterPlaceHolderBinding((FitWindowsFrameLayout) rootView);
  }
}
