/*
 * Binds the module_local_item_manage_city layout, a FrameLayout root with one TextView under
 * tv_city. Callers can inflate through either overload or bind an already inflated view. Both
 * paths end in bind, which requires the tv_city child and throws NullPointerException with its
 * resource name if it is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleLocalItemManageCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvCity;

  private ModuleLocalItemManageCityBinding(@NonNull FrameLayout root, @NonNull TextView tvCity) {
    this.root = root;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalItemManageCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalItemManageCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the attach step happens only
    // through addView when requested.
    View root = inflater.inflate(R.layout.module_local_item_manage_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalItemManageCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers rootView and all its descendants, so tv_city may be nested at any depth.
      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ModuleLocalItemManageCityBinding((FrameLayout) rootView, tvCity);
    }
    // Reached only when tv_city was not found; the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
