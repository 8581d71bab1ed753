/*
 * Wraps the module_login_pop layout. This class binds no child ids, so the binding holds only its
 * root LinearLayout.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.login.R;

public final class ModuleLoginPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleLoginPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than parent; parent only supplies layout
    // params, and addView attaches the root when attachToParent asks for it.
    View root = inflater.inflate(R.layout.module_login_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginPopBinding bind(@NonNull View rootView) {
    // Guards the one reference stored, so a null root fails here with the message "rootView"; a
    // root that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleLoginPopBinding((LinearLayout) rootView);
  }
}
