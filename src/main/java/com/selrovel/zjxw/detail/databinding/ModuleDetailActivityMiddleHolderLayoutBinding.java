/*
 * Inflates the middle-holder layout, a RelativeLayout row with a column logo, a name text and a
 * subscribe text, and binds those three children to public fields. bind checks the three IDs in
 * order and throws with the name of the first one missing. rootLayout is the root itself, so root
 * and rootLayout point to the same view. Use inflate to create a new row, or bind to wrap a row
 * that is already inflated.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityMiddleHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivColumnLogo;

  /**
   * Same object as root, because bind passes the cast root view for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvColumnSubscribe;

  private ModuleDetailActivityMiddleHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivColumnLogo, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvColumnName, @NonNull TextView tvColumnSubscribe) {
    this.root = rootView;
    this.ivColumnLogo = ivColumnLogo;
    this.rootLayout = rootLayout;
    this.tvColumnName = tvColumnName;
    this.tvColumnSubscribe = tvColumnSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityMiddleHolderLayoutBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityMiddleHolderLayoutBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_activity_middle_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityMiddleHolderLayoutBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its ID for the error below.
    int id;
    // Order is iv_column_logo, tv_column_name, tv_column_subscribe; a layout missing only the
    // subscribe text fails on the last check.
    missingId: {
      id = R.id.iv_column_logo;
      ImageView ivColumnLogo = rootView.findViewById(id);
      if (ivColumnLogo == null) {
        break missingId;
      }

      // No lookup and no break: the root view itself, cast, which fails with ClassCastException if
      // the root element is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_column_name;
      TextView tvColumnName = rootView.findViewById(id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tv_column_subscribe;
      TextView tvColumnSubscribe = rootView.findViewById(id);
      if (tvColumnSubscribe == null) {
        break missingId;
      }

      return new ModuleDetailActivityMiddleHolderLayoutBinding((RelativeLayout) rootView,
          ivColumnLogo, rootLayout, tvColumnName, tvColumnSubscribe);
    }
    // id still holds the ID that failed; getResourceName expands it to the full name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
