/*
 * Binds the global load-failed layout to typed fields: an icon ImageView, title and message
 * TextViews, and the ConstraintLayout root, which is also exposed as contentLayout. inflate builds
 * the tree from R.layout.module_biz_layout_global_load_failed and passes the root to bind. bind
 * checks iv_icon, then tv_error_msg, then tv_error_title, and throws naming the first id that is
 * missing.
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

public final class ModuleBizLayoutGlobalLoadFailedBinding implements ViewBinding {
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

  private ModuleBizLayoutGlobalLoadFailedBinding(@NonNull ConstraintLayout rootView,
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
  public static ModuleBizLayoutGlobalLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_global_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so with both the icon and the title absent, the exception names
      // iv_icon.
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // contentLayout is the root cast directly, with no id lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the two text views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_error_msg;
      // The message is looked up before the title. If only tv_error_title is missing, id holds
      // R.id.tv_error_title when the block is left.
      TextView errorMsg = (TextView) rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView errorTitle = (TextView) rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ModuleBizLayoutGlobalLoadFailedBinding((ConstraintLayout) rootView, icon,
          contentLayout, errorMsg, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
