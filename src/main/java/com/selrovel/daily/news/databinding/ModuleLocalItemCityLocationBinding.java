/*
 * Wraps the module_local_item_city_location layout, whose FrameLayout root holds one TextView.
 * inflate builds the view tree and passes it to bind. bind looks up tv_location_city and either
 * returns a holder with the root and that text view, or throws NullPointerException naming the
 * missing ID.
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

public final class ModuleLocalItemCityLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvLocationCity;

  private ModuleLocalItemCityLocationBinding(@NonNull FrameLayout root,
      @NonNull TextView tvLocationCity) {
    this.root = root;
    this.tvLocationCity = tvLocationCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalItemCityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalItemCityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflated root gets layout params suited to it, but attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.module_local_item_city_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalItemCityLocationBinding bind(@NonNull View rootView) {
    // With only one required view, the labeled block exits only when tv_location_city is absent,
    // so id is that ID at the throw.
    int id;
    missingId: {
      id = R.id.tv_location_city;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ModuleLocalItemCityLocationBinding((FrameLayout) rootView, tvLocationCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
