/*
 * Gives typed access to the module_player_layout_mobile_network layout: a LinearLayout root with
 * one ImageView and one TextView. inflate builds the tree and hands its root to bind, which finds
 * both children by id. If one is missing, bind throws a NullPointerException naming the first one
 * it could not find. The result holds fixed references, read through its public fields and
 * getRoot.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModulePlayerLayoutMobileNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerClickRetry;

  @NonNull
  public final TextView playerTvHint;

  private ModulePlayerLayoutMobileNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerClickRetry, @NonNull TextView playerTvHint) {
    this.rootView = rootView;
    this.playerClickRetry = playerClickRetry;
    this.playerTvHint = playerTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutMobileNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutMobileNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is a separate step, so bind receives
    // the layout root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.module_player_layout_mobile_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutMobileNetworkBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If player_click_retry is missing, id still holds it when the block is left. The message then
    // names player_click_retry, and player_tv_hint is not searched.
    missingId: {
      id = R.id.player_click_retry;
      ImageView playerClickRetry = rootView.findViewById(id);
      if (playerClickRetry == null) {
        break missingId;
      }

      id = R.id.player_tv_hint;
      TextView playerTvHint = rootView.findViewById(id);
      if (playerTvHint == null) {
        break missingId;
      }

      return new ModulePlayerLayoutMobileNetworkBinding((LinearLayout) rootView, playerClickRetry,
          playerTvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
