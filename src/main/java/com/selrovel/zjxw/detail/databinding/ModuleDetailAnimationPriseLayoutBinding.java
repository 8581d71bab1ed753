/*
 * Inflates the prise animation layout, a RelativeLayout holding two images, iv_not_prise and
 * iv_prise, and binds both to public fields. bind checks the two IDs in order and throws naming
 * the first one missing, so a returned binding has both images.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailAnimationPriseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivNotPrise;

  @NonNull
  public final ImageView ivPrise;

  private ModuleDetailAnimationPriseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotPrise, @NonNull ImageView ivPrise) {
    this.root = rootView;
    this.ivNotPrise = ivNotPrise;
    this.ivPrise = ivPrise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailAnimationPriseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailAnimationPriseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the root when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_animation_prise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailAnimationPriseLayoutBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its ID for the error below.
    int id;
    // iv_not_prise is checked before iv_prise, so a layout lacking both reports iv_not_prise.
    missingId: {
      id = R.id.iv_not_prise;
      ImageView ivNotPrise = rootView.findViewById(id);
      if (ivNotPrise == null) {
        break missingId;
      }

      id = R.id.iv_prise;
      ImageView ivPrise = rootView.findViewById(id);
      if (ivPrise == null) {
        break missingId;
      }

      // Cast requires a RelativeLayout root element; another root type throws ClassCastException.
      return new ModuleDetailAnimationPriseLayoutBinding((RelativeLayout) rootView, ivNotPrise,
          ivPrise);
    }
    // id is whichever image lookup failed; getResourceName expands it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
