/*
 * Binds the R.layout.module_player_column_widget tree: a LinearLayout root with one ImageView and
 * two TextViews found by ID. The inflate overloads build the tree and pass its top view to bind.
 * bind checks each child in turn and either returns a binding with every field set or throws,
 * naming the first missing ID.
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

public final class ModulePlayerColumnWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColumnAvatar;

  /**
   * bind casts this view to TextView, so the layout must declare it as a TextView or a subclass of
   * TextView.
   */
  @NonNull
  public final TextView ivSubscribe;

  @NonNull
  public final TextView tvColumnName;

  private ModulePlayerColumnWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivColumnAvatar, @NonNull TextView ivSubscribe,
      @NonNull TextView tvColumnName) {
    this.rootView = rootView;
    this.ivColumnAvatar = ivColumnAvatar;
    this.ivSubscribe = ivSubscribe;
    this.tvColumnName = tvColumnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerColumnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerColumnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_column_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerColumnWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, the code below the block knows
    // which view was absent. For example, a missing tv_column_name leaves id equal to
    // R.id.tv_column_name.
    missingId: {
      id = R.id.iv_column_avatar;
      ImageView ivColumnAvatar = (ImageView) rootView.findViewById(id);
      if (ivColumnAvatar == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      TextView ivSubscribe = (TextView) rootView.findViewById(id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView tvColumnName = (TextView) rootView.findViewById(id);
      if (tvColumnName == null) {
        break missingId;
      }

      return new ModulePlayerColumnWidgetBinding((LinearLayout) rootView, ivColumnAvatar,
          ivSubscribe, tvColumnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
