/*
 * Gives typed access to the views of the module_player_layout_error layout: a RelativeLayout root
 * holding two ImageViews and a TextView. Both inflate overloads build the tree and pass its root
 * to bind, which resolves each child by id once and throws if one is absent. Callers then use the
 * final fields and getRoot instead of repeated findViewById calls.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModulePlayerLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playerClickRetry;

  @NonNull
  public final ImageView playerIvCover;

  @NonNull
  public final TextView playerTvHint;

  private ModulePlayerLayoutErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playerClickRetry, @NonNull ImageView playerIvCover,
      @NonNull TextView playerTvHint) {
    this.rootView = rootView;
    this.playerClickRetry = playerClickRetry;
    this.playerIvCover = playerIvCover;
    this.playerTvHint = playerTvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only layout params, so bind gets the
    // layout root rather than the parent. Passing attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.module_player_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutErrorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // On a null lookup, id still holds the id just searched. For example, if player_iv_cover is
    // absent, the message names it and player_tv_hint is never searched.
    missingId: {
      id = R.id.player_click_retry;
      ImageView playerClickRetry = rootView.findViewById(id);
      if (playerClickRetry == null) {
        break missingId;
      }

      id = R.id.player_iv_cover;
      ImageView playerIvCover = rootView.findViewById(id);
      if (playerIvCover == null) {
        break missingId;
      }

      id = R.id.player_tv_hint;
      TextView playerTvHint = rootView.findViewById(id);
      if (playerTvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ModulePlayerLayoutErrorBinding((RelativeLayout) rootView, playerClickRetry,
          playerIvCover, playerTvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
