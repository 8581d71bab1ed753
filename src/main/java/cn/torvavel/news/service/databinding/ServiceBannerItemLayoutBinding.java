/*
 * Wraps the service_banner_item_layout layout, whose root is a single ImageView. That view is
 * exposed both as getRoot and as image. Both inflate overloads end in bind.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

public final class ServiceBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ServiceBannerItemLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding
    // holding null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root view itself, not a child found by id; a root of another type throws
    // ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ServiceBannerItemLayoutBinding((ImageView) rootView, image);
  }
}
