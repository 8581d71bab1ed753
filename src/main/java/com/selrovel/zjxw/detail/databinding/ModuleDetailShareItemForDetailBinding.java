/*
 * Gives typed access to the image and text label of the share-item layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the layout and hands its root
 * to bind, or they call bind on a view they already hold. bind looks up each child by id and
 * either returns a binding with every field non-null or throws.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailShareItemForDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final TextView tvShareName;

  private ModuleDetailShareItemForDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareImage, @NonNull TextView tvShareName) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailShareItemForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailShareItemForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can supply layout parameters,
    // and attaching happens separately below. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.module_detail_share_item_for_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailShareItemForDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. If both children are missing, the message names iv_share_image because it is checked
    // first.
    missingId: {
      id = R.id.iv_share_image;
      ImageView ivShareImage = rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      return new ModuleDetailShareItemForDetailBinding((LinearLayout) rootView, ivShareImage,
          tvShareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
