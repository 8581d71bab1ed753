/*
 * Holds a typed reference to the RecyclerView of the module_local_activity_switch_city layout,
 * whose root is a FitWindowsFrameLayout. Both inflate overloads end in bind, which finds the
 * recycler by id and returns the binding, or throws an exception naming that id.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

@SuppressWarnings("hiding")
public final class ModuleLocalActivitySwitchCityBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleLocalActivitySwitchCityBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; the view joins parent only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_local_activity_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalActivitySwitchCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      // The only required child; when it is absent, id still holds R.id.recycler and the exception
      // message carries its resource name.
      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ModuleLocalActivitySwitchCityBinding((FitWindowsFrameLayout) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
