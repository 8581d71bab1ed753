/*
 * Gives typed access to the short video controller layout, whose root is a RelativeLayout holding
 * eight looked-up child views. inflate creates a detached root, optionally adds it to a parent,
 * and passes it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The rlContainer field is not looked up at all
 * but is the root itself. The resulting binding is immutable.
 */
package com.obribex.dailyplayer.databinding;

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

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.ui.widget.GiftRelativeLayout;

public final class ModulePlayerShortVideoControllerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GiftRelativeLayout giftLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStatePlay;

  @NonNull
  public final LinearLayout llError;

  /**
   * Typed as RelativeLayout although its id starts with ll_, so the view with that id must be a
   * RelativeLayout for bind to assign it.
   */
  @NonNull
  public final RelativeLayout llNetWifi;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlNetMobile;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNetMobile;

  private ModulePlayerShortVideoControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GiftRelativeLayout giftLayout, @NonNull ImageView ivPlay,
      @NonNull ImageView ivStatePlay, @NonNull LinearLayout llError, @NonNull RelativeLayout llNetWifi,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlNetMobile,
      @NonNull TextView tvHint, @NonNull TextView tvNetMobile) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
    this.ivPlay = ivPlay;
    this.ivStatePlay = ivStatePlay;
    this.llError = llError;
    this.llNetWifi = llNetWifi;
    this.rlContainer = rlContainer;
    this.rlNetMobile = rlNetMobile;
    this.tvHint = tvHint;
    this.tvNetMobile = tvNetMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerShortVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies layout params only; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.module_player_short_video_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerShortVideoControllerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_layout;
      GiftRelativeLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_state_play;
      ImageView ivStatePlay = rootView.findViewById(id);
      if (ivStatePlay == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_net_wifi;
      RelativeLayout llNetWifi = rootView.findViewById(id);
      if (llNetWifi == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here before rl_net_mobile, tv_hint and tv_net_mobile are checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_net_mobile;
      RelativeLayout rlNetMobile = rootView.findViewById(id);
      if (rlNetMobile == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_net_mobile;
      TextView tvNetMobile = rootView.findViewById(id);
      if (tvNetMobile == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, so getRoot and rlContainer return the
      // same view.
      return new ModulePlayerShortVideoControllerViewBinding((RelativeLayout) rootView, giftLayout,
          ivPlay, ivStatePlay, llError, llNetWifi, rlContainer, rlNetMobile, tvHint, tvNetMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
