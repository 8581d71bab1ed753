/*
 * Binds layout module_detail_share_item, a LinearLayout holding an ImageView at iv_share_image and
 * a TextView at tv_share_name. The inflate overloads create the row and pass it to bind, which
 * returns a binding only when both views are found and otherwise throws with the missing view's
 * resource name.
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

public final class ModuleDetailShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareName;

  private ModuleDetailShareItemBinding(@NonNull LinearLayout root, @NonNull ImageView shareImage,
      @NonNull TextView shareName) {
    this.root = root;
    this.shareImage = shareImage;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row, not the parent, for bind; addView attaches
    // it when asked.
    View root = inflater.inflate(R.layout.module_detail_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailShareItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Searches iv_share_image first; if it is absent, tv_share_name is not searched and id keeps
    // the image id for the message.
    missingId: {
      id = R.id.iv_share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView shareName = rootView.findViewById(id);
      if (shareName == null) {
        break missingId;
      }

      return new ModuleDetailShareItemBinding((LinearLayout) rootView, shareImage, shareName);
    }
    // getResourceName maps the numeric id back to its resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
