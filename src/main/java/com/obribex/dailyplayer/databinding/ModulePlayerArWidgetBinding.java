/*
 * Binds a TextView found by ID under a given root, and inflates R.layout.module_player_ar_widget
 * straight into a required parent. The root is held as a plain View. After inflate, that root is
 * the parent itself rather than a new top view.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePlayerArWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAr;

  private ModulePlayerArWidgetBinding(@NonNull View rootView, @NonNull TextView tvAr) {
    this.rootView = rootView;
    this.tvAr = tvAr;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerArWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind therefore searches
    // parent, and getRoot later returns parent.
    inflater.inflate(R.layout.module_player_ar_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerArWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ar;
      TextView tvAr = (TextView) rootView.findViewById(id);
      if (tvAr == null) {
        break missingId;
      }

      return new ModulePlayerArWidgetBinding(rootView, tvAr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
