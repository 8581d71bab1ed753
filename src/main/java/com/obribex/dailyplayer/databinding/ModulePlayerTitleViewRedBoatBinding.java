/*
 * Gives typed access to a title view layout with a LinearLayout root: a FrameLayout container,
 * four images and two texts. Both inflate variants create a detached root, optionally add it to a
 * parent, and pass it to bind. bind looks up the seven views by id in a fixed order and stops at
 * the first one missing, throwing a NullPointerException that names it. Otherwise it returns a
 * binding whose fields never change.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePlayerTitleViewRedBoatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivColumn;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView rankActionView;

  @NonNull
  public final TextView tvColumn;

  private ModulePlayerTitleViewRedBoatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivColumn, @NonNull ImageView ivFocus, @NonNull ImageView ivShare,
      @NonNull TextView rankActionView, @NonNull TextView tvColumn) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.ivBack = ivBack;
    this.ivColumn = ivColumn;
    this.ivFocus = ivFocus;
    this.ivShare = ivShare;
    this.rankActionView = rankActionView;
    this.tvColumn = tvColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerTitleViewRedBoatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerTitleViewRedBoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when parent is given, so parent only shapes the layout params;
    // parent must be non-null if attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.module_player_title_view_red_boat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerTitleViewRedBoatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried, e.g. R.id.iv_focus if action_container,
    // iv_back and iv_column were found but iv_focus was not.
    missingId: {
      id = R.id.action_container;
      FrameLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView ivColumn = rootView.findViewById(id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rank_action_view;
      TextView rankActionView = rootView.findViewById(id);
      if (rankActionView == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the LinearLayout cast then throws
      // ClassCastException for any other root type.
      return new ModulePlayerTitleViewRedBoatBinding((LinearLayout) rootView, actionContainer,
          ivBack, ivColumn, ivFocus, ivShare, rankActionView, tvColumn);
    }
    // The message uses the resource name from getResourceName rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
