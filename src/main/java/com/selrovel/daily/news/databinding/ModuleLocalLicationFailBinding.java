/*
 * Holds the views of the module_local_lication_fail layout, a ConstraintLayout root with an icon,
 * a title and a message text. inflate produces the tree and calls bind. bind checks iv_icon,
 * tv_error_msg and tv_error_title in that order and throws NullPointerException naming the first
 * one missing. The root is stored twice, as the private root returned by getRoot and as the public
 * container field, so both refer to the same ConstraintLayout.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleLocalLicationFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  private ModuleLocalLicationFailBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout container, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvErrorTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.container = container;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalLicationFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalLicationFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_local_lication_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalLicationFailBinding bind(@NonNull View rootView) {
    // id holds the most recent ID searched, so the code after the block can name the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // container needs no lookup or null check because it is the root cast; a root that is not a
      // ConstraintLayout throws ClassCastException before the text lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The same rootView is passed for both root and container.
      return new ModuleLocalLicationFailBinding((ConstraintLayout) rootView, ivIcon, container,
          tvErrorMsg, tvErrorTitle);
    }
    // Example: a layout without tv_error_title reaches this line with id equal to
    // R.id.tv_error_title, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
