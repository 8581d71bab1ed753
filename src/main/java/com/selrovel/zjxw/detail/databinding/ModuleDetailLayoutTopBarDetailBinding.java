/*
 * Binds the module_detail_layout_top_bar_detail layout, a FitWindowsFrameLayout root containing
 * two RelativeLayouts, five ImageViews and one TextView. inflate builds the tree and hands the
 * root to bind, which resolves the eight children by id in a fixed order and throws naming the
 * first one that is absent. The returned object just stores those references; the root is
 * reachable only through getRoot.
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

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutTopBarDetailBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final RelativeLayout columnContainer;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView subscribe;

  private ModuleDetailLayoutTopBarDetailBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView audio, @NonNull RelativeLayout columnContainer,
      @NonNull ImageView columnIcon, @NonNull TextView columnName, @NonNull ImageView ivTopBarBack,
      @NonNull RelativeLayout layoutTitleBar, @NonNull ImageView share,
      @NonNull ImageView subscribe) {
    this.rootView = rootView;
    this.audio = audio;
    this.columnContainer = columnContainer;
    this.columnIcon = columnIcon;
    this.columnName = columnName;
    this.ivTopBarBack = ivTopBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.share = share;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutTopBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root gets no LayoutParams from a container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutTopBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated view itself; attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_layout_top_bar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutTopBarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, so with several views absent only the first, starting from audio,
    // is reported. findViewById also matches the root itself, so an id placed on the root would be
    // returned too.
    missingId: {
      id = R.id.audio;
      ImageView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.column_container;
      RelativeLayout columnContainer = rootView.findViewById(id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.column_icon;
      ImageView columnIcon = rootView.findViewById(id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.column_name;
      TextView columnName = rootView.findViewById(id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // layout_title_bar must be a RelativeLayout here; a view of another type with this id throws
      // ClassCastException at the assignment rather than raising the missing-view error.
      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only after all eight children are
      // found.
      return new ModuleDetailLayoutTopBarDetailBinding((FitWindowsFrameLayout) rootView, audio,
          columnContainer, columnIcon, columnName, ivTopBarBack, layoutTitleBar, share, subscribe);
    }
    // The integer id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
