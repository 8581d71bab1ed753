/*
 * Holds typed references to the views of the module_detail_layout_top_redboat layout: a
 * FitWindowsFrameLayout root containing five ImageViews, two TextViews, a RelativeLayout and a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * nine ids in a fixed order and either returns a binding over that tree or throws naming the first
 * absent id. Unlike the sibling bindings with a rootContainer field, this one reaches its root
 * only through getRoot.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutTopRedboatBinding implements ViewBinding {
  /**
   * The only reference to the layout root; no other field points at it.
   */
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView columnIcon;

  /**
   * Looked up by id like the other fields, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout columnInfoContainer;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopMore;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final TextView rankActionView;

  @NonNull
  public final ImageView subscribe;

  /**
   * Private; bind is the caller, and it passes only views it has already checked against null.
   */
  private ModuleDetailLayoutTopRedboatBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView audio, @NonNull ImageView columnIcon,
      @NonNull RelativeLayout columnInfoContainer, @NonNull TextView columnName,
      @NonNull ImageView ivTopBarBack, @NonNull ImageView ivTopMore,
      @NonNull LinearLayout layoutTitleBar, @NonNull TextView rankActionView,
      @NonNull ImageView subscribe) {
    this.rootView = rootView;
    this.audio = audio;
    this.columnIcon = columnIcon;
    this.columnInfoContainer = columnInfoContainer;
    this.columnName = columnName;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopMore = ivTopMore;
    this.layoutTitleBar = layoutTitleBar;
    this.rankActionView = rankActionView;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutTopRedboatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutTopRedboatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; a
    // non-null parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.module_detail_layout_top_redboat, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutTopRedboatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the view that was
    // not found. For example, with rank_action_view absent, seven lookups pass and the eighth id
    // is reported.
    missingId: {
      id = R.id.audio;
      ImageView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.column_icon;
      ImageView columnIcon = rootView.findViewById(id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.column_info_container;
      RelativeLayout columnInfoContainer = rootView.findViewById(id);
      if (columnInfoContainer == null) {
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

      id = R.id.iv_top_more;
      ImageView ivTopMore = rootView.findViewById(id);
      if (ivTopMore == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.rank_action_view;
      TextView rankActionView = rootView.findViewById(id);
      if (rankActionView == null) {
        break missingId;
      }

      // Last check; a missing subscribe view is found only after the eight earlier views are all
      // present.
      id = R.id.subscribe;
      ImageView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FitWindowsFrameLayout throws
      // ClassCastException after all nine lookups have succeeded.
      return new ModuleDetailLayoutTopRedboatBinding((FitWindowsFrameLayout) rootView, audio,
          columnIcon, columnInfoContainer, columnName, ivTopBarBack, ivTopMore, layoutTitleBar,
          rankActionView, subscribe);
    }
    // Builds the message from the resource name of the failed id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
