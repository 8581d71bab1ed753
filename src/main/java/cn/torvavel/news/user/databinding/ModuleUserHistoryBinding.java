/*
 * Wraps the root of the module_user_history layout in a typed holder: each inflate overload
 * inflates the layout and passes it to bind, which only checks the root for null and casts it,
 * because no child views are looked up by ID.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserHistoryBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout root;

  private ModuleUserHistoryBinding(@NonNull FitWindowsLinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater take layout params from it without attaching;
    // attaching, if asked, happens next by hand.
    View root = inflater.inflate(R.layout.module_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a FitWindowsLinearLayout.
    return new ModuleUserHistoryBinding((FitWindowsLinearLayout) rootView);
  }
}
