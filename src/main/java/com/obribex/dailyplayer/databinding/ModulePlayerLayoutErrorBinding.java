/*
 * Gives typed access to the error layout's retry image, cover image and hint text, with a
 * LinearLayout as root. Both inflate variants create a new root view and pass it to bind. bind
 * finds the three views in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePlayerLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clickRetry;

  @NonNull
  public final ImageView playerIvCover;

  @NonNull
  public final TextView tvHint;

  private ModulePlayerLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clickRetry, @NonNull ImageView playerIvCover, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clickRetry = clickRetry;
    this.playerIvCover = playerIvCover;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_player_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_click_retry;
      ImageView clickRetry = rootView.findViewById(id);
      if (clickRetry == null) {
        break missingId;
      }

      id = R.id.player_iv_cover;
      ImageView playerIvCover = rootView.findViewById(id);
      if (playerIvCover == null) {
        break missingId;
      }

      id = R.id.player_tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, even after all three views were found.
      return new ModulePlayerLayoutErrorBinding((LinearLayout) rootView, clickRetry, playerIvCover,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
