/*
 * Binds the global network-error layout to typed fields: an icon ImageView, title and message
 * TextViews, and the ConstraintLayout root, which is also exposed as contentLayout. inflate builds
 * the tree from R.layout.module_biz_layout_global_network_error and passes the root to bind. bind
 * checks iv_icon, tv_error_msg and tv_error_title in that order and throws a NullPointerException
 * naming the first that is absent.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizLayoutGlobalNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView errorTitle;

  private ModuleBizLayoutGlobalNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView errorMsg, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.errorMsg = errorMsg;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutGlobalNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutGlobalNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the addView below attaches it when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_global_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutGlobalNetworkErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so a layout lacking both the icon and the message reports
      // iv_icon.
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it and getRoot return the same object. A root of
      // another type throws ClassCastException before the text lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_error_msg;
      TextView errorMsg = (TextView) rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView errorTitle = (TextView) rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      // Each cast assumes the declared type. A view under one of these ids with another type
      // throws ClassCastException instead of the missing-id exception.
      return new ModuleBizLayoutGlobalNetworkErrorBinding((ConstraintLayout) rootView, icon,
          contentLayout, errorMsg, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
