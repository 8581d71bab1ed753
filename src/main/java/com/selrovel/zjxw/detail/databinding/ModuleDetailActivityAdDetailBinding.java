/*
 * Binds the module_detail_activity_ad_detail screen. Its RelativeLayout root holds a content
 * frame, an icon, a FitWindowsRecyclerView, an empty-state ConstraintLayout and a content
 * TextView. Both inflate overloads lead to bind, which finds five children by ID and casts the
 * root. It then builds the binding or throws, naming the first missing ID.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityAdDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FitWindowsRecyclerView recyclerView;

  /**
   * This field is not a child lookup. bind fills it with the root view cast to RelativeLayout, so
   * it always refers to the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView contentText;

  private ModuleDetailActivityAdDetailBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout contentFrame, @NonNull ImageView icon,
      @NonNull FitWindowsRecyclerView recyclerView, @NonNull RelativeLayout rootContainer,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView contentText) {
    this.root = root;
    this.contentFrame = contentFrame;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.emptyLayout = emptyLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_activity_ad_detail, parent, false);
    // parent must be non-null here. The inflate call above never attaches, so this addView is the
    // only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityAdDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      FitWindowsRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This step casts rather than looks up, and it sits between the third and fourth lookups. A
      // root of the wrong type therefore throws ClassCastException only if fl_content, iv_icon and
      // rv_content were all found first.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.ry_empty;
      ConstraintLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new ModuleDetailActivityAdDetailBinding((RelativeLayout) rootView, contentFrame, icon,
          recyclerView, rootContainer, emptyLayout, contentText);
    }
    // id holds the last ID assigned before the break. For example, a missing ry_empty leaves id at
    // R.id.ry_empty, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
