/*
 * Binds a layout made of a single ImageView and exposes that view both as the root and as image.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizCoreSimpleBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  /**
   * This is the same object as root, since bind sets both from the one cast rootView.
   */
  @NonNull
  public final ImageView image;

  private ModuleBizCoreSimpleBannerItemLayoutBinding(@NonNull ImageView root,
      @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleBizCoreSimpleBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreSimpleBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent for layout params but not attached. When attachToParent is
    // true it is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_biz_core_simple_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreSimpleBannerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself, so there is no findViewById lookup and no missing-view case. A
    // root of another type throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ModuleBizCoreSimpleBannerItemLayoutBinding((ImageView) rootView, image);
  }
}
