/*
 * Binds the R.layout.module_player_ad_controller_view tree: a RelativeLayout root holding a
 * CheckBox, a FrameLayout, a TextView and a plain View. Callers either inflate through one of the
 * two inflate overloads or hand an already inflated view to bind. Both routes end in the same ID
 * checks. The constructor is private, so instances only come from bind, with every field non-null.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePlayerAdControllerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbVolume;

  @NonNull
  public final FrameLayout flCbContainer;

  @NonNull
  public final TextView tvWifiHint;

  @NonNull
  public final View viewShadow;

  private ModulePlayerAdControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbVolume, @NonNull FrameLayout flCbContainer,
      @NonNull TextView tvWifiHint, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.cbVolume = cbVolume;
    this.flCbContainer = flCbContainer;
    this.tvWifiHint = tvWifiHint;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerAdControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerAdControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_ad_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerAdControllerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both cb_volumn and view_shadow
      // are absent, only cb_volumn is reported.
      id = R.id.cb_volumn;
      CheckBox cbVolume = (CheckBox) rootView.findViewById(id);
      if (cbVolume == null) {
        break missingId;
      }

      id = R.id.fl_cb_container;
      FrameLayout flCbContainer = (FrameLayout) rootView.findViewById(id);
      if (flCbContainer == null) {
        break missingId;
      }

      id = R.id.tv_wifi_hint;
      TextView tvWifiHint = (TextView) rootView.findViewById(id);
      if (tvWifiHint == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      // Unlike the other lookups, this result is not cast, so a view of any View type with this ID
      // binds.
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A root that is not a
      // RelativeLayout then fails with ClassCastException rather than the missing-view exception.
      return new ModulePlayerAdControllerViewBinding((RelativeLayout) rootView, cbVolume,
          flCbContainer, tvWifiHint, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
