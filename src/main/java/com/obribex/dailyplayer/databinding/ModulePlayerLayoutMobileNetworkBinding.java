/*
 * Gives typed access to a LinearLayout-rooted layout with one retry image and one hint text. It
 * finds these under the same ids, player_click_retry and player_tv_hint, that the error layout
 * binding uses. bind checks the two ids in order and throws a NullPointerException naming the
 * first one missing.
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

public final class ModulePlayerLayoutMobileNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clickRetry;

  @NonNull
  public final TextView tvHint;

  private ModulePlayerLayoutMobileNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clickRetry, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clickRetry = clickRetry;
    this.tvHint = tvHint;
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
    // Inflated unattached, so the optional parent only provides layout params; the view is added
    // to parent just below when asked.
    View root = inflater.inflate(R.layout.module_player_layout_mobile_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutMobileNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_click_retry;
      ImageView clickRetry = rootView.findViewById(id);
      if (clickRetry == null) {
        break missingId;
      }

      id = R.id.player_tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Both views were found at this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ModulePlayerLayoutMobileNetworkBinding((LinearLayout) rootView, clickRetry,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
